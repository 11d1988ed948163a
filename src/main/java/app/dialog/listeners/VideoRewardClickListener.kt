/*
 * Loads a reward ad on click, after the one-second debounce on the fragment's lastGoldSteps, and
 * passes this listener, whose index, dialog, view and position are public fields, to
 * VideoAdListener.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import kotlin.jvm.internal.Ref
import java.util.UUID

class VideoRewardClickListener(
    @JvmField val fragment: MainFragment,
    val activityRef: Ref.ObjectRef<*>,
    @JvmField val index: Int,
    @JvmField val dialog: Dialog,
    @JvmField val view: View,
    @JvmField val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 防抖：检查是否在1秒内已经点击过
        val currentTime = System.currentTimeMillis()
        // If the clock moves backwards the difference is negative, which also counts as inside the
        // window and drops the click.
        if (currentTime - fragment.lastGoldSteps < 1000) {
            return
        }
        fragment.lastGoldSteps = currentTime

        // Each load replaces the fragment's reward request id, the same field
        // RewardVideoClickListener writes.
        fragment.adVideoRewardRequestId = UUID.randomUUID().toString()

        // 使用 VideoAdListener 处理广告回调
        AdManager.loadRewardAd(
            fragment.videoRewardAdId.toString(),
            fragment.adVideoRewardRequestId,
            activityRef.element as FragmentActivity,
            VideoAdListener(this),
            ""
        )
    }
}
