/*
 * Handles taps on a sport clock-in button, acting on clockIn.status. Status 0 starts the sport
 * session through a form post. Status 2 claims the points, either directly or after a rewarded
 * video when ads are enabled. The debounce stamp is the activity's durationMillis, which
 * SportRewardClickListener also uses with a 500 ms window, so a tap on either button can cause the
 * other to be dropped.
 */
package app.ui.action

import android.view.View
import app.ads.AdManager
import app.ads.AdShowConfig
import app.data.repository.UrlApi
import app.sign.model.SignInInfo
import ads.mediation.ToastUtil
import com.jalrarix.walke.view.activity.SportActivity
import java.util.HashMap
import java.util.UUID
import kotlin.jvm.internal.Ref

class SportPointClickListener(
    @JvmField val activity: SportActivity,
    @JvmField val clockIn: SignInInfo.SportsClockIn,
    @JvmField val motionButtonRef: Ref.ObjectRef<Any?>,
    @JvmField val progressBarRef: Ref.ObjectRef<Any?>,
    @JvmField val progressTextRef: Ref.ObjectRef<Any?>
) : View.OnClickListener {
    /**
     * buttonRef points to the same ref object as motionButtonRef, so updates through either name
     * are seen by both.
     */
    @JvmField val buttonRef = motionButtonRef
    override fun onClick(view: View) {
        // Once every clock-in is done, taps do nothing and do not even refresh the debounce stamp.
        if (clockIn.completeNumber == clockIn.total) {
            return
        }
        val now = System.currentTimeMillis()
        // Ignore taps that follow the previous one within a second
        if (now - activity.durationMillis < 1000) {
            activity.durationMillis = now
            return
        }
        activity.durationMillis = now
        val status = clockIn.status
        if (status == 0) {
            val params = HashMap<String, String>()
            params["type"] = clockIn.type.toString()
            // Both branches post the same request. Without ads, errors are ignored silently; with
            // ads, a loading toast is shown first and network errors are reported by a toast.
            if (!AdShowConfig.isShowAd()) {
                UrlApi.instance.postForm("/point/startSportPoint", params).subscribe(SportPointSuccessAction<Any>(this), IgnoreErrorAction.INSTANCE)
            } else {
                ToastUtil.show("加载中，请稍后~")
                UrlApi.instance.postForm("/point/startSportPoint", params).subscribe(SportStartCallback<Any>(this), NetworkErrorToastHandler.INSTANCE)
            }
        } else {
            // Only status 2 goes on to claim points; any value other than 0 or 2 does nothing.
            if (status != 2) {
                return
            }
            // Without ads, points are claimed at once, and MotionProgressUpdater gets this
            // listener to refresh the progress views.
            if (!AdShowConfig.isShowAd()) {
                val params2 = HashMap<String, String>()
                params2["type"] = clockIn.type.toString()
                activity.postRequest("/point/receiveSportPoint", params2, MotionProgressUpdater(this))
                return
            }
            // With ads, the claim waits on the rewarded video, and a fresh request id is stored on
            // the activity before loading.
            activity.adBarrierRewardRequestId = UUID.randomUUID().toString()
            AdManager.loadRewardAd(
                activity.barrierRewardAdId.toString(),
                activity.adBarrierRewardRequestId,
                activity,
                SportVideoCallback(this),
                ""
            )
        }
    }
}
