/*
 * Drives the home screen: it shows today's step count with derived distance, time and calorie
 * figures, a weekly step chart, a step-to-gold exchange button, four reward slots, a feed ad and
 * two countdowns. Step data comes from a bound StepService that MessengerPingTask polls every 500
 * ms, and replies reach handleMessage, which calls showSteps, loadHistory and updateChart.
 * MainFragmentPresenter does the requests and calls back through the MainFragmentView overrides
 * such as updateAfterReward, updateRandomItem and startDoubleCountdown. onViewCreated must create
 * the presenter and bind views before listeners and refreshes run. onDestroy cancels the three
 * Timers, unbinds the service and unregisters from EventBus.
 */
package com.jalrarix.walke.view.fragment

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.jallenia.enums.ApplicationEnum
import com.jallenia.enums.RandomTypeEnum
import com.jallenia.presenter.MainFragmentPresenter
import com.jallenia.util.BDAdUtil
import com.jallenia.util.TuiaRequestUtil
import com.jallenia.view.activity.WebViewActivity
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseFragment
import com.jalrarix.walke.step.service.StepService
import com.jalrarix.walke.view.activity.ClockInActivity
import com.jalrarix.walke.view.activity.GuaGuaActivity
import com.jalrarix.walke.view.activity.MainActivity
import com.jalrarix.walke.view.activity.RaceActivity
import com.jalrarix.walke.view.activity.RemoveRedActivity
import com.jalrarix.walke.view.activity.WithDrawActivity
import com.jalrarix.walke.view.weight.LineChartView
import com.csxx.walker.R
import lib.common.ad.AdPolicy
import lib.common.ad.listener.FeedAdCallback
import app.log.AppConfig2
import lib.common.data.model.DownloadEarnEvent
import com.jalrarix.walke.model.bean.ObveVioBean as EarnGoldBean
import lib.core.data.bean.EarnGoldEvent
import lib.common.data.model.StartDoubleEvent
import app.sign.model.StartUseEvent
import app.ads.LoginManager
import lib.common.helper.PermissionUtil
import app.ads.AdShowConfig as AdPool
import app.ads.UserSession as UserInfoManager
import lib.common.mvp.view.MainFragmentView
import lib.common.step.StepHistory
import lib.common.step.bean.StepHistoryBean
import app.core.random.model.RandomDataBean
import app.ads.AdContainerHelper
import lib.core.util.ClickHelper
import ads.mediation.CoinCalculator as MoneyUtil
import ads.mediation.ToastUtil
import ads.mediation.TextViewUtils as ViewUtil
import lib.extra.withdraw.timer.WithdrawCountdown
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * 主界面
 */
class MainFragment : BaseFragment(), Handler.Callback, MainFragmentView {

