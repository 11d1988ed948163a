/*
 * TT SDK init callback that, on failure, rebuilds the configuration from the stored app id, name
 * and context and calls TTAdSdk.init again with AdSdkInitCallback. On success it sets
 * AdGlobalState.sdkInitialized.
 */
package app.ad.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.jetbrains.annotations.Nullable;

/**
 * TTAdSdk 初始化回调，初始化失败时重新初始化
 */
public final class TTAdInitializer implements TTAdSdk.InitCallback {
    public final String appId; // 应用ID
    public final String appName; // 应用名称
    public final Context context;

    public TTAdInitializer(String appId, String appName, Context context) {
        this.appId = appId;
        this.appName = appName;
        this.context = context;
    }

    /**
     * Retries only once: the new callback's fail is empty, so a second failure ends the chain. The
     * debug flag is read from AdSdkInitializer at retry time.
     */
    @Override
    public void fail(int code, @Nullable String msg) {
        // 构造TTAdConfig对象
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) // 允许sdk展示通知栏信息
                .allowShowPageWhenScreenLock(true) // 允许锁屏页面展示
                .debug(AdSdkInitializer.INSTANCE.isDebugEnabled()) // 调试模式
                .directDownloadNetworkType(4, 5, 3, 2, 1) // 允许直接下载的网络状态集合
                .supportMultiProcess(false)
                .build();
        // 初始化SDK
        TTAdSdk.init(context, config,new AdSdkInitCallback());
    }

    @Override
    public void success() {
        AdGlobalState.sdkInitialized = true;
    }
}
