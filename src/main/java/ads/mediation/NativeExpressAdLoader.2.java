package ads.mediation;

import android.app.Activity;
import android.content.Context;

import app.ads.ExpressAdManager;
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

/**
 * 信息流广告加载
 */
public final class NativeExpressAdLoader {
    public static final TTNativeExpressAd getExpressAd(NativeExpressAdLoader nativeExpressAdLoader) {
        return nativeExpressAdLoader.expressAd;
    }

    public static final void setExpressAd(NativeExpressAdLoader nativeExpressAdLoader, TTNativeExpressAd tTNativeExpressAd) {
        nativeExpressAdLoader.expressAd = tTNativeExpressAd;
    }

    public final TTAdNative adNative = TTAdManagerProvider.getAdManager().createAdNative(MyApplication.appContext);
  public HashMap<String, String> codeMap = new HashMap<>();
  public String codeId = "EXPRESS_CODE_ID_000";
  public TTNativeExpressAd expressAd;

    @Nullable
    public final TTNativeExpressAd loadAd(@Nullable final Activity activity, @NotNull ExpressAdManager.AdListener listener){
        Context context = MyApplication.appContext;
        ScreenUtil screenUtil = ScreenUtil.INSTANCE;
        int x = screenUtil.getScreenWidth(Objects.requireNonNull(MyApplication.appContext));
        // 屏幕宽度减去两侧 27dp 边距后换算成 dp，作为广告宽度
        int width = AdSizeUtil.px2dp(context, x - 2 * DensityUtil.dp2px(Objects.requireNonNull(MyApplication.appContext), 27.0f));
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID(String.valueOf(UserSession.Holder.getUserInfo().userId))
                .setExpressViewAcceptedSize(width, 0.0f)
                .build();

        adNative.loadNativeExpressAd(slot, new NativeAdLoadListener(this, listener, activity));

        return expressAd;
    }

  {
        // 按渠道选择广告位
        codeMap.put("000", "EXPRESS_CODE_ID_000");
        codeMap.put("001", "EXPRESS_CODE_ID_001");
        codeMap.put("002", "EXPRESS_CODE_ID_002");
        codeMap.put("003", "EXPRESS_CODE_ID_003");
        codeMap.put("004", "EXPRESS_CODE_ID_004");
        String s = codeMap.get(AppVersion.channel);
        if (s != null) {
            codeId = s;
        } else {
          throw new NullPointerException();
        }

    }

}
