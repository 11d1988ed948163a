/*
 * Initializes a set of third-party ad SDKs from an AdConfig and lets callers rerun one of them
 * later. initialize keeps the config, walks its sdks list and hands each entry to initSdk,
 * recording in sdkStatus whether that call returned without throwing. The debug flag is shared
 * state: set it through setDebugMode before initialize, since it is passed to the SDKs and decides
 * whether a failure is rethrown or only reported. reinitSdk reads the stored config, so initialize
 * must run first.
 */
package com.jallenia.ad

import android.app.Application
import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dorvanor.sdk.manager.BDAdvanceConfig
import com.dorvanor.sdk.manager.BDManager
import com.mediamain.android.view.base.FoxSDK
import com.qq.e.comm.managers.GDTADManager
import app.core.ad.AdConfig
import app.core.report.ErrorReporter
import mobi.oneway.export.Ad.OnewaySdk

object AdCore {

    /**
     * Declared lateinit, so reading it before initialize, as reinitSdk does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mConfig: AdConfig
    /**
     * Keyed by SDK type, so two config entries of the same type share one slot and the later
     * result wins; it is never cleared, so a second initialize adds to the earlier results.
     */
    private val sdkStatus = mutableMapOf<AdSdkType, Boolean>()
    private var debugMode = false

    fun initialize(context: Context, config: AdConfig) {
        mConfig = config
        val appName = config.appName
        val sdks = config.sdks
        if (appName.isNotEmpty() && sdks.isNotEmpty()) {
            Log.d("AdCore", "initialize: appName : $appName sdks:${sdks.joinToString(separator = "\n") { it.sdkType.readableName }}")
            sdks.forEach {
                Log.d("AdCore", "initialize: ${it.sdkType} start")
                // an SDK counts as failed until its init returns without throwing
                try {
                    sdkStatus[it.sdkType] = false
                    initSdk(context, it.sdkType, appName, it.key)
                    sdkStatus[it.sdkType] = true
                } catch (e: Throwable) {
                    sdkStatus[it.sdkType] = false
                    if (isDebugMode()) {
                        // Rethrowing ends the loop, so the SDKs after this one in the list are not
                        // initialized.
                        throw e
                    } else {
                        ErrorReporter.logger().d(
                            context,
                            "AdCore init foreach #${it.sdkType.readableName} $e"
                        )
                    }
                }
                Log.d("AdCore", "initialize: ${it.sdkType} end")
            }
            Log.d("AdCore", "initialize: finished all size ${sdkStatus.size}\nsuccess ${sdkStatus.filterValues { it }.size} fail ${sdkStatus.filterValues { !it }.size}")
        }
    }

    fun initSdk(context: Context, type: AdSdkType, appName: String, key: String) {
        // In non-debug mode this return is a normal return, so initialize records the SDK as true
        // even though nothing was set up.
        if (type.needKey && key.isEmpty()) {
            if (debugMode) {
                throw IllegalArgumentException("please set key for $type")
            } else {
                Log.d("AdCore", "please set key for $type")
            }
            return
        }
        when (type) {
            AdSdkType.BDAd -> {
                BDAdvanceConfig.getInstance()
                    .setAppName(appName)
                    .setDebug(debugMode)
                    .enableAudit(false)
                BDManager.getStance().init(context, key)
            }

            // The init callbacks are empty, so sdkStatus only tells that this call returned, not
            // how the SDK's own init ended.
            AdSdkType.TTAd ->
                TTAdSdk.init(context, TTAdConfig.Builder()
                    .appId(key)
                    .useTextureView(true)
                    .appName(appName)
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(true)
                    .debug(debugMode)
                    .directDownloadNetworkType(4, 5, 3, 2, 1, 6)
                    .supportMultiProcess(false)
                    .build(), object : TTAdSdk.InitCallback {
                    override fun success() {
                    }

                    override fun fail(code: Int, msg: String) {
                    }
                })

            AdSdkType.GDT ->
                GDTADManager.getInstance().initWith(context, key)

            AdSdkType.TUIA -> {
                // Uses neither the given context nor the key.
                FoxSDK.init(FoxSDK.getContext() as Application)
            }

            AdSdkType.OW -> {
                OnewaySdk.configure(context, key)
                OnewaySdk.setDebugMode(debugMode)
            }

            else -> {
            }
        }
    }

    fun isDebugMode(): Boolean = debugMode

    /**
     * Reruns initSdk for the first config entry of that type; a type with no entry does nothing,
     * and sdkStatus is not updated.
     */
    fun reinitSdk(context: Context, sdkType: AdSdkType) {
        val config = mConfig
        val adSdkConfig1 = config.sdks.find { it.sdkType == sdkType }
        adSdkConfig1?.let {
            initSdk(context, sdkType, config.appName, it.key)
        }
    }

    fun setDebugMode(value: Boolean) {
        debugMode = value
    }
}
