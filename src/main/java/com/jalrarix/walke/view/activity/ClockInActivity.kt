/*
 * Shows the morning or night clock-in screen and the reward dialog that follows a clock-in.
 * onCreate shows a loading dialog, wires the back and clock-in buttons, and requests data through
 * CategoryRepository; the result callback receives the activity, and the companion bridges let
 * such helpers store a ClockInStatus and call updateView, showSuccessDialog or cancelTimer.
 * updateView draws the status and, while clock-in is not yet open, starts a one-second Timer. The
 * activity owns that timer, the success dialog and the main-thread handler, and onDestroy releases
 * all three.
 */
package com.jalrarix.walke.view.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import app.util.DateFormatter
import app.sign.model.ClockInStatus
import app.sign.model.DoublePointDetail
import app.ads.AdManager
import app.ads.AdShowConfig
import app.ads.UserSession
import app.data.repository.CategoryRepository
import app.ui.action.ClockInClickListener
import app.ui.action.ClockInClickListener2
import app.ui.action.ClockInCloseListener
import app.ui.action.ClockInCloseListener2
import app.ui.action.ClockInDialogRunnable
import app.ui.action.ClockInErrorCallback
import app.ui.action.ClockInResultCallback
import app.ui.action.ClockInTimerTask
import app.ui.action.ClockInCountdownTask as CountdownTask3
import app.ui.action.intRef
import app.ui.action.objectRef
import app.ui.action.TimerDismissListener
import ads.mediation.CoinCalculator
import ads.mediation.LoadingDialogHelper
import ads.mediation.TextViewUtils
import com.jalrarix.walke.base.BaseActivity
import com.jalrarix.walke.view.weight.RunHalfViewGroup
import com.csxx.walker.R
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

class ClockInActivity : BaseActivity() {

