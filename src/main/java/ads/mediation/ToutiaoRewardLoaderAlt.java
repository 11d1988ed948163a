/*
 * Loads one reward video ad for the code id chosen by AppVersion.channel, wrapping the caller's
 * listener in RewardVideoAdListenerWrapper before handing it to the SDK.
 */
package ads.mediation;

import app.ad.sdk.AdSdkInitializer;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jalrarix.walke.MyApplication;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.analytics.AppVersion;
import app.ads.UserSession;

public final class ToutiaoRewardLoaderAlt {
    public final TTAdNative adNative;
    public String codeId = "YOUR_REWARD_VIDEO_CODE_ID_000";
    public HashMap<String, String> codeIds = new HashMap<>();

    /**
     * adNative is created only after the channel lookup succeeds. An unknown channel throws
     * NullPointerException before any SDK object is made.
     */
    public ToutiaoRewardLoaderAlt() {
        codeIds.put("000", "YOUR_REWARD_VIDEO_CODE_ID_000");
        codeIds.put("001", "YOUR_REWARD_VIDEO_CODE_ID_001");
        codeIds.put("002", "YOUR_REWARD_VIDEO_CODE_ID_002");
        codeIds.put("003", "YOUR_REWARD_VIDEO_CODE_ID_003");
        codeIds.put("004", "YOUR_REWARD_VIDEO_CODE_ID_004");
        String str = codeIds.get(AppVersion.channel);
        if (str != null) {
            this.codeId = str;
            this.adNative = AdSdkInitializer.INSTANCE.getTTAdManager().createAdNative(MyApplication.appContext);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void loadRewardVideoAd(@NotNull TTAdNative.RewardVideoAdListener listener) {
        // The slot values are fixed: a 500 by 500 express size, a 1080 by 1920 image size, one ad,
        // the given reward name with an amount of 500, orientation 1, and the session user id as
        // text.
        AdSlot mAdSlot = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setExpressViewAcceptedSize(500.0f, 500.0f).setAdCount(1).setImageAcceptedSize(1080, 1920).setRewardName("金币").setRewardAmount(500).setUserID(String.valueOf(UserSession.instance.getUserInfo().userId)).setOrientation(1).build();
        this.adNative.loadRewardVideoAd(mAdSlot, new RewardVideoAdListenerWrapper(listener));
    }
}
