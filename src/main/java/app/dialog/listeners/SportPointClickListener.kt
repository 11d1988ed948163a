/*
 * Handles a click on a sports check-in item in ObveVioFragment. Nothing happens once
 * completeNumber equals total, and clicks are debounced through the fragment's lastClickTime.
 * Status 0 posts /point/startSportPoint with the item's type, sending the result to
 * ButtonStateCallback when ads are off, or to DoubleInsertAdResponseHandler after a loading toast
 * when they are on. Status 2 either requests /point/receiveSportPoint through the fragment or
 * loads a barrier rewarded ad under a new request id.
 */
package app.dialog.listeners

import android.view.View
import app.ads.AdManager
import app.ads.AdShowConfig
import app.data.repository.UrlApi
import app.sign.model.SignInInfo
import ads.mediation.ToastUtil
import java.util.HashMap
import java.util.UUID
import kotlin.jvm.internal.Ref

class SportPointClickListener(
    @JvmField val fragment: ObveVioFragment,
    @JvmField val pointInfo: SignInInfo.SportsClockIn, @JvmField val firstRef: Ref.ObjectRef<*>,
    @JvmField val secondRef: Ref.ObjectRef<*>,
    @JvmField val thirdRef: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val completeNumber: Int = pointInfo.completeNumber
        if (completeNumber == pointInfo.total) {
            return
        }

        val now = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if ((now-fragment.lastClickTime) < 1000) {
            // A rejected click still moves the timestamp, so steady tapping stays blocked: with
            // lastClickTime 0, taps at 600 and 1200 ms are both ignored.
            fragment.lastClickTime = now
            return
        }
        fragment.lastClickTime = now
        // 0: start the sport task, 2: receive its reward
        when (pointInfo.status) {
            0 -> {
                val param = HashMap<String, String>()
                param.put("type", pointInfo.type.toString())
                if (!AdShowConfig.isShowAd()) {
                    UrlApi.instance.postForm("/point/startSportPoint", param)
                        .subscribe(ButtonStateCallback(this),
                            IgnoreErrorAction3.instance)
                } else {
                    ToastUtil.show("加载中，请稍后~")
                    UrlApi.instance.postForm("/point/startSportPoint", param)
                        .subscribe(DoubleInsertAdResponseHandler(this),
                            NetworkErrorAction.INSTANCE)
                }
            }

            2 -> if (!AdShowConfig.isShowAd()) {
                val param = HashMap<String, String>()
                param.put("type", pointInfo.type.toString())
                fragment.requestEarnData("/point/receiveSportPoint",
                    param,
                    MotionProgressListener(this))
            } else {
                fragment.adBarrierRewardRequestId = UUID.randomUUID().toString()
                // getActivity()!! throws if the fragment has no activity at click time.
                AdManager
                    .loadRewardAd(fragment.barrierRewardAdId.toString(),
                        fragment.adBarrierRewardRequestId,
                        fragment.getActivity()!!,
                        ReceiveSportPointListener(
                            this
                        ),
                        "")
            }
        }
    }
}
