/*
 * Handles the result of TTAdSdk initialization. Both outcomes fill the shared tracking map with
 * the system action, the launch category and an outcome code, and report it when an app context
 * exists. Success marks AdGlobalState.sdkInitialized, while failure rebuilds the config and calls
 * TTAdSdk.init again with AdSdkInitCallback.
 */
package app.obvevio

import app.ad.sdk.AdGlobalState
import app.ad.sdk.AdSdkInitializer
import app.ads.StatisticsReporter
import app.tracking.TrackingEventMapper as TrackingRequest
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jallenia.tracking.enums.LaunchActionEnum
import com.jalrarix.walke.MyApplication
import kotlin.jvm.internal.Ref

/**
 * 穿山甲 SDK 初始化回调
 * 实现 TTAdSdk.InitCallback，处理初始化成功/失败回调
 */
class PangolinInitCallback(val trackingParams: Ref.ObjectRef<HashMap<String, String>>) : TTAdSdk.InitCallback {

    /**
     * Keys are written into the map held by trackingParams itself, so later users of that map see
     * them.
     */
    override fun success() {
        // 上报穿山甲首次初始化成功事件
        trackingParams.element["actionType"] = TrackingRequest.systemAction
        trackingParams.element["category"] = TrackingRequest.launchCategory
        trackingParams.element["action"] =
            LaunchActionEnum.firstPangolinSuccess.code.toString()
        // Without an app context the event is skipped, but the success flag below is still set.
        MyApplication.appContext?.let {
            StatisticsReporter.reportEvent(it, trackingParams.element)
        }

        // 标记穿山甲已初始化成功
        AdGlobalState.sdkInitialized = true
    }

    override fun fail(code: Int, msg: String?) {
        // 上报穿山甲首次初始化失败事件
        trackingParams.element["actionType"] = TrackingRequest.systemAction
        trackingParams.element["category"] = TrackingRequest.launchCategory
        trackingParams.element["action"] =
            LaunchActionEnum.firstPangolinFail.code.toString()
        MyApplication.appContext?.let {
            StatisticsReporter.reportEvent(it, trackingParams.element)
        }

        // 重新初始化穿山甲 SDK
        val config = TTAdConfig.Builder()
            .appId("YOUR_PANGOLIN_APP_ID")
            .useTextureView(true)
            .appName("人人走路赚钱")
            .titleBarTheme(1)
            .allowShowNotify(true)
            .allowShowPageWhenScreenLock(true)
            .debug(AdSdkInitializer.isDebugEnabled())
            .directDownloadNetworkType(4, 6, 5, 3, 2, 1)
            .supportMultiProcess(false)

        // The retry goes through AdSdkInitCallback rather than this class, with this passed along
        // to it.
        TTAdSdk.init(MyApplication.appContext, config.build(), AdSdkInitCallback(this))
    }
}
