/*
 * Fetches a splash ad for the app's channel without showing it; SplashAdListenerProxy shows it
 * once it has loaded. The constructor keeps the position id for AppVersion.channel. fetchSplashAd
 * builds a SplashAD on the application context with that id and a proxy around the caller's
 * listener, then calls fetchAdOnly.
 */
package ads.mediation;

import android.widget.FrameLayout;

import com.jalrarix.walke.MyApplication;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.AppVersion;

public final class SplashAdLoader {
    
    /**
     * Maps the channel keys "000" to "004" to splash position ids.
     */
    public HashMap<String, String> posIdMap;
    public String posId;
    /**
     * Replaced on every fetch. Proxies read it through getSplashAd when the load completes, so
     * they always show the most recently built ad.
     */
    public SplashAD splashAd;

    public SplashAdLoader() {
        posId = "YOUR_SPLASH_POS_ID_000";
        posIdMap = new HashMap<>();

        posIdMap.put("000", "YOUR_SPLASH_POS_ID_000");
        posIdMap.put("001", "YOUR_SPLASH_POS_ID_001");
        posIdMap.put("002", "YOUR_SPLASH_POS_ID_002");
        posIdMap.put("003", "YOUR_SPLASH_POS_ID_003");
        posIdMap.put("004", "YOUR_SPLASH_POS_ID_004");

        // Pick the position id of the current channel
        String str = posIdMap.get(AppVersion.channel);
        // A channel with no entry makes the constructor throw, so posId never stays at its
        // default.
        if (str == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        posId = str;
    }

    /**
     * Lets SplashAdListenerProxy reach the ad it should show.
     */
    public static final SplashAD getSplashAd(SplashAdLoader loader) {
        return loader.splashAd;
    }

    public final void fetchSplashAd(@NotNull FrameLayout mSplashContainer, @NotNull SplashADListener listener) {
        Intrinsics.checkParameterIsNotNull(mSplashContainer, "mSplashContainer");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        FrameLayout container = mSplashContainer;
        splashAd = new SplashAD(MyApplication.appContext, posId, new SplashAdListenerProxy(this, listener, container));
        SplashAD splashAdObj = splashAd;
        if (splashAdObj == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // This only fetches the ad; display happens in the proxy's onADLoaded, into the container
        // given here.
        splashAdObj.fetchAdOnly();
    }
}
