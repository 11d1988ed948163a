/*
 * Passes each interaction event of an express feed ad to the callback held by the
 * NativeAdLoadListener it was built with; on show it also attaches a dislike callback to the
 * loaded ad, using that listener's activity.
 */
package ads.mediation;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.jetbrains.annotations.Nullable;

/**
 * 信息流广告回调转发
 */
public final class ExpressAdInteractionForwarder implements TTNativeExpressAd.AdInteractionListener {

  @Override
  public void onAdClicked(@Nullable View view, int i) {
    outer.callback.onAdClicked(view, i);
  }

  @Override
  public void onAdShow(@Nullable View view, int i) {
    outer.callback.onAdShow(view, i);
    // The ad comes from the loader held by the outer listener; if none is stored, the show event
    // ends in a NullPointerException after the callback has already been told.
    TTNativeExpressAd ad = NativeExpressAdLoader.getExpressAd(outer.loader);
    if (ad == null) {
      throw new NullPointerException();
    }
    ad.setDislikeCallback(outer.activity, new ExpressDislikeCallback(this));
  }

  @Override
  public void onRenderFail(@Nullable View view, @Nullable String s, int i) {
    outer.callback.onRenderFail(view, s, i);
  }

  @Override
  public void onRenderSuccess(@Nullable View view, float f, float f2) {
    outer.callback.onRenderSuccess(view, f, f2);
  }

  @Override
  public void onAdDismiss() {
    outer.callback.onAdDismiss();
  }

  public final NativeAdLoadListener outer;

  public ExpressAdInteractionForwarder(NativeAdLoadListener nativeAdLoadListener) {
    outer = nativeAdLoadListener;
  }

}
