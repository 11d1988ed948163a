/*
 * Requests one interaction express ad whose slot carries the screen size twice: once through
 * DensityUtil.pxToDp as the express view size, and once in raw pixels as the image size. The
 * constructor picks the code id from AppVersion.channel, and loadInteractionAd passes the slot
 * with an InteractionAdLoadListener to the SDK. The interactionAd field holds a loaded ad only
 * after something stores it through setInteractionAd. The load call itself just returns the
 * field's current value.
 */
package ads.mediation;

import app.ad.sdk.AdSdkInitializer;
import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalrarix.walke.MyApplication;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.AppVersion;
import app.ads.InsertAdManager;
import app.ads.UserSession;

public final class InteractionAdLoader {
    public final TTAdNative adNative = AdSdkInitializer.INSTANCE.getTTAdManager().createAdNative(MyApplication.appContext);
    public String codeId = "YOUR_INTERACTION_CODE_ID_000";
    public HashMap<String, String> codeIds = new HashMap<>();
    public TTNativeExpressAd interactionAd;

    /**
     * This is the same channel lookup as the other loaders. Only the keys "000" to "004" are
     * accepted, and any other channel, null included, ends in NullPointerException.
     */
    public InteractionAdLoader() {
        codeIds.put("000", "YOUR_INTERACTION_CODE_ID_000");
        codeIds.put("001", "YOUR_INTERACTION_CODE_ID_001");
        codeIds.put("002", "YOUR_INTERACTION_CODE_ID_002");
        codeIds.put("003", "YOUR_INTERACTION_CODE_ID_003");
        codeIds.put("004", "YOUR_INTERACTION_CODE_ID_004");
        String str = codeIds.get(AppVersion.channel);
        if (str != null) {
            this.codeId = str;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Nullable
    public final TTNativeExpressAd loadInteractionAd(@NotNull Activity activity, @NotNull InsertAdManager.InsertAdListener listener) {
        // Code id, deep-link support, a count of one and the session user id are fixed before the
        // size checks below. Each later check re-reads MyApplication.appContext and throws
        // NullPointerException if it is null.
        AdSlot.Builder expressViewAcceptedSize = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setUserID(String.valueOf(UserSession.instance.getUserInfo().userId));
        ScreenSize instance = ScreenSize.instance;
        Context context = MyApplication.appContext;
        if (context != null) {
            float screenWidth = (float) DensityUtil.pxToDp(context, instance.getScreenWidth(context));
            ScreenSize instance2 = ScreenSize.instance;
            Context context2 = MyApplication.appContext;
            if (context2 != null) {
                // The express view size takes the screen width and height from ScreenSize after
                // passing both through DensityUtil.pxToDp.
                AdSlot.Builder imageAcceptedSize = expressViewAcceptedSize.setExpressViewAcceptedSize(screenWidth, (float) DensityUtil.pxToDp(context2, instance2.getScreenHeight(context2)));
                Context context3 = MyApplication.appContext;
                ScreenSize instance3 = ScreenSize.instance;
                Context context4 = MyApplication.appContext;
                if (context4 != null) {
                    // The image size is different: both screen dimensions are passed in pixels as
                    // they are.
                    int imageWidth = instance3.getScreenWidth(context4);
                    Context context5 = MyApplication.appContext;
                    ScreenSize instance4 = ScreenSize.instance;
                    Context context6 = MyApplication.appContext;
                    if (context6 != null) {
                        // On a 1080 x 1920 px screen the image size is set to exactly 1080 by
                        // 1920, while the express size holds pxToDp of those same two values.
                        AdSlot build = imageAcceptedSize.setImageAcceptedSize(imageWidth, instance4.getScreenHeight(context6)).build();
                        // The caller's listener and activity are handed to
                        // InteractionAdLoadListener. This method reports nothing itself and only
                        // returns the field below.
                        this.adNative.loadInteractionExpressAd(build, new InteractionAdLoadListener(this, listener, activity));
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        return this.interactionAd;
    }

    public static final void setInteractionAd(InteractionAdLoader interactionAdLoader, TTNativeExpressAd tTNativeExpressAd) {
        interactionAdLoader.interactionAd = tTNativeExpressAd;
    }
}
