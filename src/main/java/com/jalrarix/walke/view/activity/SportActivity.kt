/*
 * Shows a list of exercise check-in tasks. Each task is a row with its coin reward, its progress
 * and an action button; the screen also has an express ad and a coin reward dialog. onCreate binds
 * the back and detail listeners, starts the entry fetch and loads the page ad; the fetch result
 * goes to SportDataConsumer. The companion functions give static access to the activity, so
 * outside code can set obveVioBean, re-render the list, restart countdowns, post requests and open
 * the reward dialog. obveVioBean is the shared state that renderMotionList reads and writes notes
 * back into, and mainHandler carries the delayed dialog show until onDestroy clears it.
 */
package com.jalrarix.walke.view.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.AdManager
import app.ads.AdShowConfig
import app.ads.UserSession
import app.data.repository.EntryRepository
import app.data.repository.ServiceApi
import app.dialog.listeners.ObveVioFragment
import app.sign.model.DoublePointDetail
import app.sign.model.SignInInfo
import app.ui.action.CloseClickListener
import app.ui.action.DetailHideClickListener
import app.ui.action.DialogDismissListener
import app.ui.action.DialogFullScreenListener4
import app.ui.action.SilentErrorAction
import app.ui.action.IgnoreErrorAction
import app.ui.action.SportCountdownRunnable
import app.ui.action.SportDataCallback
import app.ui.action.SportDataConsumer
import app.ui.action.SportDialogClickListener
import app.ui.action.SportPointClickListener
import app.ui.action.SportRewardClickListener
import app.ui.action.SportTickTask
import app.ui.action.ShowDialogTask
import ads.mediation.CoinCalculator
import ads.mediation.TextViewUtils
import com.jalrarix.walke.base.BaseActivity
import com.csxx.walker.R
import java.util.HashMap
import java.util.Timer
import java.util.UUID
import kotlin.jvm.internal.Ref

