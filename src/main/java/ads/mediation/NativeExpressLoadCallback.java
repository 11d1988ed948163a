/*
 * Handles the result of an express feed ad request: errors go to the FeedAdLoader.AdListener, and
 * a successful load stores the first ad on its ExpressNativeAdLoader, attaches an interaction
 * listener and starts rendering.
 */
package ads.mediation;

import android.app.Activity;

import app.ads.FeedAdLoader;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 信息流广告加载请求
 * 包括加载出错和加载成功操作
 */
public final class NativeExpressLoadCallback implements TTAdNative.NativeExpressAdListener {

  @Override
  public void onError(int i, @Nullable String s) {
    // A null message is passed on as "", so the listener always receives a string.
    callback.onAdError(i, s == null ? "" : s);
  }

  @Override
  public void onNativeExpressAdLoad(@NotNull List<? extends TTNativeExpressAd> list) {
    // An empty result is reported as error code 0 with "noad"; when several ads arrive only the
    // first is kept.
    if (list.isEmpty()) {
      callback.onAdError(0, "noad");
      return;
    }
    ExpressNativeAdLoader.setAd(outer, list.get(0));
    TTNativeExpressAd ad = ExpressNativeAdLoader.getAd(outer);
    if (ad != null) {
      // The listener is attached before render is called, so render callbacks are not missed.
      ad.setExpressInteractionListener(new ExpressAdListenerProxy(this));
    }
    TTNativeExpressAd ad1 = ExpressNativeAdLoader.getAd(outer);
    if (ad1 != null) {
      ad1.render();
    }
  }

  public final FeedAdLoader.AdListener callback;
  public final Activity activity;

  public final ExpressNativeAdLoader outer;

  public NativeExpressLoadCallback(ExpressNativeAdLoader expressNativeAdLoader, FeedAdLoader.AdListener adListener, Activity activity) {
    outer = expressNativeAdLoader;
    callback = adListener;
    this.activity = activity;
  }

}
