/*
 * Sits between the splash SDK and the caller's SplashADListener. Most events pass straight
 * through, but a load also puts the ad on screen: the container is emptied and the loader's
 * SplashAD is shown in it before the caller gets onADLoaded. onADPresent is not forwarded.
 */
package ads.mediation;

import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdListenerProxy implements SplashADListener {
    
    public final SplashAdLoader loader;
    public final SplashADListener callback;
    public final FrameLayout container;

    public SplashAdListenerProxy(SplashAdLoader splashLoader, SplashADListener listener, FrameLayout layout) {
        this.loader = splashLoader;
        this.callback = listener;
        this.container = layout;
    }

    @Override
    public void onADDismissed() {
        callback.onADDismissed();
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
        callback.onADClicked();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        callback.onADTick(millisUntilFinished);
    }

    @Override
    public void onADExposure() {
        callback.onADExposure();
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // Clearing first leaves the splash as the only child of the container.
        container.removeAllViews();
        // The SplashAD is the latest one built by fetchSplashAd on the same loader. If it is null,
        // this throws before anything is shown or reported.
        SplashAD splashAd = SplashAdLoader.getSplashAd(loader);
        if (splashAd == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        splashAd.showAd(container);
        callback.onADLoaded(expireTimestamp);
    }

    @Override
    public void onNoAD(@Nullable AdError error) {
        callback.onNoAD(error);
    }
}
