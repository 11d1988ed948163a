/*
 * Initializes the ad SDKs listed in an AdCoreConfig, and does so only in the app's main process.
 * initialize stores the config, then passes each entry to initSdk and records a per-type result in
 * sdkInitResults. initSdk checks for a required key, runs the platform-specific setup and raises
 * AdGlobalState flags. initSdkByType and reinitSdk read the stored config, so initialize must have
 * completed in the main process first. Otherwise the lateinit access throws.
 */
package app.ad.sdk

import android.app.Application
import android.content.Context
import android.util.Log
import app.analytics.UmengReporter
import app.getProcessName
import app.util.LogTimer
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jallenia.ad.AdSdkType
import com.dorvanor.sdk.manager.BDAdvanceConfig
import com.dorvanor.sdk.manager.BDManager
import com.mediamain.android.view.base.FoxSDK
import com.qq.e.comm.managers.GDTADManager
import mobi.oneway.export.Ad.OnewaySdk

/**
 * 广告SDK初始化管理器，负责各个广告平台的初始化工作
 */
object AdSdkInitializer {
    /**
     * Each type is set to false before its attempt and to true once initSdk returns without
     * throwing. A missing key in non-debug mode returns normally and is therefore recorded as
     * true. The map persists across calls, so a repeated type overwrites its earlier entry.
     */
    private val sdkInitResults: MutableMap<AdSdkType, Boolean> = mutableMapOf()

    private lateinit var codeIdProvider: AdSdkMarker
    /**
     * Assigned only by initialize after the main-process check. initSdkByType reads it and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    private lateinit var mConfig: AdCoreConfig
    /**
     * Decides whether init failures are rethrown or only reported, and is also passed to each
     * SDK's debug setting.
     */
    @JvmField
    var debugEnabled: Boolean = false

    fun isDebugEnabled(): Boolean = debugEnabled

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    /**
     * 初始化所有广告SDK
     *
     * @param context 应用程序上下文
     * @param config 广告配置
     * @param codeIdProvider 代码ID提供者
     */
    fun initialize(
        context: Context,
        config: AdCoreConfig,
        codeIdProvider: AdSdkMarker
    ) {
        // Returning here leaves mConfig unset, so later initSdkByType calls in this process fail.
        if (!isMainProcess(context)) {
            Log.d("AdCore", "非主进程，跳过")
            return
        }

        this.codeIdProvider = codeIdProvider
        this.mConfig = config
        val appName = config.appName
        val adSdkConfigs = config.adSdkConfigs

        // If appName or the SDK list is empty, nothing is initialized and nothing is logged, but
        // the config is still stored.
        if (appName.isNotEmpty() && adSdkConfigs.isNotEmpty()) {
            Log.d("AdCore", "initialize: appName : $appName sdks:${adSdkConfigs.joinToString("\n") { it.adSdkType.readableName }}")

            adSdkConfigs.forEach { sdkConfig ->
                Log.d("AdCore", "initialize: ${sdkConfig.adSdkType} start")
                try {
                    // Writing false first means any throw inside initSdk leaves this type marked
                    // as failed.
                    sdkInitResults[sdkConfig.adSdkType] = false
                    LogTimer.log("init ${sdkConfig.adSdkType} start")
                    initSdk(context, sdkConfig.adSdkType, appName, sdkConfig.appKey)
                    LogTimer.log("init ${sdkConfig.adSdkType} end")
                    sdkInitResults[sdkConfig.adSdkType] = true
                } catch (e: Throwable){
                    sdkInitResults[sdkConfig.adSdkType] = false
                    if (debugEnabled) {
                        // Rethrowing aborts forEach, so SDKs later in the list are never
                        // attempted.
                        throw e
                    } else {
                        UmengReporter.INSTANCE.reportErrorString("AdCore init foreach #${sdkConfig.adSdkType.readableName} $e")
                    }
                }
                Log.d("AdCore", "initialize: ${sdkConfig.adSdkType} end")
            }

            // For example, three types with one throw log size 3, success 2 and fail 1.
            Log.d("AdCore", "initialize: finished all size ${sdkInitResults.size}\n" +
                    "success ${sdkInitResults.filter { it.value }.size} fail ${sdkInitResults.filter { !it.value }.size}")
        }
    }

    private fun isMainProcess(context: Context): Boolean {
        // The main process is identified by its process name being equal to the package name.
        return getProcessName(context) == context.packageName
    }

    /**
     * 根据广告类型初始化对应的SDK
     */
    private fun initSdk(context: Context, adSdkType: AdSdkType, appName: String, appKey: String) {
        // 验证是否需要appKey
        if (adSdkType.needKey && appKey.isEmpty()) {
            // In debug mode this throws, and initialize records a failure. Otherwise it only logs
            // and skips setup.
            if (debugEnabled) throw IllegalArgumentException("please set key for $adSdkType") else Log.d("AdCore", "please set key for $adSdkType")
            return
        }

        // Types with no branch fall to the empty else and do nothing.
        when (adSdkType) {
            AdSdkType.BDAd -> {
                // BDAd广告SDK初始化
                BDAdvanceConfig.getInstance().setAppName(appName).setDebug(debugEnabled).enableAudit(false)
                BDManager.getStance().init(context, appKey)

                AdGlobalState.logEnabled = true
            }

            // TTAdInitializer is passed as the init callback and receives the same key, app name
            // and context.
            AdSdkType.TTAd -> {
                // 穿山甲广告SDK初始化
                TTAdSdk.init(context,
                    TTAdConfig.Builder().appId(appKey)
                        .useTextureView(true)
                        .appName(appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .allowShowPageWhenScreenLock(true)
                        .debug(debugEnabled)
                        .directDownloadNetworkType(4, 5, 3, 2, 1, 6)
                        .supportMultiProcess(false)
                        .build(),
                    TTAdInitializer(appKey, appName, context)
                )

            }

            // insertLoaded is raised only when initWith reports success. The flag is left
            // untouched on failure.
            AdSdkType.GDT -> {
                // 广点通广告SDK初始化
                if (GDTADManager.getInstance().initWith(context, appKey)) {
                    AdGlobalState.insertLoaded = true
                }
            }

            // This branch never uses appKey; FoxSDK is given the Application obtained from the
            // context.
            AdSdkType.TUIA -> {
                // Tuia广告SDK初始化
                val application = context.applicationContext as Application
                FoxSDK.init(application)
                AdGlobalState.feedLoaded = true
            }

            AdSdkType.OW -> {
                // Oneway广告SDK初始化
                OnewaySdk.configure(context, appKey)
                OnewaySdk.setDebugMode(debugEnabled)
                AdGlobalState.rewardLoaded = true
            }

            else -> {
            }
        }
    }

    // 按类型初始化单个SDK
    fun initSdkByType(context: Context, sdkType: AdSdkType) {
        // Uses the first config entry of this type and does nothing if there is none. Unlike
        // initialize, this path neither catches exceptions nor updates sdkInitResults.
        mConfig.adSdkConfigs.find { it.adSdkType == sdkType }?.also {
            initSdk(context, sdkType, mConfig.appName, it.appKey)
        }
    }

    /**
     * Repeats the init of one SDK type with its stored key (merged from AdCore).
     */
    fun reinitSdk(context: Context, sdkType: AdSdkType) {
        // Behaves exactly like initSdkByType.
        initSdkByType(context, sdkType)
    }

    fun getTTAdManager(): TTAdManager = TTAdSdk.getAdManager()
}
