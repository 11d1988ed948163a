/*
 * The constructor picks the code id for the current channel from the map, so it must run while a
 * channel with an entry is set. loadAd builds a one-ad slot whose width fits the screen less side
 * margins, then asks the SDK to load it. In the load callback, the first ad is stored in
 * expressAd, wired to the caller's listener and rendered. Load errors and empty lists go to
 * onAdError.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import app.ad.sdk.AdSdkInitializer;
import app.ads.FeedAdLoader;
import app.ads.UserSession;
import app.analytics.AppVersion;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalrarix.walke.MyApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads the TouTiao template feed ad of slot 2 for the app's channel. The first loaded ad is kept,
 * reports to the caller's AdListener and is rendered.
 */
public final class TouTiaoAdLoader {
    /**
     * Created once per loader from the shared TT ad manager, with the application context.
     */
    public final TTAdNative adNative = AdSdkInitializer.INSTANCE.getTTAdManager().createAdNative(MyApplication.appContext);
    public HashMap<String, String> codeMap = new HashMap<>();
    /**
     * A default code id, which the constructor replaces with the channel's entry.
     */
    public String codeId = "TOUTIAO_FEED_CODE_ID_000";
    public TTNativeExpressAd expressAd;

    public TouTiaoAdLoader() {
        codeMap.put("000", "TOUTIAO_FEED_CODE_ID_000");
        codeMap.put("001", "TOUTIAO_FEED_CODE_ID_001");
        codeMap.put("002", "TOUTIAO_FEED_CODE_ID_002");
        codeMap.put("003", "TOUTIAO_FEED_CODE_ID_003");
        codeMap.put("004", "TOUTIAO_FEED_CODE_ID_004");
        // Like the other loaders, a channel without a code id throws here.
        String s = codeMap.get(AppVersion.channel);
        if (s == null) {
            throw new NullPointerException();
        }
        codeId = s;
    }

    @Nullable
    public final TTNativeExpressAd loadAd(@Nullable final Activity activity, @NotNull final FeedAdLoader.AdListener listener) {
        Context context = Objects.requireNonNull(MyApplication.appContext);
        int screenWidth = ScreenSize.instance.getScreenWidth(context);
        // Screen width less 18dp on each side, in dp
        int width = DensityUtil.pxToDp(context, screenWidth - 2 * DensityUtil.dp2px(context, 18.0f));
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID(String.valueOf(UserSession.instance.getUserInfo().userId))
                .setExpressViewAcceptedSize(width, 0.0f)
                .build();
        adNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, @Nullable String message) {
                listener.onAdError(code, message == null ? "" : message);
            }

            @Override
            public void onNativeExpressAdLoad(@NotNull List<? extends TTNativeExpressAd> ads) {
                // An empty list is reported the same way as a failed load, with code 0 and message
                // "noad".
                if (ads.isEmpty()) {
                    listener.onAdError(0, "noad");
                    return;
                }
                expressAd = ads.get(0);
                // The caller's listener receives this ad's render, show and click events directly.
                expressAd.setExpressInteractionListener(listener);
                expressAd.render();
            }
        });
        // Returns whatever expressAd holds at this point. That field is set only when the load
        // callback runs, so it may be the ad of an earlier load, or null.
        return expressAd;
    }
}