class SportActivity : BaseActivity() {
    /**
     * Holds the latest check-in data; it stays null until setObveVioBean assigns it, and
     * renderMotionList dereferences it with !!.
     */
    var obveVioBean: SignInInfo? = null
    var durationMillis: Long = 0
    /**
     * Position id passed to AdManager.loadExpressAd for the page ad in loadAd; the reward dialog
     * uses popFeedAdId instead.
     */
    var adPositionId = "1"
    /**
     * Generated once per activity instance and reused for every page-ad load; the reward dialog
     * makes a fresh UUID on each call.
     */
    var uuid = UUID.randomUUID().toString()
    /**
     * Bound to the main looper so posted tasks run on the UI thread; showRewardDialog posts
     * ShowDialogTask here.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var isAdLoaded = false
    /**
     * Written only through setDetailClosed in the shown code.
     */
    var detailClosed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sport)
        bindListeners()
        // The fetch is asynchronous, so ll_ad_content is assigned below before any result can be
        // rendered into the page.
        fetchObveVioData()

        ll_ad_content = findViewById(R.id.ll_ad_content)
        loadAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null drops every pending callback and message on mainHandler, including a reward
        // dialog still inside its 150 ms delay. Only this handler's queue is cleared; runnables
        // posted on row buttons are not.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun loadAd() {
        // The ad container is shown and filled only when AdShowConfig.isShowAd() is true;
        // otherwise it is collapsed with GONE so it takes no space.
        if (ll_ad_content != null) {
            if (AdShowConfig.isShowAd()) {
                AdManager.loadExpressAd(this, adPositionId, uuid, ll_ad_content!!, "")
                ll_ad_content!!.visibility = View.VISIBLE
            } else {
                ll_ad_content!!.visibility = View.GONE
            }
        }
    }

    fun bindListeners() {
        // The back icon and the data-detail area get their listeners here, with the activity
        // passed in so the listeners can act on it.
        findViewById<ImageView>(com.jalrarix.walke.R.id.iv_back).setOnClickListener(CloseClickListener(this))
        findViewById<RelativeLayout>(com.jalrarix.walke.R.id.rl_data_detail).setOnClickListener(
            DetailHideClickListener(this)
        )

    }

    /**
     * Clears the list first so a repeated render replaces the rows rather than appending a second
     * copy. Requires obveVioBean to be set.
     */
    fun renderMotionList() {
        findViewById<LinearLayout>(com.jalrarix.walke.R.id.ll_motion).removeAllViews()
        var i = 0
        // The size is read once before the loop. The loop body only changes item notes, so the
        // count does not change during iteration.
        var length = obveVioBean!!.sportsClockInList.size
        while (i < length) {
            // An empty note is replaced with the current time in milliseconds as a string. This
            // writes into obveVioBean, so later renders see the filled value.
            if (TextUtils.isEmpty(obveVioBean!!.sportsClockInList.get(i).note)) {
                obveVioBean!!.sportsClockInList.get(i).note = System.currentTimeMillis().toString()
            }
            addMotionItem(
                obveVioBean!!.sportsClockInList.get(i),
                i != obveVioBean!!.sportsClockInList.size - 1
            )
            i++
        }
    }

    fun fetchObveVioData() {
        // Sends an empty parameter map. Success is delivered to SportDataConsumer with this
        // activity, and errors go to IgnoreErrorAction.INSTANCE.
        EntryRepository().getEntries(HashMap<String, String>())
            .subscribe(SportDataConsumer<Any>(this), IgnoreErrorAction.INSTANCE)
    }

    /**
     * Rows are appended in call order, so list order equals the order of sportsClockInList.
     * Requires UserSession.instance.userInfo to be non-null.
     */
    fun addMotionItem(item: SignInInfo.SportsClockIn, showLine: Boolean) {
        val motionView =
            LayoutInflater.from(this).inflate(R.layout.view_motion, null)
        val iconView = motionView.findViewById<ImageView>(R.id.iv_motion_icon)
        val titleView = motionView.findViewById<TextView>(R.id.tv_motion_title)
        val goldNumView = motionView.findViewById<TextView>(R.id.tv_motion_gold_num)
        val desView = motionView.findViewById<TextView>(R.id.tv_motion_des)
        val buttonView = motionView.findViewById<TextView>(R.id.tv_motion_button)
        val progressBar = motionView.findViewById<ProgressBar>(R.id.pb_motion_process)
        val processView = motionView.findViewById<TextView>(R.id.tv_motion_process)

        val line: View = motionView.findViewById<View>(R.id.line)
        if (showLine) {
            line.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the last row keeps the divider's space and every row
            // has the same height.
            line.visibility = View.INVISIBLE
        }
        goldNumView.text =
            "+" + CoinCalculator.calculate(
                UserSession.instance.userInfo!!.point.toLong(),
                UserSession.instance.userInfo!!.startDoublePoint,
                item.point.toLong()
            )
        // max is set before progress so the progress value is checked against this item's total.
        // For completeNumber 2 and total 5, the bar is 2/5 full and the label reads "2/5".
        progressBar.max = item.total
        progressBar.progress = item.completeNumber
        processView.text = item.completeNumber.toString() + "/" + item.total

        //运动类型 1平板支撑#2散步#3打乒乓球#4打羽毛球#5喝水
        when (item.type) {
            1 -> {
                iconView.setImageResource(R.drawable.icon_earn_gold_basketball)
                titleView.text = "平板支撑"
                desView.text = "坚持1分钟，促进血液循环"
            }

            2 -> {
                iconView.setImageResource(R.drawable.icon_earn_gold_swim)
                titleView.text = "散步"
                desView.text = "饭后百步走，提神醒脑"
            }

            3 -> {
                iconView.setImageResource(R.drawable.icon_earn_gold_pingpang)
                titleView.text = "打乒乓球"
                desView.text = "工作之余动一动，缓解压力"
            }

            4 -> {
                iconView.setImageResource(R.drawable.icon_earn_gold_badminton)
                titleView.text = "打羽毛球"
                desView.text = "坚持运动出汗，强身健体"
            }

            5 -> {
                iconView.setImageResource(R.drawable.icon_earn_gold_water)
                titleView.text = "喝水"
                desView.text = "每天8杯水，多喝多健康"
            }
        }
        //打卡完成后显示已完成
        if (item.completeNumber >= item.total) {
            TextViewUtils.disableButton(buttonView)
            buttonView.text = "已完成"
            buttonView.setTextColor(this.resources.getColor(R.color.c999999))
            buttonView.setBackgroundResource(R.drawable.bg_earn_gold_gray)
        } else {
            // Status 0 and 1 keep the button disabled, and status 1 also starts the countdown.
            // Status 2 enables it. Any other status leaves the button as inflated, but it still
            // receives the click listener.
            when (item.status) {
                0 -> {
                    TextViewUtils.disableButton(buttonView)
                    buttonView.text = "做运动"
                    buttonView.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
                }

                1 -> {
                    TextViewUtils.disableButton(buttonView)
                    startCountdown(item, buttonView)
                    buttonView.setBackgroundResource(R.drawable.bg_earn_gold_gray)
                }

                2 -> {
                    TextViewUtils.enableButton(buttonView)
                    buttonView.text = "立即领取"
                    buttonView.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
                }
            }

            // The button, bar and label are wrapped in Ref.ObjectRef holders before being handed
            // to SportPointClickListener, so the listener works on this row's own views.
            buttonView.setOnClickListener(
                SportPointClickListener(
                    this,
                    item,
                    Ref.ObjectRef<Any?>().apply { element = buttonView },
                    Ref.ObjectRef<Any?>().apply { element = progressBar },
                    Ref.ObjectRef<Any?>().apply { element = processView }
                )
            )
        }

        findViewById<LinearLayout>(com.jalrarix.walke.R.id.ll_motion).addView(motionView)
    }

    fun startCountdown(item: SignInInfo.SportsClockIn, buttonView: TextView) {
        // Example: timeSlot 125 gives minutes "2" and seconds "5", padded to "02:05". timeSlot 600
        // gives "10:00". At 6000 or more, minutes have three digits and are not padded.
        var secondsRemaining: Int = item.timeSlot
        var minutes = (secondsRemaining / 60).toString()
        var seconds = (secondsRemaining % 60).toString()
        if (minutes.length == 1) {
            minutes = "0" + minutes
        }
        if (seconds.length == 1) {
            seconds = "0" + seconds
        }
        if (secondsRemaining > 0) {
            buttonView.setBackgroundResource(R.drawable.bg_earn_gold_gray)
            buttonView.text = minutes + ":" + seconds
            // Posted on the button itself, so SportCountdownRunnable runs on the UI thread about
            // one second later with the same item and button.
            buttonView.postDelayed(SportCountdownRunnable(this, item, buttonView), 1000)
        } else {
            // When the time runs out, the item itself is switched to status 2. A later re-render
            // of the same data therefore goes straight to the enabled claim button.
            item.status = 2
            buttonView.text = "立即领取"
            TextViewUtils.enableButton(buttonView)
            buttonView.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
        }
    }

    fun postRequest(
        path: String,
        map: HashMap<String, String>,
        callback: ObveVioFragment.ResultCallback
    ) {
        // The form post's success result is wrapped in SportDataCallback together with the
        // caller's callback; errors go to SilentErrorAction.INSTANCE.
        ServiceApi.postFormBean(path, map)
            .subscribe(SportDataCallback<Any>(this, callback), SilentErrorAction.INSTANCE)
    }


    /**
     * 金币奖励弹窗
     *
     * @param doublePointDetail 获取的金币信息
     */
    fun showRewardDialog(
        doublePointDetail: DoublePointDetail,
        isShowAd: Boolean,
        callback: ObveVioFragment.DoneCallback
    ) {
        val mdialog = Dialog(this, R.style.ADDialogStyle)
        val windowView =
            LayoutInflater.from(this).inflate(R.layout.dialog_storm_success, null)
        val iv_gift: ImageView = windowView.findViewById<ImageView>(R.id.iv_gift)
        val iv_x2: ImageView = windowView.findViewById<ImageView>(R.id.iv_x2)
        val tv_content: TextView = windowView.findViewById<TextView>(R.id.tv_gift_des)
        val tv_openBox: TextView = windowView.findViewById<TextView>(R.id.tv_button)
        val tv_more: TextView = windowView.findViewById<TextView>(R.id.tv_my_gold)
        val tv_countdown: TextView = windowView.findViewById<TextView>(R.id.tv_countdownNum)
        val iv_close: ImageView = windowView.findViewById<ImageView>(R.id.iv_close)
        // Stored in the activity's field rather than a local, so each new dialog replaces the
        // reference held by the activity.
        fl_ad_content = windowView.findViewById(R.id.fl_ad_content)
        val iv_luck_light: View = windowView.findViewById<View>(R.id.iv_light)
        TextViewUtils.startLightAnimation(iv_luck_light)
        val delay = 4
        val timer = Timer()
        // One holder is shared by the tick task and both click listeners, so each of them works on
        // the same Timer instance.
        val timerRef = Ref.ObjectRef<Timer>().apply { element = timer }
        val countdownTimerTask = SportTickTask(
            this, Ref.IntRef().apply { element = delay }, tv_countdown, doublePointDetail,
            tv_openBox, iv_close, timerRef
        )
        // The first tick runs immediately and then one runs every 1000 ms, starting from the
        // IntRef value of 4 on a background Timer thread.
        timer.schedule(countdownTimerTask, 0, 1000)
        //关闭按钮
        iv_close.setOnClickListener(
            SportDialogClickListener(
                this,
                countdownTimerTask,
                timerRef,
                mdialog,
                isShowAd
            )
        )
        iv_gift.setImageResource(R.drawable.icon_big_gold)
        tv_content.text = Html.fromHtml(
            "恭喜获得" + "<font color='#FFED54'>" + doublePointDetail.receivePoint + "</font>"
                    + "金币"
        )

        //开心收下
        tv_openBox.setOnClickListener(
            SportRewardClickListener(
                this,
                doublePointDetail,
                countdownTimerTask,
                timerRef,
                mdialog,
                callback,
                isShowAd
            )
        )
        // Doubling is offered only when accessDoublePoint is 1 and ads are enabled; in every other
        // case the button stays a plain collect button.
        if (!(doublePointDetail.accessDoublePoint == 1 && AdShowConfig.isShowAd())) {
            tv_openBox.setBackgroundResource(R.drawable.bg_round_gray_20)
            // This must come after setOnClickListener, because on Android setting a click listener
            // makes the view clickable again.
            tv_openBox.isClickable = false
            tv_openBox.text = "开心收下"
            iv_x2.visibility = View.GONE
        } else {
            tv_openBox.text = "奖励翻倍"
            iv_x2.visibility = View.VISIBLE
            TextViewUtils.enableButton(tv_openBox)
            tv_openBox.setBackgroundResource(R.drawable.bg_luck_rule_button)
        }
        tv_more.text = doublePointDetail.point.toString() + "≈" + doublePointDetail.money + "元"
        tv_countdown.text = "3"
        if (AdShowConfig.isShowAd()) {
            val appSlotIdExpress1_1 = popFeedAdId.toString()
            val uuid = UUID.randomUUID().toString()
            // Each dialog ad load uses its own new UUID and popFeedAdId as the slot, separate from
            // the page ad.
            AdManager.loadExpressAd(this, appSlotIdExpress1_1, uuid, fl_ad_content, "")
        } else {
            fl_ad_content.setVisibility(View.GONE)
        }
        mdialog.setOnDismissListener(DialogDismissListener(tv_openBox))
        mdialog.setContentView(windowView)
        mdialog.setOnShowListener(DialogFullScreenListener4(mdialog))
        mdialog.setCanceledOnTouchOutside(false)
        // With both cancel paths off, back and outside taps do nothing. The dialog closes only
        // through the close or reward listeners.
        mdialog.setCancelable(false)
        // The show is delayed 150 ms through mainHandler, so onDestroy clearing that handler stops
        // a dialog that has not appeared yet.
        mainHandler.postDelayed(ShowDialogTask(this, mdialog), 150)
    }

    companion object {
        @JvmStatic
        fun getMainHandler(activity: SportActivity): Handler = activity.mainHandler

        @JvmStatic
        fun getSignInInfo(activity: SportActivity): SignInInfo? = activity.obveVioBean

        @JvmStatic
        fun setObveVioBean(activity: SportActivity, bean: SignInInfo?) {
            activity.obveVioBean = bean
        }

        @JvmStatic
        fun setDetailClosed(activity: SportActivity, closed: Boolean) {
            activity.detailClosed = closed
        }

        @JvmStatic
        fun refreshData(activity: SportActivity) = activity.fetchObveVioData()

        @JvmStatic
        fun callRenderMotionList(activity: SportActivity) = activity.renderMotionList()

        @JvmStatic
        fun callStartCountdown(activity: SportActivity, item: SignInInfo.SportsClockIn, buttonView: TextView) =
            activity.startCountdown(item, buttonView)

        @JvmStatic
        fun callPostRequest(
            activity: SportActivity,
            path: String,
            map: HashMap<String, String>,
            callback: ObveVioFragment.ResultCallback
        ) = activity.postRequest(path, map, callback)

        @JvmStatic
        fun showObveVioDialog(
            activity: SportActivity,
            detail: DoublePointDetail,
            isShowAd: Boolean,
            callback: ObveVioFragment.DoneCallback
        ) = activity.showRewardDialog(detail, isShowAd, callback)
    }
}
