/*
 * TimerTask that counts a shared Ref.IntRef down by one on each run and shows the new value in a
 * TextView. When the value reaches zero, it reveals the action button and close icon and cancels
 * both itself and its Timer. run() posts the work to the UI thread, so the views are only touched
 * on the main thread. The dialog's cancel and confirm listeners cancel the same task and Timer to
 * stop ticking early.
 */
package com.jallenia.util

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdShowConfig as AdPool
import com.jallenia.enums.DialogLayoutEnum
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class CountdownTimerTask(
    private val activity: Activity?,
    private val num: Ref.IntRef,
    private val countdownView: TextView,
    private val accessDouble: Boolean,
    private val tvButton:TextView,
    private val ivClose: ImageView,
    private val dialogTimer: Timer
) : TimerTask() {

    /**
     * Runs on the Timer's background thread; with a null activity nothing is posted, so the count
     * never changes.
     */
    override fun run() {
        activity?.runOnUiThread {
            // 在主线程刷新倒计时
            tickCountdown(
                num,
                countdownView,
                accessDouble,
                activity,
                tvButton,
                ivClose,
                this,
                dialogTimer
            )
        }
    }

    companion object {
        /**
         * 倒计时减一；归零时显示按钮和关闭图标，并停止计时。
         */
        fun tickCountdown(
            num: Ref.IntRef,
            countdownView: TextView,
            accessDouble: Boolean,
            activity: Activity,
            tvButton: TextView,
            ivClose: ImageView,
            task: CountdownTimerTask,
            dialogTimer: Timer
        ) {
            // The decrement comes before the display. For example, a start of 5 shows 4 on the
            // first tick and reaches 0 on the fifth. A start of 0 or less moves below zero, so the
            // equality check below is not met.
            num.element--
            countdownView.visibility = View.VISIBLE
            countdownView.text = num.element.toString()
            if (num.element == 0) {
                // The button keeps its current background only when accessDouble is true and
                // AdPool reports availability for this activity; in every other case the
                // per-package resource is applied.
                if (!accessDouble || !AdPool.isAvailable(activity)) {
                    tvButton.setBackgroundResource(DialogLayoutEnum.getSignDialogButton(activity.packageName))
                }
                tvButton.visibility = View.VISIBLE
                tvButton.isClickable = true
                countdownView.visibility = View.GONE
                ivClose.visibility = View.VISIBLE
                // A cancelled java.util.Timer cannot schedule again, so a new countdown needs a
                // fresh Timer and task.
                task.cancel()
                dialogTimer.cancel()
            }
        }
    }
}
