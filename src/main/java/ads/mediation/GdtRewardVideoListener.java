/*
 * Relays every reward video callback to a RewardVideoLoader.RewardVideoCallback, one to one, and
 * adds analytics events tagged with the app channel for clicks, exposures and errors. On load it
 * also hands the callback whatever ad object the owning RewardVideoLoader returns at that moment.
 */
package ads.mediation;

import com.jalrarix.walke.MyApplication;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import app.analytics.AppVersion;
import org.jetbrains.annotations.Nullable;

/**
 * 广点通激励视频回调接口
 */
public final class GdtRewardVideoListener implements RewardVideoADListener {

  @Override
  public void onADClick() {
    callback.onADClick();
    // Logged after the callback has run, so the callback sees the click first.
    MobclickAgent.onEvent(MyApplication.appContext, "reward_click_gdt", AppVersion.channel);
  }

  @Override
  public void onADClose() {
    callback.onADClose();
  }

  @Override
  public void onADExpose() {
    callback.onADExpose();
    MobclickAgent.onEvent(MyApplication.appContext, "reward_show_gdt", AppVersion.channel);
  }

  @Override
  public void onADLoad() {
    callback.onADLoad();
    // Follows onADLoad, so the plain load notice reaches the callback before the ad object does.
    callback.onAdLoaded(outer.getRewardVideoAd());
  }

  @Override
  public void onADShow() {
    callback.onADShow();
  }

  @Override
  public void onError(@Nullable AdError adError) {
    callback.onError(adError);
    MobclickAgent.onEvent(MyApplication.appContext, "reward_error_gdt", AppVersion.channel);
  }

  @Override
  public void onReward() {
    callback.onReward();
  }

  @Override
  public void onVideoCached() {
    callback.onVideoCached();
  }

  @Override
  public void onVideoComplete() {
    callback.onVideoComplete();
  }

  public final RewardVideoLoader.RewardVideoCallback callback;

  public final RewardVideoLoader outer;

  public GdtRewardVideoListener(RewardVideoLoader rewardVideoLoader, RewardVideoLoader.RewardVideoCallback rewardVideoAdListener) {
    outer = rewardVideoLoader;
    callback = rewardVideoAdListener;
  }

}
