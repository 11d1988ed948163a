/*
 * Requests one native express feed ad, sized to the screen width minus side margins, using a code
 * id chosen by the app's channel. loadExpressAd builds the slot and hands an ExpressLoadListener
 * to the SDK. That listener writes the loaded ad back through setExpressAd, so expressAd is state
 * shared between the two classes. The constructor must succeed first, which needs
 * AppVersion.channel to be one of the five keys.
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
import app.ads.FeedAdLoader;
import app.ads.UserSession;

public final class ExpressAdLoader {
    public final TTAdNative adNative = AdSdkInitializer.INSTANCE.getTTAdManager().createAdNative(MyApplication.appContext);
    public HashMap<String, String> codeIds = new HashMap<>();
    public String codeId = "YOUR_EXPRESS_CODE_ID_000";
    public TTNativeExpressAd expressAd;

    /**
     * A channel outside "000" to "004" gets null from the map, and the constructor then throws
     * NullPointerException instead of keeping the default code id.
     */
    public ExpressAdLoader() {
        codeIds.put("000", "YOUR_EXPRESS_CODE_ID_000");
        codeIds.put("001", "YOUR_EXPRESS_CODE_ID_001");
        codeIds.put("002", "YOUR_EXPRESS_CODE_ID_002");
        codeIds.put("003", "YOUR_EXPRESS_CODE_ID_003");
        codeIds.put("004", "YOUR_EXPRESS_CODE_ID_004");
        String str = codeIds.get(AppVersion.channel);
        if (str != null) {
            this.codeId = str;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Nullable
    public final TTNativeExpressAd loadExpressAd(@Nullable Activity activity, @NotNull FeedAdLoader.AdListener listener) {
        float margin;
        // The loading flag is used up here: it selects the wider 27 sp margin once and is then
        // cleared, so the next call uses 18 sp unless something sets the flag again.
        if (FeedAdLoader.INSTANCE.isLoading()) {
            FeedAdLoader.INSTANCE.setLoading(false);
            margin = 27.0f;
        } else {
            margin = 18.0f;
        }
        Context context = MyApplication.appContext;
        ScreenSize instance = ScreenSize.instance;
        Context context2 = MyApplication.appContext;
        if (context2 != null) {
            int screenWidth = instance.getScreenWidth(context2);
            Context context3 = MyApplication.appContext;
            if (context3 != null) {
                // Ad width: screen width minus a margin on both sides
                int acceptedWidth = DensityUtil.pxToDp(context, screenWidth - (2 * DisplayUtils.spToPx(context3, margin)));
                // With a 1080 px screen, a font-scaled density of 3 and the 18 sp margin, spToPx
                // gives 54, so 1080 - 108 = 972 px goes to DensityUtil.pxToDp. The height is
                // passed as 0.
                AdSlot mAdSlot = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setUserID(String.valueOf(UserSession.instance.getUserInfo().userId)).setExpressViewAcceptedSize((float) acceptedWidth, 0.0f).build();
                this.adNative.loadNativeExpressAd(mAdSlot, new ExpressLoadListener(this, listener, activity));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        // The value returned is whatever expressAd holds at this point. The load listener sets it
        // only inside its callback, so it can be null or an earlier ad.
        return this.expressAd;
    }

    public static final void setExpressAd(ExpressAdLoader expressAdLoader, TTNativeExpressAd tTNativeExpressAd) {
        expressAdLoader.expressAd = tTNativeExpressAd;
    }
}
