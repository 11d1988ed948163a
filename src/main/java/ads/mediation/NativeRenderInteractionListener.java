/*
 * Handles interaction events of a self-rendered native ad; only a click does anything, logging an
 * analytics event when the outer listener's position is 1 and then telling its callback to close.
 */
package ads.mediation;

import android.view.View;

import com.jalrarix.walke.MyApplication;
import com.dorvanor.sdk.BDAdvanceNativeRenderListener;
import com.umeng.analytics.MobclickAgent;

import app.analytics.AppVersion;
import org.jetbrains.annotations.NotNull;

public final class NativeRenderInteractionListener implements BDAdvanceNativeRenderListener.AdInteractionListener {

  @Override
  public void onActivityClosed() {

  }

  @Override
  public void onAdShow() {

  }

  @Override
  public void onClick(int i, @NotNull String s) {

  }

  @Override
  public void onAdClicked(@NotNull View view) {
    if (outer.position == 1) {
      MobclickAgent.onEvent(MyApplication.appContext, "main_collect_click_jm_Express", AppVersion.channel);
    }
    // Runs for every position, after the optional event.
    outer.callback.onClose();
  }

  public final NativeAdRenderListener outer;

  public NativeRenderInteractionListener(NativeAdRenderListener nativeAdRenderListener) {
    outer = nativeAdRenderListener;
  }

}
