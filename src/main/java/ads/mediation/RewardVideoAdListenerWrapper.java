/*
 * Delegates every load callback of a reward video request, unchanged, to the listener given at
 * construction: errors keep their code and possibly null message, and the loaded ad object is
 * passed as is.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardVideoAdListenerWrapper implements TTAdNative.RewardVideoAdListener {

  @Override
  public void onError(int i, @Nullable String s) {
    listener.onError(i, s);
  }

  @Override
  public void onRewardVideoCached() {
    listener.onRewardVideoCached();
  }

  @Override
  public void onRewardVideoAdLoad(@NotNull TTRewardVideoAd tTRewardVideoAd) {
    listener.onRewardVideoAdLoad(tTRewardVideoAd);
  }

  public final TTAdNative.RewardVideoAdListener listener;

  public RewardVideoAdListenerWrapper(TTAdNative.RewardVideoAdListener rewardVideoAdListener) {
    listener = rewardVideoAdListener;
  }

}
