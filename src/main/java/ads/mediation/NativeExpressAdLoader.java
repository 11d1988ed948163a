package ads.mediation;

import android.app.Activity;
import android.content.Context;

import app.ads.mediation.core.AdLoader;
import app.ads.mediation.core.UserSession;
import app.analytics.AppVersion;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalrarix.walke.MyApplication;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads one template feed ad sized to the screen width. The loaded ad reaches the caller through
 * NativeExpressLoadListener.
 */
public final class NativeExpressAdLoader {
    @Nullable
    public TTNativeExpressAd nativeExpressAd;

    public String codeId = "NATIVE_CODE_ID_000";
    public final TTAdNative adNative;
    public HashMap<String, String> codeIdMap = new HashMap<String, String>();

    public NativeExpressAdLoader() {
        final TTAdNative ttAdNative = TTAdManagerProvider.getAdManager().createAdNative(MyApplication.appContext);
        adNative = ttAdNative;
        codeIdMap.put("000", "NATIVE_CODE_ID_000");
        codeIdMap.put("001", "NATIVE_CODE_ID_001");
        codeIdMap.put("002", "NATIVE_CODE_ID_002");
        codeIdMap.put("003", "NATIVE_CODE_ID_003");
        codeIdMap.put("004", "NATIVE_CODE_ID_004");

        // If AppVersion.channel has no entry here, the constructor throws, so every channel in use
        // needs a mapped code id.
        String channelCodeId = codeIdMap.get(AppVersion.channel);
        if (channelCodeId == null) {
            throw new NullPointerException();
        }
        String result = channelCodeId;
        codeId = result;
    }

    @Nullable
    public final TTNativeExpressAd loadNativeExpressAd(@Nullable Activity activity, @NotNull AdLoader.AdListener listener) {
        Context context = MyApplication.appContext;
        ScreenSize screenSize = ScreenSize.instance;
        Context screenContext = MyApplication.appContext;
        if (screenContext == null) {
            throw new NullPointerException();
        }
        int screenWidth = screenSize.getScreenWidth(screenContext);
        Context marginContext = MyApplication.appContext;
        if (marginContext == null) {
            throw new NullPointerException();
        }
        // Example: a 1080px-wide screen at density 3 gives 1080 - 2 * 54 = 972px, which becomes
        // 324dp.
        int width = DensityUtil.pxToDp(context, screenWidth - 2 * FeedAdLoader.dpToPx(marginContext, 18.0f));//屏幕宽度减去左右各18dp的间距，换算为dp

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId).setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID(String.valueOf(UserSession.Companion.getInstance().userId))
                //模板广告的期望尺寸，单位dp，高度传0
                .setExpressViewAcceptedSize(width, 0)
                .build();
        adNative.loadNativeExpressAd(adSlot, new NativeExpressLoadListener(this, listener, activity));
        // Returns whatever ad is stored at this moment, which may come from an earlier load or be
        // null.
        return nativeExpressAd;
    }

    /**
     * Static setter that stores a loaded ad on the given loader.
     */
    public static final void setNativeExpressAd(NativeExpressAdLoader loader, TTNativeExpressAd ad) {
        loader.nativeExpressAd = ad;
    }
}
