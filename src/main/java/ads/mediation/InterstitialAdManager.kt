/*
 * Loads and shows one GDT unified interstitial ad at a time, and also acts as that ad's SDK
 * listener. loadAd stores the caller's callback and builds a new ad. The SDK then calls
 * onADReceive, which shows the ad at once. onADClosed or onNoAD ends the cycle through releaseAd,
 * which destroys the ad and drops the callback so later events reach no one. Exposure, click and
 * error events are also sent to Umeng, tagged with the channel.
 */
package ads.mediation

import android.app.Activity
import app.analytics.AppVersion
import com.jalrarix.walke.MyApplication
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.umeng.analytics.MobclickAgent

/**
 * 插屏广告管理类
 */
object InterstitialAdManager : UnifiedInterstitialADListener {

    var unifiedInterstitialAD: UnifiedInterstitialAD? = null
    var callback: InterstitialCallback? = null
    /**
     * Holds the message from the most recent onNoAD, or an empty string when the SDK gave none.
     */
    var lastError = ""
    var posId = "INTERSTITIAL_POS_ID_000"
    private val posIds = HashMap<String, String>()

    init {
        posIds["000"] = "INTERSTITIAL_POS_ID_000"
        posIds["001"] = "INTERSTITIAL_POS_ID_001"
        posIds["002"] = "INTERSTITIAL_POS_ID_002"
        posIds["003"] = "INTERSTITIAL_POS_ID_003"
        posIds["004"] = "INTERSTITIAL_POS_ID_004"
        // Picks the placement for AppVersion.channel; a channel other than 000 to 004 makes !!
        // throw while the object initializes.
        posId = posIds[AppVersion.channel]!!
    }

    fun loadAd(activity: Activity, listener: InterstitialCallback) {
        // Replaces any earlier listener and destroys any earlier ad, so a load still in progress
        // is abandoned.
        callback = listener
        unifiedInterstitialAD?.destroy()
        unifiedInterstitialAD = UnifiedInterstitialAD(activity, posId, this)
        unifiedInterstitialAD!!.loadAD()
    }

    interface InterstitialCallback {
        fun onAdLoaded()
        fun onAdShow()
        fun onAdClose()
        fun onAdError(code: Int, msg: String?)
    }

    override fun onADReceive() {
        callback?.onAdLoaded()
        unifiedInterstitialAD?.show()
    }

    override fun onADOpened() {
    }

    override fun onADExposure() {
        callback?.onAdShow()
        MobclickAgent.onEvent(MyApplication.appContext, "insert_show_gdt", AppVersion.channel)
    }

    override fun onADClicked() {
        MobclickAgent.onEvent(MyApplication.appContext, "insert_click_gdt", AppVersion.channel)
    }

    override fun onADLeftApplication() {
    }

    override fun onADClosed() {
        callback?.onAdClose()
        releaseAd()
    }

    override fun onVideoCached() {
    }

    override fun onNoAD(error: AdError?) {
        lastError = error?.errorMsg ?: ""
        // A null error is reported as code 0 with an empty message.
        callback?.onAdError(error?.errorCode ?: 0, lastError)
        MobclickAgent.onEvent(MyApplication.appContext, "insert_error_gdt", AppVersion.channel)
        releaseAd()
    }

    private fun releaseAd() {
        unifiedInterstitialAD?.destroy()
        unifiedInterstitialAD = null
        callback = null
    }
}
