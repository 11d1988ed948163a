/*
 * Each run counts down fragment.stepTarget by one on the UI thread and shows the remainder as
 * mm:ss while the doubling layout is visible. When the target is already 0, it switches back to
 * the start layout and clears doubleStatus in the saved user info. It then cancels both the
 * fragment's timer and this task and calls resetStepState.
 */
package com.jalrarix.walke.view.fragment

import android.view.View
import java.util.TimerTask

import com.jalrarix.walke.MyApplication

import app.ads.UserSession as UserInfoManager
class StepTimerTask(private val fragment: MainFragment) : TimerTask() {
    override fun run() {
        // If the fragment has no activity, the run posts nothing and the count does not advance.
        fragment.activity?.runOnUiThread {
            if (fragment.stepTarget > 0) {
                fragment.startDoubleLayout?.visibility = View.GONE
                fragment.doublingLayout?.visibility = View.VISIBLE

                fragment.stepTarget -= 1
                // Example: a stepTarget of 125 becomes 124, giving minute 2 and seconds 4, shown
                // as "02:04". Values of 100 minutes or more show three digits.
                val minute = fragment.stepTarget / 60
                val seconds = fragment.stepTarget % 60
                var miuteText = minute.toString()
                var secondText = seconds.toString()
                if (miuteText.length == 1) {
                    miuteText = "0$miuteText"
                }
                if (secondText.length == 1) {
                    secondText = "0$secondText"
                }
                fragment.downloadText?.text = "$miuteText:$secondText"
                if (fragment.downloadText?.visibility == View.VISIBLE) {

                } else {
                    fragment.downloadText?.visibility = View.VISIBLE
                }
            } else {
                fragment.startDoubleLayout?.visibility = View.VISIBLE
                fragment.doublingLayout?.visibility = View.GONE
                fragment.startDoubleLayout?.visibility = View.VISIBLE
                fragment.downloadText?.text = ""
                fragment.doublingLayout?.visibility = View.GONE
                UserInfoManager.getUserInfo(MyApplication.appContext!!).doubleStatus = 0
                // The status change is written back through saveUserInfo so it persists.
                UserInfoManager.saveUserInfo(
                    MyApplication.appContext!!,
                    UserInfoManager.getUserInfo(MyApplication.appContext!!)
                )
                // Cancelling the Timer stops future scheduling, and cancelling this task covers it
                // if it was scheduled elsewhere.
                fragment.doublingTimer?.cancel()
                this.cancel()
                fragment.resetStepState()
            }
        }
    }
}
