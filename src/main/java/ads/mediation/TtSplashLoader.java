/*
 * Requests a splash ad from the ad SDK using a code id chosen by release channel. The constructor
 * resolves the channel's code id and then creates the ad client. loadSplashAd builds a 1080x1920
 * image slot for the current user, wraps the caller's listener in a SplashAdForwarder, and passes
 * TIMEOUT_MS of 4000 as the load timeout.
 */
package ads.mediation;

import app.ad.sdk.AdSdkInitializer;
import app.ads.UserSession;
import app.analytics.AppVersion;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jalrarix.walke.MyApplication;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class TtSplashLoader {
    public final int TIMEOUT_MS = 4000;
    public String codeId = "SPLASH_CODE_ID_000";
    public HashMap<String, String> codeIdMap = new HashMap<String, String>();
    public final TTAdNative adNative;

    public TtSplashLoader() {
        codeIdMap.put("000", "SPLASH_CODE_ID_000");
        codeIdMap.put("001", "SPLASH_CODE_ID_001");
        codeIdMap.put("002", "SPLASH_CODE_ID_002");
        codeIdMap.put("003", "SPLASH_CODE_ID_003");
        codeIdMap.put("004", "SPLASH_CODE_ID_004");

        // An unknown channel throws NullPointerException before adNative is assigned, so no loader
        // is constructed.
        String channelCodeId = codeIdMap.get(AppVersion.channel);
        if (channelCodeId == null) {
            throw new NullPointerException();
        }
        codeId = channelCodeId;
        this.adNative = AdSdkInitializer.INSTANCE.getTTAdManager().createAdNative(MyApplication.appContext);
    }

    public final void loadSplashAd(@NotNull TTAdNative.SplashAdListener listener) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(String.valueOf(UserSession.instance.getUserInfo().userId))
                .build();

        TTAdNative nativeAd = this.adNative;
        if (nativeAd == null) {
            throw new NullPointerException();
        }
        SplashAdForwarder wrapper = new SplashAdForwarder(listener);
        nativeAd.loadSplashAd(adSlot, wrapper, this.TIMEOUT_MS);
    }

}
