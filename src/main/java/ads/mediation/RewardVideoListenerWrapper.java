/*
 * Forwards each of the three reward video load callbacks unchanged to the wrapped listener and
 * adds no behaviour of its own.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardVideoListenerWrapper implements TTAdNative.RewardVideoAdListener {
    public final TTAdNative.RewardVideoAdListener delegate;

    public RewardVideoListenerWrapper(TTAdNative.RewardVideoAdListener delegate) {
        this.delegate = delegate;
    }

    
    /**
     * The message goes on as received, so a null from the SDK reaches the delegate as null, unlike
     * the express listeners, which replace it with an empty string.
     */
    @Override public void onError(int code, @Nullable String message) {
        this.delegate.onError(code, message);
    }

    
    @Override public void onRewardVideoAdLoad(@NotNull TTRewardVideoAd ad) {
        this.delegate.onRewardVideoAdLoad(ad);
    }

    
    @Override public void onRewardVideoCached() {
        this.delegate.onRewardVideoCached();
    }
}
