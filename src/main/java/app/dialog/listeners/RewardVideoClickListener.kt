/*
 * Loads a reward ad for MainFragment on click, storing a fresh UUID request id first and wrapping
 * this listener in VideoCompleteDismissCallback.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import kotlin.jvm.internal.Ref
import java.util.UUID

class RewardVideoClickListener(@JvmField val fragment: MainFragment,val activityRef: Ref.ObjectRef<*>,@JvmField val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // 防抖：检查是否在1秒内已经点击过
        val currentTime = System.currentTimeMillis()
        if (currentTime - fragment.lastGoldSteps < 1000) {
            return
        }
        // NormalInsertClickListener and VideoRewardClickListener read the same lastGoldSteps, so a
        // click here blocks them for a second too.
        fragment.lastGoldSteps = currentTime

        fragment.adVideoRewardRequestId = UUID.randomUUID().toString()
        // activityRef must hold a FragmentActivity, or this cast throws.
        AdManager.loadRewardAd(fragment.videoRewardAdId.toString(), fragment.adVideoRewardRequestId, activityRef.element as FragmentActivity, VideoCompleteDismissCallback(this) ,"")

    }

}
