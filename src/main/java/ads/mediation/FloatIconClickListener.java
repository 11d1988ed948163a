/*
 * Reacts to floating icon ad events for one container: a failed ad hides the container and reports
 * onFailed, while a click may log an analytics event and then reports onClose.
 */
package ads.mediation;

import android.view.View;
import android.view.ViewGroup;

import com.jalrarix.walke.MyApplication;
import com.dorvanor.sdk.BDAdvanceFloatIconListener;
import com.umeng.analytics.MobclickAgent;

import app.analytics.AppVersion;

/**
 * 浮标广告加载监听
 * 监听广告回调，进行不同处理
 */
public final class FloatIconClickListener implements BDAdvanceFloatIconListener {

  @Override
  public void onActivityClosed() {

  }

  @Override
  public void onAdShow() {

  }

  @Override
  public void onAdFailed() {
    container.setVisibility(View.GONE);
    callback.onFailed();
  }

  @Override
  public void onAdClicked() {
    // Only scene 1 is counted, as an event tagged with the app channel; every scene then goes on
    // to onClose.
    if (scene == 1) {
        MobclickAgent.onEvent(MyApplication.appContext, "main_collect_click_jm_float", AppVersion.channel);
    }
    callback.onClose();
  }

  public final BdAdLoader.LoadListener callback;
  public final ViewGroup container;
  public final int scene;

  public FloatIconClickListener(ViewGroup viewGroup, BdAdLoader.LoadListener loadListener, int i) {
    container = viewGroup;
    callback = loadListener;
    scene = i;
  }

}
