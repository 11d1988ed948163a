/*
 * Starts an ad load on a FoxCustomerTm built on the given activity, attaching a FoxAdListener that
 * holds the same instance; adData and adTag are shared mutable fields that this loader never
 * writes.
 */
package ads.mediation

import android.app.Activity
import app.ads.UserSession
import com.mediamain.android.view.FoxCustomerTm
import com.mediamain.android.view.bean.FoxResponseBean

object FoxAdLoader {

    var adData: FoxResponseBean.DataBean? = null
    var adTag = "tuia_ad"

    fun loadFoxAd(activity: Activity, posId: Int) {
        // Returns early for an activity that is already finishing, since the SDK object is built
        // on it.
        if (activity.isFinishing) return
        try {
            val foxCustomerTm = FoxCustomerTm(activity)
            foxCustomerTm.setAdListener(FoxAdListener(foxCustomerTm))
            foxCustomerTm.loadAd(posId, UserSession.instance.userInfo?.userId!!.toString())
        } catch (e: Exception) {
            // a missing user or SDK failure silently skips the ad
            return
        }
    }
}
