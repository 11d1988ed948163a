/*
 * Loads native feed express ads through the ad SDK on behalf of a FeedAdLoader.AdListener. The
 * constructor creates a TTAdNative and picks the code id for AppVersion.channel from a five-entry
 * table. loadNativeAd sizes the view to the screen width minus side margins, sends the request
 * with a NativeExpressLoadCallback and returns the ad field. The static getAd and setAd let other
 * classes, ExpressAdListenerProxy among them, read and write the stored ad.
 */
package ads.mediation;

import app.ad.sdk.AdSdkInitializer;
import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalrarix.walke.MyApplication;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import app.ads.FeedAdLoader;
import app.ads.UserSession;
import app.analytics.AppVersion;

public final class ExpressNativeAdLoader {
    
    public final TTAdNative adNative;
    /**
     * Maps the channel keys "000" to "004" to native code ids.
     */
    public HashMap<String, String> codeIdMap;
    public String codeId;
    /**
     * Stored ad; it stays null until something calls setAd.
     */
    public TTNativeExpressAd ad;

    public ExpressNativeAdLoader() {
        TTAdManager ttAdManager = AdSdkInitializer.INSTANCE.getTTAdManager();
        
        adNative = ttAdManager.createAdNative(MyApplication.appContext);
        codeIdMap = new HashMap<>();
        codeId = "YOUR_NATIVE_CODE_ID_000";

        codeIdMap.put("000", "YOUR_NATIVE_CODE_ID_000");
        codeIdMap.put("001", "YOUR_NATIVE_CODE_ID_001");
        codeIdMap.put("002", "YOUR_NATIVE_CODE_ID_002");
        codeIdMap.put("003", "YOUR_NATIVE_CODE_ID_003");
        codeIdMap.put("004", "YOUR_NATIVE_CODE_ID_004");

        // Pick the code id of the current channel
        Object o = codeIdMap.get(AppVersion.channel);
        // An unknown channel yields null here, and the constructor throws instead of keeping the
        // default id.
        if (o == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        codeId = (String) o;
    }

    /**
     * Returns null if nothing has been stored yet; ExpressAdListenerProxy throws in that case.
     */
    public static final TTNativeExpressAd getAd(ExpressNativeAdLoader loader) {
        return loader.ad;
    }

    public static final void setAd(ExpressNativeAdLoader loader, TTNativeExpressAd expressAd) {
        loader.ad = expressAd;
    }

    /**
     * activity may be null; it is only passed on to the load callback.
     */
    @Nullable
    public final TTNativeExpressAd loadNativeAd(@Nullable Activity activity, @NotNull FeedAdLoader.AdListener callback) {
        Context widthContext = MyApplication.appContext;
        ScreenSize sizer = ScreenSize.instance;

        Context sizerContext = MyApplication.appContext;
        if (sizerContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int displayWidth = sizer.getScreenWidth(sizerContext);

        // The margin is worked out in pixels before converting back to dp. For example, if dp2px
        // turns 18dp into 54px on a 1080px screen, pxToDp receives 1080 - 108 = 972px.
        Context pixelContext = MyApplication.appContext;
        if (pixelContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Screen width less an 18dp margin on each side
        int adWidth = DensityUtil.pxToDp(widthContext, displayWidth - 2 * DensityUtil.dp2px(pixelContext, 18.0f));

        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(codeId);
        builder.setSupportDeepLink(true);
        builder.setAdCount(1);
        builder.setUserID(String.valueOf(UserSession.instance.getUserInfo().userId));
        // Only the width is given as a real limit; the height is passed as 0, not as the screen
        // height used by the interaction loader.
        builder.setExpressViewAcceptedSize((float) adWidth, 0.0f);
        AdSlot slot = builder.build();
        // The load callback keeps this loader, the caller's listener and the activity for the
        // events that follow.
        NativeExpressLoadCallback callback2 = new NativeExpressLoadCallback(this, callback, activity);
        adNative.loadNativeExpressAd(slot, callback2);

        // Returns the ad stored before this request; the ad from this load is stored later by the
        // callback.
        return ad;
    }
}