    /**
     * Kept across view recreations: onCreateView inflates it once and returns the same instance
     * afterwards.
     */
    private var rootView: View? = null
    private lateinit var timerText: TextView
    /**
     * When the service connects, any earlier polling task and timer are cancelled first, so a
     * reconnect does not leave two pollers running. A new Timer then pings through the service
     * binder at once and every 500 ms after that.
     */
    private val stepServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
            stepTask?.cancel()
            stepTimer?.cancel()
            stepTimer = Timer()
            stepTask = MessengerPingTask(serviceBinder, this@MainFragment)
            stepTimer?.schedule(stepTask, 0L, 500L)
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }
    private var countdownTask: TimerTask? = null
    private var countdownTimer: Timer? = null
    /**
     * Seconds left in the withdraw countdown. restartCountdown sets it, and CountdownTask
     * decrements it once per tick on the UI thread.
     */
    private var countdownSeconds = 0L
    lateinit var presenter: MainFragmentPresenter
    private lateinit var timerLayout: RelativeLayout
    private var withdrawIcon: ImageView? = null
    private lateinit var idiomLayout: RelativeLayout
    private lateinit var huaweiLayout: RelativeLayout
    private var doubleFrame: FrameLayout? = null
    /**
     * Time of the last feed-ad request or load. Once adShown is true, loadAd uses it to allow at
     * most one request per 30 seconds.
     */
    private var lastAdTime: Long = 0

    private var goldText: TextView? = null
    private var moneyText: TextView? = null

    /**
     * Slot views in index order topGold3, topGold1, topGold2, topTurntable. Index i pairs with
     * topFrames[i] and randomDataList[i], so the lists must keep the same order.
     */
    private var topGoldTexts = ArrayList<TextView>()
    /**
     * Ad containers aligned by index with topGoldTexts. For each slot, updateAfterReward shows
     * either the text view or this frame.
     */
    private var topFrames = ArrayList<FrameLayout>()
    private lateinit var topGold1: TextView
    private lateinit var topGold2: TextView
    private lateinit var topGold3: TextView
    private lateinit var topTurntable: TextView
    private lateinit var topFrame1: FrameLayout
    private lateinit var topFrame2: FrameLayout
    private lateinit var topFrame3: FrameLayout
    private lateinit var topFrame4: FrameLayout

    private lateinit var stepDataLayout: LinearLayout
    /**
     * Reward slot data from the presenter, indexed by slot position. It must hold at least four
     * entries before initListeners' handlers or updateAfterReward run, or the !! index lookups
     * throw.
     */
    private var randomDataList: List<RandomDataBean>? = null
    private var leftTopLayout: LinearLayout? = null
    private var doublingLayout: LinearLayout? = null
    private lateinit var h5Frame: FrameLayout
    private var startDoubleLayout: LinearLayout? = null
    private var todayStepNum: TextView? = null
    private lateinit var todayCourse: TextView
    private lateinit var todayHour: TextView
    private lateinit var todayMin: TextView
    private lateinit var todayPower: TextView
    private lateinit var getGoldText: TextView
    private var downloadText: TextView? = null
    private lateinit var raceLayout: RelativeLayout
    private lateinit var dataDetailLayout: RelativeLayout
    private lateinit var scrollChartView: LineChartView
    /**
     * False until the first loadAd request, and while it is false loadAd skips the 30 second
     * throttle. A day change sets it back to false.
     */
    private var adShown: Boolean = false

    /**
     * Step history rows, refilled by loadHistory and matched by date in updateChart.
     */
    private val historyList = mutableListOf<StepHistoryBean>()

    /**
     * True while scrollChartView is shown in place of dataDetailLayout.
     */
    private var chartVisible: Boolean = false

    private var stepTimer: Timer? = null
    private var doublingTask: TimerTask? = null
    private lateinit var horizontalScroll: LinearLayout
    private lateinit var collectLayout: LinearLayout
    private var doublingTimer: Timer? = null
    /**
     * Result of bindService. onDestroy unbinds only when it is true.
     */
    private var serviceBound = false
    /**
     * Reply target for the service pings. Handler(this) uses the Looper of the thread that
     * constructs the fragment and routes replies to handleMessage.
     */
    private val messenger = Messenger(Handler(this))
    /**
     * Set at the end of onViewCreated. setUserVisibleHint does nothing until then, because
     * presenter and the views are lateinit and not yet assigned.
     */
    private var viewCreated: Boolean = false
    /**
     * Token seen last. onResume reloads data when the current token differs from it.
     */
    private var lastUserId: String = ""
    /**
     * Day key from LoginManager.getToday seen last. A different value in onResume or
     * setUserVisibleHint triggers the daily refresh and AdPolicy.resetDaily.
     */
    private var lastDayKey: String = ""
    /**
     * Landing URL from the last TuiaRequestUtil.requestAd reply for slot subtypes 2, 3 and 4, with
     * userId appended. The first click on such a slot uses it and clears it. When it is empty, the
     * click calls openHuawei instead.
     */
    private var pendingUrl: String = ""
    /**
     * Click-report URL from the same reply. The next slot click sends it once with
     * TuiaRequestUtil.get2 and then clears it.
     */
    private var pendingReportUrl: String = ""

    private var stepTask: TimerTask? = null

    /**
     * Starts as a hidden placeholder View so initListeners always has a target. populateCollect
     * replaces it with the type 5 tile when ads are enabled.
     */
    private lateinit var downloadView: View

    /**
     * Shared countdown counter. startDoubleCountdown sets it and StepTimerTask decrements it once
     * a second; getStepTarget and setStepTarget read and write this same value.
     */
    private var stepCount = 0

    fun getStepTarget(): Int {

        return stepCount
    }

    fun setStepTarget(stepTarget: Int) {
        this.stepCount = stepTarget
    }

    /**
     * Must run before initListeners and any refresh, because it assigns the lateinit views. It
     * also fills topFrames and topGoldTexts in matching slot order.
     */
    fun bindViews(inflate: View) {

        // Placeholder, so downloadView is set even when populateCollect is not called.
        downloadView = View(requireContext())
        idiomLayout = inflate.findViewById(R.id.rl_idiom)
        huaweiLayout = inflate.findViewById(R.id.rl_huawei)

        val rl_money = inflate.findViewById<RelativeLayout>(R.id.rl_money)
        val tv_can_get_gold = inflate.findViewById<TextView>(R.id.tv_can_get_gold)
        val tv_mark_center = inflate.findViewById<TextView>(R.id.tv_mark_center)
        val tv_mark_end = inflate.findViewById<TextView>(R.id.tv_mark_end)
        val tv_step_des = inflate.findViewById<TextView?>(R.id.tv_step_des)
        leftTopLayout = inflate.findViewById(R.id.ll_left_top)
        withdrawIcon = inflate.findViewById(R.id.iv_withdraw)
        goldText = inflate.findViewById(R.id.tv_gold)
        moneyText = inflate.findViewById(R.id.tv_money)
        doubleFrame = inflate.findViewById(R.id.fl_double)
        startDoubleLayout = inflate.findViewById(R.id.ll_start_double)
        doublingLayout = inflate.findViewById(R.id.ll_doubling)
        topFrame1 = inflate.findViewById(R.id.fl_top_1)
        topFrame2 = inflate.findViewById(R.id.fl_top_2)
        topFrame3 = inflate.findViewById(R.id.fl_top_3)
        topFrame4 = inflate.findViewById(R.id.fl_top_4)
        // Added in the order 3, 1, 2, 4 to line up with topGoldTexts below, so index i in both
        // lists is the same slot.
        topFrames.add(topFrame3)
        topFrames.add(topFrame1)
        topFrames.add(topFrame2)
        topFrames.add(topFrame4)
        horizontalScroll = inflate.findViewById(R.id.hscro)
        h5Frame = inflate.findViewById(R.id.fl_h5)
        raceLayout = inflate.findViewById(R.id.rl_race)
        timerLayout = inflate.findViewById(R.id.rl_timer)
        timerText = inflate.findViewById(R.id.tv_timer)
        downloadText = inflate.findViewById(R.id.tv_download)
        collectLayout = inflate.findViewById(R.id.ll_collect)
        horizontalScroll.visibility = View.VISIBLE
        collectLayout.visibility = View.VISIBLE
        stepDataLayout = inflate.findViewById(R.id.ll_step_data)
        val scrollView = inflate.findViewById<ScrollView>(com.kwad.sdk.R.id.scrollView)
        val stormLayout = inflate.findViewById<LinearLayout>(R.id.ll_storm)
        topGold1 = inflate.findViewById(R.id.tv_top_gold1)
        topGold2 = inflate.findViewById(R.id.tv_top_gold2)
        topGold3 = inflate.findViewById(R.id.tv_top_gold3)
        topTurntable = inflate.findViewById(R.id.iv_top_turntable)
        val scrollLayout: LinearLayout = inflate.findViewById(R.id.ll_storm_check)
        topGoldTexts.clear()
        topGoldTexts.run {
            add(topGold3)
            add(topGold1)
            add(topGold2)
            add(topTurntable)
        }
        todayStepNum = inflate.findViewById(R.id.tv_today_step_num)
        getGoldText = inflate.findViewById(R.id.tv_getgold)
        todayCourse = inflate.findViewById(R.id.tv_today_step_course)
        todayHour = inflate.findViewById(R.id.tv_today_hour)
        todayMin = inflate.findViewById(R.id.tv_today_min)
        todayPower = inflate.findViewById(R.id.tv_today_step_power)
        dataDetailLayout = inflate.findViewById(R.id.rl_data_detail)
        scrollChartView = inflate.findViewById(R.id.scroll_chart_main)
        ll_ad_content = inflate.findViewById(R.id.ll_ad_content)
        // With ads enabled, this shows the feature entries, builds the tile row and loads a
        // floating icon ad into h5Frame. Otherwise it hides them, and getGoldText goes INVISIBLE
        // so it keeps its layout space.
        if (AdPool.isEnabled(MyApplication.context!!)) {
            populateCollect()
            ViewUtil.startBounceAnimation(raceLayout)
            raceLayout.visibility = View.VISIBLE
            idiomLayout.visibility = View.VISIBLE
            huaweiLayout.visibility = View.VISIBLE
            getGoldText.visibility = View.VISIBLE
            doubleFrame?.visibility = View.VISIBLE
            leftTopLayout?.visibility = View.VISIBLE
            startDoubleLayout?.visibility = View.VISIBLE
            val loadActivityConfig =
                ApplicationEnum.getJMRED(MyApplication.context!!.packageName)
            BDAdUtil.loadFloatIconAd(loadActivityConfig, requireActivity(), h5Frame)
            h5Frame.visibility = View.VISIBLE
        } else {
            raceLayout.visibility = View.GONE
            idiomLayout.visibility = View.GONE
            huaweiLayout.visibility = View.GONE
            getGoldText.visibility = View.INVISIBLE
            doubleFrame?.visibility = View.GONE
            leftTopLayout?.visibility = View.GONE
        }
        downloadView.visibility = View.GONE


    }

    /**
     * 步数换算成公里
     */
    fun formatDistance(step: Int): String {
        // Multiplies steps by 0.6 and divides by 1000, printed with two decimals in the default
        // locale. For example, 10000 steps gives 6000, then "6.00".
        val distanceMeters = step.toDouble() * 0.6
        return String.format("%.2f", distanceMeters / 1000.0)
    }


    /**
     * 加载历史数据
     */
    fun loadHistory() {
        // Cleared first, so repeated calls replace the history rows rather than append to them.
        historyList.clear()
        val historyDataList = StepHistory.getHistoryDataList(MyApplication.context!!)

        historyList.addAll(historyDataList)
    }

    fun formatHour(step: Int): String {
        // Whole hours from step * 0.6 / 3600, truncated and padded to two digits. For example,
        // 10000 steps gives 6000 / 3600 = 1.67, shown as "01".
        val hour = (step.toDouble() * 0.6 / 60.0 / 60.0).toInt()
        return if (hour < 10) "0$hour" else hour.toString()
    }

    fun formatMinute(step: Int): String {
        // Minutes within the hour: step * 0.6 / 60, modulo 60, truncated and padded. For example,
        // 10000 steps gives 100 minutes, and 100 % 60 = 40, shown as "40".
        val min = (step.toDouble() * 0.6 / 60.0 % 60.0).toInt()
        return if (min < 10) "0$min" else min.toString()
    }

    fun formatCalories(step: Int): String {
        // Computes step * 0.6 / 60 * 200 / 60 and truncates. For example, 10000 steps gives 100 *
        // 200 / 60 = 333.3, shown as "333".
        return (((step.toDouble() * 0.6) / 60.0 * 200.0) / 60.0).toInt().toString()
    }

    /**
     * Requires bindViews and presenter to be set. Several handlers cast activity to MainActivity,
     * so the fragment must be hosted there.
     */
    fun initListeners() {
        // Same action as the type 5 tile click in populateCollect: it switches MainActivity to tab
        // 1 and posts DownloadEarnEvent.
        ClickHelper.onClick(downloadView) {
            (activity as MainActivity).switchTab(1)
            EventBus.getDefault().post(DownloadEarnEvent())
        }
        ClickHelper.onClick(idiomLayout) {
            (activity as MainActivity).openIdiom()
        }
        ClickHelper.onClick(huaweiLayout) {
            (activity as MainActivity).openHuawei()
        }
        withdrawIcon?.let { icon ->
            ClickHelper.onClick(icon) {
                val intent = Intent(context, WithDrawActivity::class.java)
                startActivity(intent)
            }
        }
        ClickHelper.onClick(raceLayout) {
            val intent = Intent(getContext(), RaceActivity::class.java)
            startActivity(intent)
        }
        doubleFrame?.let { frame ->
            ClickHelper.onClick(frame) {
                presenter.startDouble(activity)
            }
        }
        // One handler per slot. The subtype is read at click time, so changes made later by
        // updateRandomItem or the ad callbacks apply to later clicks.
        for (i in 0 until topGoldTexts.size) {

            ClickHelper.onClick(topGoldTexts[i]) {
                // Subtypes 2 to 4 use the URL prefetched in updateAfterReward, and 5 and 6 open
                // their activities. Other subtypes only reach the presenter call below.
                when (randomDataList!![i].subType) {

                    2, 3, 4 -> {
                        // The click is reported only if a URL is pending, and that URL is then
                        // opened once. Both fields are cleared, so the next click needs a new
                        // prefetch.
                        if (pendingUrl != "") {
                            if (pendingReportUrl != "") {
                                TuiaRequestUtil.get2(pendingReportUrl)
                                pendingReportUrl = ""
                            }
                            val intent: Intent = Intent(activity, WebViewActivity::class.java)
                            intent.putExtra("url", pendingUrl)
                            activity?.startActivity(intent)
                            pendingUrl = ""
                        } else {
                            (activity as MainActivity).openHuawei()
                        }

                    }


                    5 -> {
                        val intent = Intent(activity, ClockInActivity::class.java)
                        startActivity(intent)
                    }

                    6 -> {
                        val intent = Intent(activity, GuaGuaActivity::class.java)
                        startActivity(intent)
                    }
                }
                // Runs for every subtype after the navigation above. It passes the slot index and
                // the walkData target, not this fragment's stepCount.
                presenter.onTopGoldClick(
                    activity, i, randomDataList!![i], MyApplication.walkData.getStepTarget()
                )
            }
        }
        ClickHelper.onClick(getGoldText) {
            if (!AdPool.isEnabled(MyApplication.context!!)) return@onClick
            // canGet is today's total minus the steps already exchanged, capped by
            // maxExchangeStep. For example, if maxExchangeStep were 10000 with 12000 steps and
            // 3000 exchanged, canGet becomes 7000 and stepTotal 10000.
            var stepTotal = StepHistory.getStepTotal(MyApplication.context)
            val stepCountTemp = StepHistory.getCount(MyApplication.context)
            var canGet = stepTotal - stepCountTemp
            if (stepTotal > AppConfig2.maxExchangeStep) {
                canGet = AppConfig2.maxExchangeStep - stepCountTemp
                stepTotal = AppConfig2.maxExchangeStep
            }
            // Three outcomes: daily limit reached, too few new steps, or an exchange. After an
            // exchange, the presenter callback redraws with the capped total.
            if (stepCountTemp >= AppConfig2.maxExchangeStep) {
                ToastUtil.show(MyApplication.context!!, "今日已达上线")
            } else if (canGet < AppConfig2.minExchangeStep) {
                ToastUtil.show(MyApplication.context!!, "多多运动，赚取更多金币")
            } else {
                presenter.exchangeGold(activity, canGet, stepTotal) {
                    showSteps(stepTotal)
                }
            }

        }
        // The three chart handlers keep chartVisible equal to whether scrollChartView is showing.
        // The detail panel opens the chart, the chart closes itself, and the step-data block
        // toggles between the two.
        ClickHelper.onClick(dataDetailLayout) {
            chartVisible = true
            dataDetailLayout.visibility = View.GONE
            scrollChartView.visibility = View.VISIBLE
        }
        ClickHelper.onClick(scrollChartView) {
            chartVisible = false
            dataDetailLayout.visibility = View.VISIBLE
            scrollChartView.visibility = View.GONE
        }
        ClickHelper.onClick(stepDataLayout) {
            if (chartVisible) {
                dataDetailLayout.visibility = View.VISIBLE
                scrollChartView.visibility = View.GONE
            } else {
                dataDetailLayout.visibility = View.GONE
                scrollChartView.visibility = View.VISIBLE
            }
            chartVisible = !chartVisible
        }

        ClickHelper.onClick(timerLayout) {
            val intent = Intent(getContext(), WithDrawActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * Starts the step service only when PermissionUtil reports the permission. Otherwise it does
     * nothing and does not request the permission.
     */
    fun checkPermission() {
        val context = requireContext()

        if (PermissionUtil.hasPermission(context)) {

            startStepService()
        }
    }

    /**
     * 顶部金币动画，其余的一秒后开始
     */
    fun showTopGold() {
        // These four views animate at once. The other four start after 1000 ms through postDelayed
        // on topGold3's Handler, which staggers the float animations.
        ViewUtil.startFloatAnimation(topGold1)
        ViewUtil.startFloatAnimation(topGold2)
        ViewUtil.startFloatAnimation(topFrame1)
        ViewUtil.startFloatAnimation(topFrame2)
        topGold3.postDelayed({
            hideTopGoldLater()
        }, 1000)
    }

    /**
     * Second half of the stagger started by showTopGold.
     */
    private fun hideTopGoldLater() {
        ViewUtil.startFloatAnimation(topGold3)
        ViewUtil.startFloatAnimation(topTurntable)
        ViewUtil.startFloatAnimation(topFrame3)
        ViewUtil.startFloatAnimation(topFrame4)


    }


    /**
     * Throttle trace: the first call has adShown false, so it skips the time check and loads. If
     * that load fails, the retry finds lastAdTime older than 30 s, stamps it and loads again. A
     * second failure within 30 s returns early, so failures retry at most once per 30 s.
     * onAdLoaded also stamps lastAdTime.
     */
    fun loadAd() {
        if (!AdPool.isEnabled(MyApplication.context!!)) return


        if (adShown) {
            if (System.currentTimeMillis() - lastAdTime < 30000L) return
            lastAdTime = System.currentTimeMillis()
        }
        // Checked before adShown is set, so a detached fragment leaves adShown unchanged and the
        // MainActivity cast below always has an activity.
        if (!isAdded) return
        adShown = true
        (activity as MainActivity).loadFeedAd(ll_ad_content, false,
            object : FeedAdCallback {
                override fun onAdLoaded(ad: TTNativeAd) {
                    lastAdTime = System.currentTimeMillis()
                    // The previous ad is removed, and the new express view is detached from any
                    // old parent before it is added, because a View can have only one parent.
                    ll_ad_content?.removeAllViews()
                    AdContainerHelper.detachFromParent(ad.expressView)
                    ll_ad_content?.addView(ad.expressView)
                    ll_ad_content?.let { AdContainerHelper.refreshContainer(it) }
                }

                override fun onRenderFail(adView: View) {
                    loadAd()
                }

                override fun onLoadFail() {
                    loadAd()
                }
            })

    }

    /**
     * 功能入口列表
     */
    fun populateCollect() {
        // Rebuilds the tile row by removing existing tiles and adding types in the order 4, 0, 2,
        // 1, 5. collectLayout is filled from bindViews only when AdPool.isEnabled is true at bind
        // time.
        horizontalScroll.visibility = View.VISIBLE
        collectLayout.removeAllViews()
        ArrayList<Int>()

        val types = if (AdPool.isEnabled(MyApplication.context!!)) listOf(4, 0, 2, 1, 5) else listOf(4, 0, 2, 1, 5)
        types.forEach { type ->
            val item = LayoutInflater.from(context).inflate(R.layout.ll_item_collect, null)
            var ll_container = item.findViewById<FrameLayout>(R.id.fl_container)
            var tv_des = item.findViewById<TextView>(R.id.tv_des)
            // Width 0 with weight 1 makes LinearLayout split the row equally, so the five tiles
            // share the width evenly.
            item.layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )

            when (type) {

                0 -> {
                    ll_container.setBackgroundResource(R.drawable.icon_guagua_main)

                    tv_des.text = "刮刮乐"
                }

                1 -> {
                    ll_container.setBackgroundResource(R.drawable.icon_zhuanzhuan_main)
                    tv_des.text = "拆红包"
                }

                2 -> {
                    ll_container.setBackgroundResource(R.drawable.icon_main_sport)
                    tv_des.text = "做运动"
                }

                3 -> {
                    ll_container.setBackgroundResource(R.drawable.icon_maain_fuli)
                    tv_des.text = "邀请有礼"
                }

                4 -> {
                    ll_container.setBackgroundResource(R.drawable.icon_main_clockin)
                    tv_des.text = "早晚打卡"
                }

                5 -> {
                    ll_container.setBackgroundResource(R.drawable.icon_download_ad)
                    tv_des.text = "下载赚"
                    // Keeps a reference to this tile, so the handler initListeners sets on
                    // downloadView lands here when bindViews built the row first.
                    downloadView = item
                    if (AdPool.isEnabled(MyApplication.context!!)) item.visibility = View.VISIBLE else item.visibility =
                        View.GONE
                }


            }
            // Click targets per type. Type 5 does the same as the downloadView handler.
            ClickHelper.onClick(item) {
                when (type) {
                    0 -> startActivity(Intent(activity, GuaGuaActivity::class.java))
                    1 -> startActivity(Intent(activity, RemoveRedActivity::class.java))
                    2 -> startActivity(Intent(activity, RaceActivity::class.java))
                    4 -> startActivity(Intent(activity, ClockInActivity::class.java))
                    5 -> {
                        (activity as MainActivity).switchTab(1)
                        EventBus.getDefault().post(DownloadEarnEvent())
                    }
                }
            }
            collectLayout.addView(item)
        }
    }

    /**
     * Shows slot it again by setting its state back to 0, then redraws. updateRandomItem schedules
     * this call after its delay.
     */
    fun resetRandomItem(it: Int) {
        randomDataList!![it].state = 0
        updateAfterReward()
    }

    /**
     * A cancelled java.util.Timer or TimerTask cannot be scheduled again, so every call creates
     * fresh instances. That is what lets onResume restart the countdown after onPause cancelled
     * it. The timer is shown only when withdrawState is 0.
     */
    fun restartCountdown() {
        countdownTimer?.cancel()
        countdownTask?.cancel()
        countdownTimer = null
        countdownTask = null
        countdownTimer = Timer()
        countdownTask = CountdownTask()
        if (UserInfoManager.getUserInfo(MyApplication.context!!).withdrawState == 0) {
            if (!WithdrawCountdown.isFinished()) {
                // Remaining milliseconds become whole seconds. For example, 125900 ms gives 125,
                // first shown as 02:05.
                countdownSeconds = (WithdrawCountdown.getRemainingMillis() / 1000L)
                countdownTimer!!.schedule(countdownTask, 0L, 1000L)
            } else {
                countdownTimer?.cancel()
                countdownTask?.cancel()
                timerText.text = "请及时绑定微信提现0.3元"
            }

            // In this branch the layout is only ever shown, never hidden, so it keeps its previous
            // visibility when isShowTimer is false.
            if (WithdrawCountdown.isShowTimer()) {
                timerLayout.visibility = View.VISIBLE
            }


        } else {
            countdownTimer?.cancel()
            countdownTask?.cancel()
            timerLayout.visibility = View.GONE
        }

    }

    /**
     * Binds for the polling connection and also starts the service; a started service is not
     * destroyed when its last client unbinds. From API 26, startForegroundService is used, because
     * plain startService from the background is restricted there.
     */
    fun startStepService() {
        val stepServiceIntent = Intent(requireContext(), StepService::class.java)
        serviceBound = requireContext().bindService(
            stepServiceIntent,
            stepServiceConnection,
            Context.BIND_AUTO_CREATE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireContext().startForegroundService(stepServiceIntent)
        } else {
            requireContext().startService(stepServiceIntent)
        }

    }

    /**
     * Builds one value per day from LoginManager.getWeekDays: the step of each history row with
     * that date, or 0 when no row matches. A date matched by two rows adds two values, so stepList
     * has one entry per day only when dates are unique in historyList.
     */
    fun updateChart() {
        val stepList = arrayListOf<Int>()
        val dateList = LoginManager.getWeekDays()
        for (date in dateList) {
            var has = false
            for (bean in historyList) {
                if (bean.date == date) {
                    has = true
                    stepList.add(bean.step)
                }
            }
            if (!has) stepList.add(0)
        }
        var maxStep = 0
        // minStep starts at 0, so with non-negative steps the minimum passed on is 0. For example,
        // steps [0, 3200, 8000] give max "8000" and min "0".
        var minStep = 0
        for (step in stepList) {
            if (maxStep < step) maxStep = step
            if (minStep > step) minStep = step
        }
        val max = maxStep.toString()
        val min = minStep.toString()
        val ySteps = scrollChartView.getFundWeekYdata(max, min)
        scrollChartView.setChartData(dateList.toTypedArray(), ySteps, stepList.toIntArray())
    }

    /**
     * Stores the target in MyApplication.walkData, not in stepCount.
     */
    override fun saveStepTarget(stepTarget: Int) {
        MyApplication.walkData.setStepTarget(stepTarget)
    }

    @SuppressLint("SetTextI18n")
    fun showSteps(stepCount: Int) {
        val stepStr = stepCount.toString() + "步"
        setSpanSize(todayStepNum, stepStr, 16, stepStr.length - 1, stepStr.length)

        val courseStr = formatDistance(stepCount) + "公里"
        setSpanSize(todayCourse, courseStr, 11, courseStr.length - 2, courseStr.length)

        todayHour.text = formatHour(stepCount)
        todayMin.text = formatMinute(stepCount)
        val powerStr = formatCalories(stepCount) + "千卡"
        setSpanSize(todayPower, powerStr, 11, powerStr.length - 2, powerStr.length)

        // Same cap as the exchange click. For example, 8000 steps with 2000 already exchanged
        // leaves canGetTemp at 6000 if that is under the cap. At or above minExchangeStep, the
        // label offers MoneyUtil.calculate of half that amount, 3000, together with the user's
        // gold and goldRate.
        val stepCountTemp = StepHistory.getCount(MyApplication.context!!)
        var canGetTemp = stepCount - stepCountTemp
        if (stepCount > AppConfig2.maxExchangeStep) {
            canGetTemp = AppConfig2.maxExchangeStep - stepCountTemp


        }
        if (canGetTemp < AppConfig2.minExchangeStep) {
            ViewUtil.stopAnimation(getGoldText)
            getGoldText.text = "继续努力"

        } else {
            // Starts the scale animation only when none is attached, so the refresh after every
            // poll reply does not restart it.
            if (getGoldText.animation == null && AdPool.isEnabled(MyApplication.context!!)) ViewUtil.startScaleAnimation(
                getGoldText
            )
            val goldNum = UserInfoManager.getUserInfo(MyApplication.context!!).gold
            getGoldText.text = "兑换" + MoneyUtil.calculate(
                goldNum,
                UserInfoManager.getUserInfo(MyApplication.context!!).goldRate,
                canGetTemp.toLong() / 2
            ) + "金币"

        }

    }

    /**
     * start is inclusive and end exclusive. The size is in dp because the second AbsoluteSizeSpan
     * argument is true, and a null view is skipped.
     */
    fun setSpanSize(view: TextView?, stepStr: String, size: Int, start: Int, end: Int) {
        val stepNumSpan = SpannableString(stepStr)
        val span = AbsoluteSizeSpan(size, true)
        stepNumSpan.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        view?.text = stepNumSpan
    }

    @SuppressLint("SetTextI18n")
    override fun updateAfterReward() {

        if (!AdPool.isEnabled(MyApplication.context!!)) return
        goldText?.text = (UserInfoManager.getUserInfo(MyApplication.context!!).gold).toString()
        moneyText?.text =
            "≈" + (UserInfoManager.getUserInfo(MyApplication.context!!).money).toString() + "元"
        for (i in 0 until topGoldTexts.size) {
            val randomDataBean = randomDataList!![i]
            val view = topGoldTexts[i]
            val topFrame = topFrames[i]

            if (randomDataBean.state != null && randomDataBean.state == 1) {
                view.visibility = View.GONE
                topFrame.visibility = View.GONE
            } else {
                when (randomDataBean.type) {
                    1 -> {
                        view.visibility = View.VISIBLE
                        view.setBackgroundResource(R.drawable.bg_main_fragment_top_gold)
                        val goldNum = UserInfoManager.getUserInfo(MyApplication.context!!).gold
                        view.text = MoneyUtil.calculate(
                            goldNum,
                            UserInfoManager.getUserInfo(MyApplication.context!!).goldRate,
                            randomDataBean.gold.toLong()
                        ).toString()

                    }

                    2 -> {
                        view.visibility = View.VISIBLE
                        view.text = ""
                        view.setBackgroundResource(R.drawable.icon_main_remove_red)
                    }

                    3 -> {
                        view.text = ""
                        // Subtypes 7 and 8 use the ad frame in place of the text view.
                        if (randomDataBean.subType == 7 || randomDataBean.subType == 8) {
                            topFrame.visibility = View.VISIBLE
                            view.visibility = View.GONE
                        } else {
                            topFrame.visibility = View.GONE
                            view.visibility = View.VISIBLE
                        }
                        when (randomDataBean.subType) {

                            7 -> {

                                // With an activity, the frame is emptied and an ad is loaded into
                                // it. When BDAdUtil invokes the callback, the slot becomes subtype
                                // 2 and hides its frame, and the next redraw shows it as the
                                // turntable icon. Without an activity, that switch happens at
                                // once.
                                if (activity != null) {
                                    topFrame.background = null
                                    topFrame.removeAllViews()

                                    val loadActivityConfig =
                                        ApplicationEnum.getJMRED_76(MyApplication.context!!.packageName)
                                    BDAdUtil.loadExpressAd(
                                        loadActivityConfig,
                                        requireActivity(), topFrame
                                    ) {
                                        randomDataBean.subType = 2
                                        topFrame.visibility = View.GONE


                                    }

                                } else {
                                    randomDataBean.subType = 2
                                    topFrame.visibility = View.GONE
                                    view.visibility = View.VISIBLE
                                    view.setBackgroundResource(R.drawable.icon_main_top_turntable)
                                }

                            }

                            8 -> {

                                if (activity != null) {
                                    topFrame.background = null
                                    topFrame.removeAllViews()
                                    val loadActivityConfig =
                                        ApplicationEnum.getJMTUR(MyApplication.context!!.packageName)

                                    BDAdUtil.loadTurntableAd(
                                        loadActivityConfig,
                                        requireActivity(), topFrame
                                    ) {
                                        randomDataBean.subType = 2
                                        topFrame.visibility = View.GONE

                                    }

                                } else {
                                    randomDataBean.subType = 2
                                    topFrame.visibility = View.GONE
                                    view.visibility = View.VISIBLE
                                    view.setBackgroundResource(R.drawable.icon_main_top_turntable)
                                }

                            }

                            6 -> {
                                view.setBackgroundResource(R.drawable.icon_main_top_guagua)
                            }

                            1 -> {
                                view.setBackgroundResource(R.drawable.icon_main_h5png)
                            }

                            2 -> {
                                view.setBackgroundResource(R.drawable.icon_main_top_turntable)
                                // Prefetches the landing page for this slot and stores the URL
                                // with userId appended plus the click-report URL, then reports an
                                // exposure right away; a null result clears both fields. Subtypes
                                // 2, 3 and 4 write the same two fields, so whichever reply arrives
                                // last wins.
                                TuiaRequestUtil.requestAd(
                                    ApplicationEnum.getTuiaAppKey(MyApplication.context!!.packageName),
                                    ApplicationEnum.getTuiaLotteryKey(MyApplication.context!!.packageName)
                                ) { result ->
                                    pendingUrl =
                                        if (result != null) "${result.activityUrl}&userId=${UserInfoManager.getUserId(MyApplication.context!!)}" else ""
                                    pendingReportUrl = if (result != null) result.reportClickUrl else ""
                                    if (result != null) {
                                        TuiaRequestUtil.get2(result.reportExposureUrl)
                                    }
                                }
                            }

                            5 -> {
                                view.setBackgroundResource(R.drawable.icon_main_top_clockin)
                            }

                            3 -> {
                                view.setBackgroundResource(R.drawable.icon_main_top_wakuang)
                                TuiaRequestUtil.requestAd(
                                    ApplicationEnum.getTuiaAppKey(MyApplication.context!!.packageName),
                                    ApplicationEnum.getTuiaWakuangKey(MyApplication.context!!.packageName)
                                ) { result ->
                                    pendingUrl =
                                        if (result != null) "${result.activityUrl}&userId=${UserInfoManager.getUserId(MyApplication.context!!)}" else ""
                                    pendingReportUrl = if (result != null) result.reportClickUrl else ""
                                    if (result != null) {
                                        TuiaRequestUtil.get2(result.reportExposureUrl)
                                    }

                                }
                            }

                            4 -> {
                                view.setBackgroundResource(R.drawable.icon_main_top_fanpai)
                                TuiaRequestUtil.requestAd(
                                    ApplicationEnum.getTuiaAppKey(MyApplication.context!!.packageName),
                                    ApplicationEnum.getTuiaNiuDanjiKey(MyApplication.context!!.packageName)
                                ) { result ->
                                    pendingUrl =
                                        if (result != null) "${result.activityUrl}&userId=${UserInfoManager.getUserId(MyApplication.context!!)}" else ""
                                    pendingReportUrl = if (result != null) result.reportClickUrl else ""
                                    if (result != null) {
                                        TuiaRequestUtil.get2(result.reportExposureUrl)
                                    }

                                }
                            }

                            else -> {
                                // Unknown subtypes hide the slot.
                                view.visibility = View.GONE
                                topFrame.visibility = View.GONE
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Forwards the bean, possibly null, to EventBus subscribers wrapped in an EarnGoldEvent.
     */
    override fun postObveVio(adInfoBean: EarnGoldBean?) {
        val m: EarnGoldEvent = EarnGoldEvent()
        m.bean = adInfoBean
        EventBus.getDefault().post(m)

    }


    /**
     * Only what 1 is handled: it reads the int under "steps" and redraws steps, history and chart.
     * Exceptions are swallowed so one bad reply does not stop later ones. Returning false passes
     * the message on to the Handler's own handleMessage.
     */
    override fun handleMessage(msg: Message): Boolean {
        try {
            when (msg.what) {
                1 -> {
                    val data1 = msg.data
                    val stepTotal = data1.getInt("steps")

                    showSteps(stepTotal)
                    loadHistory()
                    updateChart()

                }

            }

        } catch (_: Exception) {

        }

        return false
    }

    /**
     * Replaces any running doubling countdown: the old timer and task are cancelled, stepCount is
     * set to the given seconds, and a new StepTimerTask ticks every second starting now.
     */
    override fun startDoubleCountdown(stepTarget: Int) {
        doublingTimer?.cancel()
        doublingTask?.cancel()
        this.stepCount = stepTarget
        doublingTask = StepTimerTask(this)
        val timer = Timer()
        doublingTimer = timer
        timer.schedule(doublingTask, 0L, 1000L)
    }


    /**
     * Copies the new slot fields onto the existing bean, redraws, then schedules the slot's reset.
     * Slots 0 and 1 use frontResetDelay and the others backResetDelay, so slot 2, for example,
     * waits backResetDelay ms before resetRandomItem clears its state.
     */
    override fun updateRandomItem(it: Int, randomDataBean1: RandomDataBean) {
        randomDataList!![it].gold = randomDataBean1.gold
        randomDataList!![it].subType = randomDataBean1.subType
        randomDataList!![it].type = randomDataBean1.type
        randomDataList!![it].state = randomDataBean1.state
        updateAfterReward()
        val delay =
            if (it <= 1) AppConfig2.frontResetDelay.toLong() else AppConfig2.backResetDelay.toLong()
        // postDelayed on topGold1 only borrows that view's Handler; the reset applies to slot it.
        topGold1.postDelayed({
            resetRandomItem(it)
        }, delay)


        // A barrier type also opens RemoveRedActivity straight away.
        if (randomDataList!![it].type == RandomTypeEnum.barrier.code) {
            val intent = Intent(getContext(), RemoveRedActivity::class.java)
            startActivity(intent)
        }


    }

    /**
     * Inflates the layout once and returns the same root on later calls. The root is first removed
     * from its previous parent, because a View can be added to only one parent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, null)

        }
        val p = rootView!!.parent

        if (p != null) {
            (p as ViewGroup).removeView(rootView)
        }
        return rootView

    }

    /**
     * Tears down what other methods started: the ping timer, the withdraw countdown, the doubling
     * countdown, the service binding when bindService succeeded, and the EventBus registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        stepTask?.cancel()
        stepTask = null
        stepTimer?.cancel()
        stepTimer = null
        countdownTask?.cancel()
        countdownTask = null
        countdownTimer?.cancel()
        countdownTimer = null
        if (serviceBound) {
            requireContext().unbindService(stepServiceConnection)
        }
        doublingTask?.cancel()
        doublingTimer?.cancel()
        doublingTask = null
        doublingTimer = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky, so a StartUseEvent posted before registration is still delivered when register is
     * called, and it restarts the countdown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(startUseEvent: StartUseEvent) {
        restartCountdown()
    }

    /**
     * Stops the countdown while paused. onResume restarts it with fresh Timer objects.
     */
    override fun onPause() {
        super.onPause()
        countdownTimer?.cancel()
        countdownTask?.cancel()
    }

    /**
     * Two checks. A changed token reloads presenter data, steps and chart; a changed day does the
     * same and also resets adShown, reloads the ad and calls AdPolicy.resetDaily. If both change,
     * the reload runs twice. lastUserId and lastDayKey are updated afterwards, so each change
     * triggers once.
     */
    override fun onResume() {
        super.onResume()
        var userId = UserInfoManager.getToken(MyApplication.context!!)
        if (userId != lastUserId) {
            presenter.requestData(activity)
            showSteps(StepHistory.getStepTotal(MyApplication.context))
            loadHistory()
            updateChart()
        }
        lastUserId = UserInfoManager.getToken(MyApplication.context!!)
        restartCountdown()
        if (lastDayKey != LoginManager.getToday()) {
            presenter.requestData(activity)
            adShown = false
            loadAd()
            showSteps(StepHistory.getStepTotal(MyApplication.context))
            loadHistory()
            updateChart()
            AdPolicy.resetDaily()
        }
        lastDayKey = LoginManager.getToday()
    }

    /**
     * Records the token at stop, so onResume reloads only if the token changed after this point.
     */
    override fun onStop() {
        super.onStop()
        lastUserId = UserInfoManager.getToken(MyApplication.context!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: presenter comes before randomDataList, bindViews before anything
        // that touches lateinit views, and randomDataList before initListeners and
        // updateAfterReward. EventBus is registered only if not already registered. lastUserId and
        // lastDayKey are seeded so the first onResume does not reload again.
        presenter = MainFragmentPresenter(MyApplication.context!!, this)
        randomDataList = presenter.getRandomDataList()
        bindViews(view)
        showTopGold()
        initListeners()
        loadAd()
        loadHistory()
        checkPermission()
        showSteps(StepHistory.getStepTotal(MyApplication.context))
        updateChart()
        restartCountdown()
        updateAfterReward()
        presenter.requestData(activity)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        viewCreated = true
        lastUserId = UserInfoManager.getToken(MyApplication.context!!)
        lastDayKey = LoginManager.getToday()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(startDoubleEvent: StartDoubleEvent) {
        startDoubleCountdown(startDoubleEvent.seconds)
    }

    /**
     * Acts only after the view is set up. On a new day it does the full daily refresh; otherwise
     * it calls loadAd, which is throttled, and redraws the slots. lastDayKey is updated on every
     * call, whether visible or not.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && viewCreated) {
            if (lastDayKey != LoginManager.getToday()) {
                presenter.requestData(activity)
                adShown = false
                loadAd()
                showSteps(StepHistory.getStepTotal(MyApplication.context))
                loadHistory()
                updateChart()
                AdPolicy.resetDaily()
            } else {
                loadAd()
                updateAfterReward()
            }
        }
        lastDayKey = LoginManager.getToday()
    }

    override fun initData() {
    }

    private inner class CountdownTask : java.util.TimerTask() {
        /**
         * Ticks on the Timer thread but works on the UI thread, and does nothing once the activity
         * is gone. For example, 65 shows "01:05" and then becomes 64. At 0 it shows the final text
         * and cancels itself and the timer; the counter still drops to -1 afterwards.
         */
        override fun run() {
            activity?.runOnUiThread {
                if (countdownSeconds > 0L) {
                    var countdownM = (countdownSeconds / 60).toString()
                    var countdownS = (countdownSeconds % 60).toString()
                    if (countdownM.length == 1)
                        countdownM = "0$countdownM"
                    if (countdownS.length == 1)
                        countdownS = "0$countdownS"
                    timerText.text = "新用户${countdownM}:${countdownS}后可提现0.3元"
                } else {
                    timerText.text = "请及时绑定微信提现0.3元"
                    // 倒计时结束
                    cancel()
                    countdownTimer?.cancel()
                }
                countdownSeconds--

            }


        }
    }

    /**
     * 翻倍倒计时，每秒刷新一次
     */
    private class StepTimerTask(private val fragment: MainFragment) : TimerTask() {
        /**
         * Each tick on the UI thread shows doublingLayout and decrements stepCount while it is
         * above 0. At 0 it switches back to startDoubleLayout and stops. Starting from 3, three
         * ticks show the doubling view and the fourth restores the start button.
         */
        override fun run() {
            fragment.activity?.runOnUiThread {
                if (fragment.stepCount > 0) {
                    fragment.startDoubleLayout?.visibility = View.GONE
                    fragment.doublingLayout?.visibility = View.VISIBLE
                    fragment.stepCount--
                } else {
                    fragment.startDoubleLayout?.visibility = View.VISIBLE
                    fragment.doublingLayout?.visibility = View.GONE
                    cancel()
                    fragment.doublingTimer?.cancel()
                }
            }
        }
    }

    /**
     * 定时向计步服务请求步数，结果回到 handleMessage
     */
    private class MessengerPingTask(service: IBinder, private val fragment: MainFragment) : TimerTask() {
        /**
         * Wraps the service binder once per connection.
         */
        private val serviceMessenger = Messenger(service)

        /**
         * Runs on the Timer thread every 500 ms and sends what 0 with replyTo set, so the service
         * can answer to handleMessage. Send failures, such as a dead service, are ignored, and the
         * next tick tries again.
         */
        override fun run() {
            try {
                val message = Message.obtain(null, 0)
                message.replyTo = fragment.messenger
                serviceMessenger.send(message)
            } catch (_: Exception) {
            }
        }
    }

}
