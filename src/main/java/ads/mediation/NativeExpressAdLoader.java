/*
 * Requests template feed ads from the ad SDK for two ad slots, each chosen by release channel. The
 * constructor maps AppVersion.channel to a code id for each slot. loadAd uses expressCodeId with
 * 27dp side margins, and loadNativeExpressAd uses codeId with 18dp margins. Each request hands
 * this loader, the caller's listener and the activity to a load listener, which can store the
 * result through the static setters. Each method returns its matching field as it stands when the
 * call returns.
 */
package ads.mediation;

import app.ad.sdk.AdSdkInitializer;
import android.app.Activity;
import android.content.Context;

import app.ads.FeedAdLoader;
import app.ads.UserSession;
import app.analytics.AppVersion;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalrarix.walke.MyApplication;

import java.util.HashMap;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeExpressAdLoader {
    @Nullable
    public TTNativeExpressAd nativeExpressAd;

    /**
     * These default code ids are overwritten in the constructor. If the channel has no entry,
     * construction fails instead of keeping the defaults.
     */
    public String codeId = "NATIVE_CODE_ID_000";
    public final TTAdNative adNative;
    public HashMap<String, String> codeIdMap = new HashMap<String, String>();
    public HashMap<String, String> codeMap = new HashMap<>();
    public String expressCodeId = "EXPRESS_CODE_ID_000";
    public TTNativeExpressAd expressAd;

    public static final TTNativeExpressAd getExpressAd(NativeExpressAdLoader nativeExpressAdLoader) {
        return nativeExpressAdLoader.expressAd;
    }

    public static final void setExpressAd(NativeExpressAdLoader nativeExpressAdLoader, TTNativeExpressAd tTNativeExpressAd) {
        nativeExpressAdLoader.expressAd = tTNativeExpressAd;
    }

    public NativeExpressAdLoader() {
        adNative = AdSdkInitializer.INSTANCE.getTTAdManager().createAdNative(MyApplication.appContext);
        codeIdMap.put("000", "NATIVE_CODE_ID_000");
        codeIdMap.put("001", "NATIVE_CODE_ID_001");
        codeIdMap.put("002", "NATIVE_CODE_ID_002");
        codeIdMap.put("003", "NATIVE_CODE_ID_003");
        codeIdMap.put("004", "NATIVE_CODE_ID_004");

        // An unknown channel throws NullPointerException here, before the express mapping is
        // built.
        String channelCodeId = codeIdMap.get(AppVersion.channel);
        if (channelCodeId == null) {
            throw new NullPointerException();
        }
        codeId = channelCodeId;

        // 按渠道选择广告位
        codeMap.put("000", "EXPRESS_CODE_ID_000");
        codeMap.put("001", "EXPRESS_CODE_ID_001");
        codeMap.put("002", "EXPRESS_CODE_ID_002");
        codeMap.put("003", "EXPRESS_CODE_ID_003");
        codeMap.put("004", "EXPRESS_CODE_ID_004");
        String s = codeMap.get(AppVersion.channel);
        if (s != null) {
            expressCodeId = s;
        } else {
          throw new NullPointerException();
        }
    }

    /**
     * 信息流广告加载
     */
    @Nullable
    public final TTNativeExpressAd loadAd(@Nullable final Activity activity, @NotNull FeedAdLoader.AdListener listener){
        Context context = MyApplication.appContext;
        ScreenSize screenUtil = ScreenSize.instance;
        // On a 1080px screen at density 3, this gives 1080 - 2*81 = 918px, which is 306dp.
        int x = screenUtil.getScreenWidth(Objects.requireNonNull(MyApplication.appContext));
        // 屏幕宽度减去两侧 27dp 边距后换算成 dp，作为广告宽度
        int width = DensityUtil.pxToDp(context, x - 2 * DensityUtil.dp2px(Objects.requireNonNull(MyApplication.appContext), 27.0f));
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(expressCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID(String.valueOf(UserSession.instance.getUserInfo().userId))
                .setExpressViewAcceptedSize(width, 0.0f)
                .build();

        // The result comes back through NativeAdLoadListener. The value returned below is whatever
        // expressAd holds when this call returns, which may not be the ad just requested.
        adNative.loadNativeExpressAd(slot, new NativeAdLoadListener(this, listener, activity));

        return expressAd;
    }

    @Nullable
    public final TTNativeExpressAd loadNativeExpressAd(@Nullable Activity activity, @NotNull FeedAdLoader.AdListener listener) {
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
        // On a 1080px screen at density 3, this gives 1080 - 2*54 = 972px, which is 324dp.
        int width = DensityUtil.pxToDp(context, screenWidth - 2 * DensityUtil.dp2px(marginContext, 18.0f));//屏幕宽度减去左右各18dp的间距，换算为dp

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId).setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID(String.valueOf(UserSession.instance.getUserInfo().userId))
                //模板广告的期望尺寸，单位dp，高度传0
                .setExpressViewAcceptedSize(width, 0)
                .build();
        // As with loadAd, the ad arrives through the listener, and the return value is whatever
        // nativeExpressAd holds at this point.
        adNative.loadNativeExpressAd(adSlot, new NativeExpressLoadListener(this, listener, activity));
        return nativeExpressAd;
    }

    /**
     * Static setter for storing a loaded ad on a given loader.
     */
    public static final void setNativeExpressAd(NativeExpressAdLoader loader, TTNativeExpressAd ad) {
        loader.nativeExpressAd = ad;
    }
}
