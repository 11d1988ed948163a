/*
 * Builds interaction express ad requests and sends them through the ad SDK. The constructor
 * creates a TTAdNative from the application context and picks a code id by looking up
 * AppVersion.channel in a five-entry table. loadInteractionAd fills an AdSlot with that id, the
 * user id and the full screen size, then passes it to the SDK together with an
 * ExpressAdLoadListener. That listener writes the loaded ad back through setAd.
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
import app.ads.InsertAdManager;
import app.ads.UserSession;
import app.analytics.AppVersion;

public final class ExpressFeedAdLoader {
    
    public final TTAdNative adNative;
    /**
     * Maps the channel keys "000" to "004" to code ids; it is filled once, in the constructor.
     */
    public HashMap<String, String> codeIdMap;
    /**
     * Starts as the id for "000", but the constructor replaces it with the current channel's
     * entry.
     */
    public String codeId;
    /**
     * Holds the last ad delivered by ExpressAdLoadListener and stays null until a load succeeds.
     */
    public TTNativeExpressAd ad;

    public ExpressFeedAdLoader() {
        TTAdManager ttAdManager = AdSdkInitializer.INSTANCE.getTTAdManager();
        
        adNative = ttAdManager.createAdNative(MyApplication.appContext);
        codeIdMap = new HashMap<>();
        codeId = "YOUR_INTERACTION_CODE_ID_000";

        codeIdMap.put("000", "YOUR_INTERACTION_CODE_ID_000");
        codeIdMap.put("001", "YOUR_INTERACTION_CODE_ID_001");
        codeIdMap.put("002", "YOUR_INTERACTION_CODE_ID_002");
        codeIdMap.put("003", "YOUR_INTERACTION_CODE_ID_003");
        codeIdMap.put("004", "YOUR_INTERACTION_CODE_ID_004");

        // Pick the code id of the current channel
        Object o = codeIdMap.get(AppVersion.channel);
        // A channel outside the five keys makes the lookup return null, and construction then
        // throws, so no loader can be built for an unknown channel.
        if (o == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        codeId = (String) o;
    }

    /**
     * Static setter that ExpressAdLoadListener uses to store the first ad of a load result on this
     * loader.
     */
    public static final void setAd(ExpressFeedAdLoader loader, TTNativeExpressAd expressAd) {
        loader.ad = expressAd;
    }

    /**
     * Requests a single interaction ad sized to the whole screen. It returns the ad field as it
     * stands when the request call returns; the ad from this request arrives later through the
     * listener and setAd.
     */
    @Nullable
    public final TTNativeExpressAd loadInteractionAd(@NotNull Activity activity, @NotNull InsertAdManager.InsertAdListener listener) {
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(codeId);
        builder.setSupportDeepLink(true);
        builder.setAdCount(1);
        builder.setUserID(String.valueOf(UserSession.instance.getUserInfo().userId));

        ScreenSize sizer = ScreenSize.instance;
        Context widthContext = MyApplication.appContext;
        // The application context must be set before this call. If it is null, one of the checks
        // throws before any request is sent.
        if (widthContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The screen width in pixels is converted to dp with pxToDp and then cast to float for the
        // express view size; the height below is handled the same way.
        float width = (float)DensityUtil.pxToDp(widthContext, sizer.getScreenWidth(widthContext));

        ScreenSize heightSizer = ScreenSize.instance;
        Context heightContext = MyApplication.appContext;
        if (heightContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        float height = (float)DensityUtil.pxToDp(heightContext, heightSizer.getScreenHeight(heightContext));

        // The express view size is passed in dp, converted with px2dp first, while the image size
        // below is passed in screen pixels.
        builder.setExpressViewAcceptedSize(width, height);

        Context imageWidthContext = MyApplication.appContext;
        ScreenSize imageWidthSizer = ScreenSize.instance;
        Context imageWidthCheckedContext = MyApplication.appContext;
        if (imageWidthCheckedContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int imageWidth = imageWidthSizer.getScreenWidth(imageWidthCheckedContext);

        Context imageHeightContext = MyApplication.appContext;
        ScreenSize imageHeightSizer = ScreenSize.instance;
        Context imageHeightCheckedContext = MyApplication.appContext;
        if (imageHeightCheckedContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int imageHeight = imageHeightSizer.getScreenHeight(imageHeightCheckedContext);

        // The SDK gets two sizes: the dp express view size and this pixel image size.
        builder.setImageAcceptedSize(imageWidth, imageHeight);

        AdSlot slot = builder.build();
        // The listener keeps this loader, the caller's listener and the activity, so the stored
        // ad, the reported events and the display all lead back to them.
        ExpressAdLoadListener adLoadListener = new ExpressAdLoadListener(this, listener, activity);
        // The result comes back through adLoadListener's onError or onNativeExpressAdLoad.
        adNative.loadInteractionExpressAd(slot, adLoadListener);

        return ad;
    }
}
