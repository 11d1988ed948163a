/*
 * Wraps a splash ad listener and passes each of its three callbacks straight through, unchanged:
 * the error with its code and message, the loaded ad, and the timeout. TtSplashLoader places one
 * of these around the caller's listener.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashAdForwarder implements TTAdNative.SplashAdListener {
    public final TTAdNative.SplashAdListener delegate;

    public SplashAdForwarder(TTAdNative.SplashAdListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onError(int code, @Nullable String message) {
        this.delegate.onError(code, message);
    }

    @Override
    public void onSplashAdLoad(@NotNull TTSplashAd ad) {
        this.delegate.onSplashAdLoad(ad);
    }

    @Override
    public void onTimeout() {
        this.delegate.onTimeout();
    }
}