    /**
     * Countdown Timer and its task are replaced together by updateView and cleared together by
     * cancelTimer, so both are null whenever no countdown is running.
     */
    private var timer: Timer? = null
    var runnable: Runnable? = null
    var elapsedSeconds: Long = 0
    /**
     * Set only through bindClockInStatus; until it is non-null, updateView returns without drawing
     * anything.
     */
    var clockInStatus: ClockInStatus? = null
    private var timerTask: TimerTask? = null
    /**
     * Only one reward dialog is referenced at a time; showSuccessDialog dismisses a showing one
     * before replacing it.
     */
    var dialog: Dialog? = null
    var lastClickTime: Long = 0
    /**
     * Bound to the main looper so that posted runnables may touch views.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clock_in)
        LoadingDialogHelper.showLoadingDialog(
            this, "加载中。。。"
        )
        setupClickListeners()
        loadCategories()
    }

    /**
     * Teardown stops the countdown, dismisses the dialog so no window outlives the activity, and
     * removes every pending handler message, including the delayed runnable posted by
     * showSuccessDialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
        if (dialog != null) {
            dialog?.dismiss()
        }
        if (runnable != null) {
            handler.removeCallbacks(runnable!!)
        }
        handler.removeCallbacksAndMessages(null)
    }

    fun updateView() {
        if (isFinishing) return
        // A finishing activity or a missing status leaves the screen untouched; the root stays
        // hidden until the first successful call.
        val currentStatus = clockInStatus ?: return
        findViewById<ScrollView>(R.id.rl_root).visibility = View.VISIBLE

        val currentClockInType = currentStatus.currentClockInType

        // Type 2 selects the night theme and type 1 the morning theme; any other type leaves
        // title, colours and images as they were and only the date, user and button parts below
        // are refreshed.
        if (currentClockInType == 2) {
            // isOvertime 0 means the normal window, any other value the make-up window, as the
            // window text shows.
            if (currentStatus.isOvertime == 0) {
                findViewById<TextView>(R.id.tv_title).text = "早睡打卡"
                findViewById<TextView>(R.id.tv_clockin_time).text = "早睡打卡 20:00-23:00"
            } else {
                findViewById<TextView>(R.id.tv_title).text = "早睡补卡"
                findViewById<TextView>(R.id.tv_clockin_time).text = "早睡补卡 23:00-06:00"
            }
            findViewById<ImageView>(R.id.iv_img).setImageResource(R.drawable.img_clockin_night)
            findViewById<TextView>(R.id.tv_clockin_time).setTextColor(resources.getColor(R.color.cc3ccee))
            findViewById<ScrollView>(R.id.rl_root).setBackgroundResource(R.color.c6786A6)
            findViewById<RelativeLayout>(R.id.rl_night).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_morning).visibility = View.GONE
            findViewById<TextView>(R.id.tv_des).text = "再忙也要记得早睡哦"
            findViewById<RelativeLayout>(R.id.rl_center).setBackgroundResource(R.drawable.bg_clockin_center_night)
            findViewById<ImageView>(R.id.iv_img_des).setImageResource(R.drawable.icon_clockin_goodnight)
        } else if (currentClockInType == 1) {
            if (currentStatus.isOvertime == 0) {
                findViewById<TextView>(R.id.tv_title).text = "早起打卡"
                findViewById<TextView>(R.id.tv_clockin_time).text = "早起打卡 06:00-09:00"
            } else {
                findViewById<TextView>(R.id.tv_title).text = "早起补卡"
                findViewById<TextView>(R.id.tv_clockin_time).text = "早起补卡 09:00-20:00"
            }
            findViewById<ImageView>(R.id.iv_img).setImageResource(R.drawable.img_clockin_morning)
            findViewById<TextView>(R.id.tv_clockin_time).setTextColor(resources.getColor(R.color.white))
            findViewById<ScrollView>(R.id.rl_root).setBackgroundResource(R.color.c9ED1DF)
            findViewById<RelativeLayout>(R.id.rl_night).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_morning).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_des).text = "真开心又在清晨遇见你"
            findViewById<RelativeLayout>(R.id.rl_center).setBackgroundResource(R.drawable.bg_clockin_center_morning)
            findViewById<ImageView>(R.id.iv_img_des).setImageResource(R.drawable.icon_clockin_goodmorning)
        }
        findViewById<TextView>(R.id.tv_day).text = DateFormatter.day().toString()
        findViewById<TextView>(R.id.tv_ym).text = DateFormatter.yearMonth()
        findViewById<TextView>(R.id.tv_user_name).text = UserSession.instance.userInfo.userName


        // The double-reward badge is shown only to members.
        if (UserSession.instance.isMember) {
            findViewById<ImageView>(R.id.iv_double).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_double).visibility = View.GONE
        }


        // access 1 means clock-in is open: the arrow is shown and the button text gives the coins
        // this clock-in pays.
        if (currentStatus.access == 1) {
            findViewById<ImageView>(R.id.iv_trigonum).visibility = View.VISIBLE
            if (currentStatus.isOvertime == 0) {
                findViewById<TextView>(R.id.tv_button_des).text =
                    "打卡+" + CoinCalculator.calculate(
                        UserSession.instance.userInfo.goldCoins,
                        UserSession.instance.userInfo.exchangeRate,
                        currentStatus.point
                    ) + "金币"
            } else {
                findViewById<TextView>(R.id.tv_button_des).text =
                    "补卡+" + CoinCalculator.calculate(
                        UserSession.instance.userInfo.goldCoins,
                        UserSession.instance.userInfo.exchangeRate,
                        currentStatus.point
                    ) + "金币"
            }
        } else {
            // Not yet available: tick once per second until the clock-in opens
            findViewById<ImageView>(R.id.iv_trigonum).visibility = View.GONE
            // Runs immediately and then every 1000 ms off the main thread; cancelTimer, also
            // reachable through onTimeSlotEnded, is what stops it.
            timerTask = CountdownTask3(currentStatus, this)
            timer = Timer()
            timer?.schedule(timerTask, 0, 1000)
        }
    }

    /**
     * Both listeners hold the activity, so their actions run against this instance.
     */
    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener(ClockInCloseListener2(this))
        findViewById<RelativeLayout>(R.id.rl_button)
            .setOnClickListener(ClockInClickListener(this))
    }

    /**
     * Safe to call repeatedly: null fields are skipped and both fields end up null.
     */
    fun cancelTimer() {
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }

    // Formats a number of seconds as HH:mm:ss
    fun formatTime(totalSeconds: Int): String {
        val hours = (totalSeconds / 3600).toString()
        val minutes = ((totalSeconds / 60) % 60).toString()
        val seconds = (totalSeconds % 60).toString()

        return "${if (hours.length == 1) "0$hours" else hours}:${if (minutes.length == 1) "0$minutes" else minutes}:${if (seconds.length == 1) "0$seconds" else seconds}"
    }

    /**
     * An empty parameter map is sent; success and failure are handled by callbacks that hold the
     * activity, and the companion reload helpers all route back here.
     */
    fun loadCategories() {
        CategoryRepository.getCategories(HashMap())
            .subscribe(
                ClockInResultCallback<Any>(this),
                ClockInErrorCallback<Any>(this)
            )
    }

    /**
     * Builds a full-screen reward dialog for one clock-in result, with a countdown, a reward or
     * double-reward button and an optional feed ad.
     */
    fun showSuccessDialog(coinInfo: DoublePointDetail) {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        dialog = Dialog(this, R.style.ADDialogStyle)

        @SuppressLint("InflateParams") val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_storm_success, null)


        // Views come from the inflated dialog layout, not the activity, so lookups go through
        // view.
        val ivGift = view.findViewById<ImageView>(R.id.iv_gift)
        val ivx2 = view.findViewById<ImageView>(R.id.iv_x2)
        val ivGiftDes = view.findViewById<TextView>(R.id.tv_gift_des)
        val tvButton = view.findViewById<TextView>(R.id.tv_button)
        val tvMyGold = view.findViewById<TextView>(R.id.tv_my_gold)
        val tvCountdownNum = view.findViewById<TextView>(R.id.tv_countdownNum)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        fl_ad_content = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val ivLight = view.findViewById<View>(R.id.iv_light)

        // Starts the light animation behind the gift icon before the dialog is configured.
        TextViewUtils.animateLight(ivLight)

        // Starting count handed to the tick task; the label is set to 3 further down before the
        // first visible update.
        var countdownTime = 4
        val countdownTimer = Timer()
        val task = ClockInTimerTask(
            this,
            intRef(countdownTime),
            objectRef(tvCountdownNum),
            coinInfo,
            objectRef(tvButton),
            objectRef(ivClose),
            objectRef(countdownTimer)
        )
        // Ticks every second from now; the same task and timer are also given to the button
        // listener and the dismiss listener so either can stop it.
        countdownTimer.schedule(task, 0, 1000)
        // The dialog cannot be cancelled by back press or outside touch, so this close button and
        // the main button are the ways out.
        ivClose.setOnClickListener(
            ClockInCloseListener(
                this
            )
        )
        ivGift.setImageResource(R.drawable.icon_big_gold)
        ivGiftDes.text = Html.fromHtml(
            "恭喜获得<font color='#FFED54'>${coinInfo.receivePoint}</font>金币"
        )

        tvButton.setOnClickListener(
            ClockInClickListener2(
                this,
                coinInfo,
                objectRef(task),
                objectRef(countdownTimer)
            )
        )
        // Doubling is offered only when the result allows it and ads are enabled; otherwise the
        // button turns grey, is not clickable and shows plain acceptance text.
        if (coinInfo.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
            tvButton.text = "奖励翻倍"
            ivx2.visibility = View.VISIBLE
            TextViewUtils.applyStyle(tvButton)
            tvButton.setBackgroundResource(R.drawable.bg_luck_rule_button)
        } else {
            tvButton.setBackgroundResource(R.drawable.bg_round_gray_20)
            tvButton.isClickable = false
            tvButton.text = "开心收下"
            ivx2.visibility = View.GONE
        }
        // Shows the point balance followed by its money value.
        tvMyGold.text = coinInfo.point.toString() + "≈" + coinInfo.money.toString() + "元"
        tvCountdownNum.text = "3"

        // The ad is loaded into the dialog's ad container under a fresh random request id; with
        // ads disabled the container is hidden.
        if (AdShowConfig.isShowAd()) {
            AdManager.loadExpressAd(
                this,
                popFeedAdId.toString(),
                UUID.randomUUID().toString(),
                fl_ad_content,
                ""
            )
        } else {
            fl_ad_content.visibility = View.GONE
        }

        // Dismissing the dialog hands the countdown task, timer and button to the listener so they
        // are dealt with on dismiss.
        dialog?.setOnDismissListener(
            TimerDismissListener(
                objectRef(task),
                objectRef(countdownTimer),
                objectRef(tvButton)
            )
        )
        dialog?.setContentView(view)
        // Window size is set after the content so the dialog fills the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // Deferred by 150 ms through the main handler; if the activity is destroyed first,
        // onDestroy drops the runnable.
        handler.postDelayed(ClockInDialogRunnable(this), 150)
    }

    /**
     * Static bridges so that helper classes, and Java callers through JvmStatic, can read and
     * change the activity's state or trigger its methods; several pairs route to the same method.
     */
    companion object {
        @JvmStatic
        fun getClockInStatus(activity: ClockInActivity): ClockInStatus? = activity.clockInStatus

        @JvmStatic
        fun bindClockInStatus(activity: ClockInActivity, status: ClockInStatus?) {
            activity.clockInStatus = status
        }

        @JvmStatic
        fun showClockInResult(activity: ClockInActivity) = activity.updateView()

        @JvmStatic
        fun showResult(activity: ClockInActivity, detail: DoublePointDetail) = activity.showSuccessDialog(detail)

        @JvmStatic
        fun setClockInData(activity: ClockInActivity, detail: DoublePointDetail) = activity.showSuccessDialog(detail)

        @JvmStatic
        fun refreshView(activity: ClockInActivity) = activity.loadCategories()

        @JvmStatic
        fun refreshClockInStatus(activity: ClockInActivity) = activity.loadCategories()

        @JvmStatic
        fun runClockInDelay(activity: ClockInActivity) = activity.loadCategories()

        /**
         * Stops the countdown when the waiting period ends.
         */
        @JvmStatic
        fun onTimeSlotEnded(activity: ClockInActivity) = activity.cancelTimer()

        @JvmStatic
        fun formatCountdown(activity: ClockInActivity, seconds: Int): String = activity.formatTime(seconds)

        @JvmStatic
        fun getDialog(activity: ClockInActivity): Dialog? = activity.dialog

        @JvmStatic
        fun getPopDialog(activity: ClockInActivity): Dialog? = activity.dialog

        @JvmStatic
        fun getHandler(activity: ClockInActivity): Handler = activity.handler

        @JvmStatic
        fun getRetryRunnable(activity: ClockInActivity): Runnable? = activity.runnable

        /**
         * The stored runnable is removed from the handler in onDestroy.
         */
        @JvmStatic
        fun setRetryRunnable(activity: ClockInActivity, runnable: Runnable?) {
            activity.runnable = runnable
        }

        @JvmStatic
        fun getLastClickTime(activity: ClockInActivity): Long = activity.lastClickTime

        /**
         * Kept on the activity so that click listeners can compare against the previous click.
         */
        @JvmStatic
        fun setLastClickTime(activity: ClockInActivity, time: Long) {
            activity.lastClickTime = time
        }
    }
}
