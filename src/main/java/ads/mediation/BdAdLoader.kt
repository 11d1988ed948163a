package ads.mediation

import android.app.Activity
import android.view.ViewGroup
import com.dorvanor.sdk.BDAdvanceFloatIconAd
import com.dorvanor.sdk.BDAdvanceNativeRenderAd

/**
 * Loads the BD ads of the home page into their containers: a self-rendered native ad, a float
 * icon that reports to the caller, and the H5 float icon that only hides its container when no ad
 * comes. (Also imported as TopAdLoader and FloatIconAdLoader.)
 */
object BdAdLoader {
    const val NATIVE_AD_ID = "BD_NATIVE_AD_ID"
    const val FLOAT_ICON_AD_ID = "BD_FLOAT_ICON_AD_ID"
    const val H5_AD_ID = "BD_H5_AD_ID"

    interface LoadListener {
        fun onFailed()
        fun success()
        fun onClose()
    }

    fun loadNativeAd(activity: Activity, container: ViewGroup, position: Int, callback: LoadListener) {
        val ad = BDAdvanceNativeRenderAd(activity, container, NATIVE_AD_ID)
        ad.setBdAdvanceNativeRenderListener(NativeAdRenderListener(callback, container, activity, position))
        ad.loadAD()
    }

    fun loadTemplateAd(activity: Activity, container: ViewGroup, position: Int, callback: LoadListener) {
        val ad = BDAdvanceFloatIconAd(activity, container, FLOAT_ICON_AD_ID)
        ad.setBdAdvanceFloatIconListener(FloatIconClickListener(container, callback, position))
        ad.setBdAppNativeOnClickListener(AppNativeClickListener())
        ad.loadAd()
    }

    fun loadH5Ad(activity: Activity, container: ViewGroup) {
        val ad = BDAdvanceFloatIconAd(activity, container, H5_AD_ID)
        ad.setBdAdvanceFloatIconListener(FloatIconHideListener(container))
        ad.setBdAppNativeOnClickListener(AppNativeClickListener())
        ad.loadAd()
    }
}
