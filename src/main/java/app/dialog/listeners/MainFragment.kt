/*
 * Runs the home screen of a step-reward app. It shows today's steps with derived distance, time
 * and calories, a progress dial and a weekly chart. It also shows a row of top bubbles and a menu
 * strip, and opens reward dialogs that can lead to rewarded videos. Step counts come from local
 * storage at start and from a bound step service as Messages on the messenger's handler; both
 * paths go through updateSteps, which also decides whether the claim button is live. The
 * java.util.Timer instances started here tick once a second off the main thread and hop back to
 * the UI thread; they are cancelled and replaced, not rescheduled. EventBus and
 * EventObserverManager registrations made in onCreate and onViewCreated are undone in onDestroy,
 * and almost every ad view is gated by AdShowConfig.isShowAd().
 */
package app.dialog.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.text.Html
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
import androidx.fragment.app.FragmentActivity
import app.ad.sdk.AdCoreConfig
import app.ad.sdk.AdGlobalState
import app.ad.sdk.AdSdkConfig
import app.ad.sdk.AdSdkInitializer
import app.ads.AdManager
import app.ads.AdShowConfig
import app.ads.AppConfigHolder
import app.ads.DialogManager
import app.ads.EventObserverManager
import app.ads.StatisticsReporter
import app.ads.UserSession
import ads.mediation.AesCrypto
import ads.mediation.TextViewUtils
import ads.mediation.CoinCalculator
import app.main.core.util.CountdownHelper
import ads.mediation.BdAdLoader as TopAdLoader
import app.analytics.AppVersion
import app.config.model.AppStatusConfig
import app.data.repository.DoublePointRepository
import app.data.repository.StepUploadApi
import app.data.repository.ScratchRepository
import app.game.config.ChannelConfig
import app.sequence.ClickSequence
import app.sign.model.DoublePointInfo
import app.sign.model.DoublePointTimer
import app.sign.model.EmptyRecordF
import app.sign.model.EmptyRecordH
import app.sign.model.FragmentRewardEvent
import app.sign.model.HideAdEvent
import app.sign.model.ShowDownloadEvent
import app.sign.model.StartUseEvent
import app.sign.model.TopInfoBean
import app.sign.model.UserInfoChangedEvent
import app.sign.model.UserRefreshEvent
import app.steps.StepStorage as StepRequest
import app.steps.model.StepRecord
import app.time.TimeChangeManager
import app.tracking.TrackingEventMapper as TrackingRequest
import app.util.DateUtil
import app.util.SensorUtils
import com.jallenia.ad.AdSdkType
import com.jallenia.tracking.enums.DoubleDialogActionEnum
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseFragment
import com.jalrarix.walke.step.service.StepService
import com.jalrarix.walke.view.weight.LineChartView
import com.jalrarix.walke.view.weight.RunHalfViewGroup
import com.jalrarix.walke.view.weight.SemicircleProgressBar
import com.csxx.walker.R
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

class MainFragment : BaseFragment(),
    Handler.Callback {
    /**
     * Set by loadHomeAd once the home express ad has been requested; loadAd checks it so the
     * banner is not posted a second time.
     */
    var adLoaded = false
    var rootView: View? = null

    lateinit var scrollView: ScrollView
    lateinit var collectLayout: LinearLayout
    var leftTopLayout: LinearLayout? = null

    var todayStepNum: TextView? = null
    lateinit var todayMinText: TextView

    /**
     * Step milestones, replaced in onViewCreated by barrierRewardParams when the app config
     * supplies them.
     */
    var rewardSteps = arrayOf(600, 1000, 2000, 3000, 5000, 7000, 10000)

    /**
     * Holds the result of bindService; onDestroy unbinds only when this is true, because unbinding
     * a connection that was never bound throws.
     */
    var serviceBound = false

    var stepRefreshTimer: Timer? = null

    var moneyText: TextView? = null

    var goldText: TextView? = null
    var withdrawIcon: ImageView? = null

    lateinit var stepProgress: SemicircleProgressBar

    lateinit var stepDataLayout: LinearLayout

    var startDoubleLayout: LinearLayout? = null

    lateinit var timerText: TextView

    var doubleLayout: FrameLayout? = null

    var doublingLayout: LinearLayout? = null
    lateinit var dataDetailLayout: RelativeLayout
    lateinit var hscrollLayout: LinearLayout

    lateinit var chartView: LineChartView

    lateinit var getGoldButton: TextView

    lateinit var canGetGoldText: TextView

    /**
     * Bound to the main looper, so its runnables touch views safely; onDestroy clears every
     * pending callback on it, including the delayed dialog show.
     */
    val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Slot configs for the top bubbles, read by showTopInfo and refreshTopGold by the same index
     * as topGoldViews and topFrameViews; null until loadTopInfo succeeds.
     */
    var rankList: List<AppStatusConfig>? = null

    var stepTimer: Timer? = null

    val topGoldTag = "click_top_get_gold"

    var doubleRunning = false

    var topTaskLoaded = false
    // The date DateChangeCheckTask last saw; a new date reloads the top task.
    var lastCheckedDate = ""

    var stepTask: TimerTask? = null

    var countdownTimer: Timer? = null

    var countdownTask: TimerTask? = null

    var clockTask: TimerTask? = null

    var clockTimer: Timer? = null

    var stepRefreshTask: TimerTask? = null
    /**
     * Order matters: index i pairs topGoldViews[i] with topFrameViews[i] and rankList[i], and
     * TaskItemClickListener receives that same index.
     */
    val topGoldViews = ArrayList<TextView>()
    val topFrameViews = ArrayList<FrameLayout>()
    /**
     * Incoming step Messages go to this fragment's handleMessage through a Handler built on the
     * thread that constructs the fragment.
     */
    val messenger = Messenger(Handler(this))

    // 服务连接回调
    val stepServiceConnection = MainServiceConnection(this)

    var downloadText: TextView? = null

    val stepHistory: MutableList<StepRecord> = ArrayList()

    /**
     * Starts at -1 so the first updateSteps call always sets the progress bar, even for 0 steps.
     */
    var lastSteps = -1

    var homeAdId = "0"

    /**
     * One request id per fragment instance, reused for the home express ad request.
     */
    var adRequestId = UUID.randomUUID().toString()
    val lastDateKey = "last_date_step_user"

    var lastTopId = "-1"

    var stormCheckLayout: LinearLayout? = null

    var lastGoldSteps: Long = 0

    var countdownSeconds: Long = 0

    var stepDesText: TextView? = null
    lateinit var todayPowerText: TextView
    lateinit var todayHourText: TextView
    lateinit var todayCourseText: TextView
    lateinit var timerLayout: RelativeLayout
    lateinit var topGold1: TextView
    lateinit var topGold2: TextView
    lateinit var topGold3: TextView
    lateinit var turntableIcon: TextView
    lateinit var topFrame1: FrameLayout
    lateinit var topFrame2: FrameLayout
    lateinit var topFrame3: FrameLayout
    lateinit var topFrame4: FrameLayout
    lateinit var stormLayout: LinearLayout
    lateinit var raceLayout: RelativeLayout
    lateinit var moneyLayout: RelativeLayout
    lateinit var huaweiLayout: RelativeLayout
    lateinit var idiomLayout: RelativeLayout
    lateinit var downloadView: View
    lateinit var h5Frame: FrameLayout
    lateinit var markCenterText: TextView
    lateinit var markEndText: TextView

    val stepCallback = AppResetCallback()
    val refreshObserver = MainRefreshRunnable(this)
    val updateObserver = UpdateObserver(this)

    /**
     * The order below matters: views must be bound before listeners, ads or step updates touch the
     * lateinit fields, and step history must be loaded before initSteps draws the chart from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The double-gold offer is the third dialog of the series, after the red packet and the sign-in.
        DialogManager.register(DialogManager.thirdDialogFlag, ConditionalRefreshCallback(this))
        // The new-user guide over the gold bubble is the fourth, after the offer.
        DialogManager.register(DialogManager.fourthDialogFlag, GuideTipCallback(this))
        // 从配置中读取奖励步数（如果可用）
        if (AppConfigHolder.instance.getAppConfig()?.barrierRewardParams != null) {
            // A config array replaces the default milestones entirely; when the config or field is
            // null, the defaults stay.
            rewardSteps =
                AppConfigHolder.instance.getAppConfig()?.barrierRewardParams!!
        }
        bindViews(view)
        initTopViews()
        loadHomeAd()
        setListeners()
        loadStepHistory()
        initSteps()
        checkStepService()
        loadTopTask()
        // isFirst is not declared in this class and is set here after the first load calls.
        isFirst = true
        startClockTimer()
        loadDoublePoint()
        // These two observers are removed in onDestroy with the same keys; adding one here without
        // its removal there would leave this fragment referenced after it is destroyed.
        EventObserverManager.observe(EventObserverManager.getRefreshKey(), refreshObserver)
        EventObserverManager.observe(EventObserverManager.getUpdateKey(), updateObserver)
    }

    /**
     * Looks up every view, builds the two parallel lists used by the top bubbles and sets
     * ad-dependent visibility; it must run before setListeners, because that iterates
     * topGoldViews.
     */
    fun bindViews(view: View) {
        // A detached placeholder, so ShowDownloadEvent has a target even when no download item is
        // inflated; initCollectViews replaces it with the real item view.
        downloadView = View(requireContext())
        idiomLayout = view.findViewById(R.id.rl_idiom)
        huaweiLayout = view.findViewById(R.id.rl_huawei)
        moneyLayout = view.findViewById(R.id.rl_money)
        canGetGoldText = view.findViewById(R.id.tv_can_get_gold)
        stepProgress = view.findViewById(R.id.step_progressbar)
        markCenterText = view.findViewById(R.id.tv_mark_center)
        markEndText = view.findViewById(R.id.tv_mark_end)
        stepDesText = view.findViewById(R.id.tv_step_des)
        leftTopLayout = view.findViewById(R.id.ll_left_top)
        withdrawIcon = view.findViewById(R.id.iv_withdraw)
        goldText = view.findViewById(R.id.tv_gold)
        moneyText = view.findViewById(R.id.tv_money)
        doubleLayout = view.findViewById(R.id.fl_double)
        startDoubleLayout = view.findViewById(R.id.ll_start_double)
        doublingLayout = view.findViewById(R.id.ll_doubling)
        topFrame1 = view.findViewById(R.id.fl_top_1)
        topFrame2 = view.findViewById(R.id.fl_top_2)
        topFrame3 = view.findViewById(R.id.fl_top_3)
        topFrame4 = view.findViewById(R.id.fl_top_4)
        // Frames are added in the order 3, 1, 2, 4 to line up with topGoldViews, which holds
        // topGold3, topGold1, topGold2, then turntableIcon.
        topFrameViews.add(topFrame3)
        topFrameViews.add(topFrame1)
        topFrameViews.add(topFrame2)
        topFrameViews.add(topFrame4)
        hscrollLayout = view.findViewById(R.id.hscro)
        h5Frame = view.findViewById(R.id.fl_h5)
        raceLayout = view.findViewById(R.id.rl_race)
        timerLayout = view.findViewById(R.id.rl_timer)
        timerText = view.findViewById(R.id.tv_timer)
        downloadText = view.findViewById(R.id.tv_download)
        collectLayout = view.findViewById(R.id.ll_collect)
        if (AdShowConfig.isShowAd()) {
            TextViewUtils.startPulseAnimation(raceLayout)
            raceLayout.visibility = View.VISIBLE
            idiomLayout.visibility = View.VISIBLE
            huaweiLayout.visibility = View.VISIBLE
        } else {
            raceLayout.visibility = View.GONE
            idiomLayout.visibility = View.GONE
            huaweiLayout.visibility = View.GONE
        }
        // Rebuilds the menu strip; it needs collectLayout and hscrollLayout, which are both found
        // above.
        initCollectViews()
        hscrollLayout.visibility = View.VISIBLE
        collectLayout.visibility = View.VISIBLE
        stepDataLayout = view.findViewById(R.id.ll_step_data)
        scrollView = view.findViewById(R.id.scrollView)
        stormLayout = view.findViewById(R.id.ll_storm)
        topGold1 = view.findViewById(R.id.tv_top_gold1)
        topGold2 = view.findViewById(R.id.tv_top_gold2)
        topGold3 = view.findViewById(R.id.tv_top_gold3)
        turntableIcon = view.findViewById(R.id.iv_top_turntable)
        stormCheckLayout = view.findViewById(R.id.ll_storm_check)
        // Cleared first so a second bindViews on the same fragment does not double the list and
        // shift the index pairing.
        topGoldViews.clear()
        topGoldViews.add(topGold3)
        topGoldViews.add(topGold1)
        topGoldViews.add(topGold2)
        topGoldViews.add(turntableIcon)
        todayStepNum = view.findViewById(R.id.tv_today_step_num)
        getGoldButton = view.findViewById(R.id.tv_getgold)
        if (!AdShowConfig.isShowAd()) {
            getGoldButton.visibility = View.INVISIBLE
        } else {
            getGoldButton.visibility = View.VISIBLE
        }
        todayCourseText = view.findViewById(R.id.tv_today_step_course)
        todayHourText = view.findViewById(R.id.tv_today_hour)
        todayMinText = view.findViewById(R.id.tv_today_min)
        todayPowerText = view.findViewById(R.id.tv_today_step_power)
        dataDetailLayout = view.findViewById(R.id.rl_data_detail)
        chartView = view.findViewById(R.id.scroll_chart_main)
        ll_ad_content = view.findViewById<LinearLayout>(R.id.ll_ad_content)
        // The ad container content is handled half a second later by AdContentRunnable, after the
        // layout pass.
        ll_ad_content?.postDelayed(AdContentRunnable, 500L)
        // The H5 slot appears only when ads are enabled and the config flag equals 1; a missing
        // config hides it.
        if (AdShowConfig.isShowAd() && AppConfigHolder.instance.getAppConfig()?.indexH5Show == 1) {
            val activity = activity
            if (activity != null) {
                TopAdLoader.loadH5Ad(activity, h5Frame)
            }
            h5Frame.visibility = View.VISIBLE
        } else {
            h5Frame.visibility = View.GONE
        }
    }

    /**
     * Only messages with what == 1 are handled, and they carry the step total under the key
     * "steps". Any exception from reading the bundle or updating views is caught and dropped.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    override fun handleMessage(msg: Message): Boolean {
        try {
            if (msg.what == 1) {
                val bundle = msg.data
                val steps = bundle.getInt("steps")
                updateSteps(steps)
            }
        } catch (e: Exception) {
        }


        return false
    }

    /**
     * Shows or hides the banner container; when ads are on and nothing is loaded yet, the banner
     * is posted so it runs after the container's layout.
     */
    override fun loadAd() {
        val recBanner: LinearLayout? = ll_ad_content
        if (recBanner == null) {
            return
        }

        if (AdShowConfig.isShowAd()) {
            if (!adLoaded) {
                recBanner.post(ShowBannerRunnable(recBanner, this))
                recBanner.visibility = View.VISIBLE
            }
        } else {
            recBanner.visibility = View.GONE
        }
    }


    /**
     * The money string is prefixed with ≈ and suffixed with 元; the same two lines appear in
     * initTopViews and the UserInfoChangedEvent handler.
     */
    override fun loadData() {
        goldText?.text = UserSession.instance.getUserInfo().coins.toString()
        moneyText?.text = "≈${UserSession.instance.getUserInfo().money}元"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: EmptyRecordF) {
        // The popup is posted three seconds after the event, on the collect strip's message queue.
        collectLayout.postDelayed(
            ShowPopupRunnable(this),
            3000
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: UserRefreshEvent) {
        // A user refresh reloads the double-point timer, rebuilds the top bubbles and restarts the
        // withdraw countdown, in that order.
        loadDoublePoint()
        loadTopInfo()
        restartRefreshTimers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: EmptyRecordH) {
        // Restarts the bubble animations, then rewrites gold amounts on randomType 1 bubbles from
        // the current coin balance.
        initTopViews()
        refreshTopGold()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: HideAdEvent) {
        // Removes the loaded ad views as well as hiding the container, so nothing stays attached
        // to it.
        ll_ad_content?.removeAllViews()
        ll_ad_content?.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(startUse: StartUseEvent) {
        restartRefreshTimers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(topInfoBean: TopInfoBean) {
        // State 1 starts the one-second date check; any other value stops it.
        if (topInfoBean.state == 1) {
            startTopInfoTimer()
        } else {
            stopTopInfoTimer()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(topInfoBean: UserInfoChangedEvent) {
        goldText?.text = UserSession.instance.getUserInfo().coins.toString()
        moneyText?.text = "≈${UserSession.instance.getUserInfo().money}元"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShowDownloadEvent) {
        downloadView.visibility = View.VISIBLE
    }

    /**
     * EventBus registration here is matched by the unregister in onDestroy; both lifecycle ends
     * must stay paired, or EventBus keeps delivering to a destroyed fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        // The time-change listener added here has no matching removal in this class.
        TimeChangeManager.addListener(stepCallback)

        val config = AdCoreConfig(
            "人人走路赚钱",
            arrayListOf(
                AdSdkConfig(
                    AdSdkType.OW,
                    "YOUR_OW_APP_ID")
            ))

        // Debug logging is switched off before initialize so the setting applies to that call.
        AdSdkInitializer.setDebugEnabled(false)
        AdSdkInitializer.initialize(requireContext(), config, ChannelConfig(AppVersion.channel))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated once and kept for the fragment's lifetime, so later onCreateView
        // calls return the same tree with its state.
        if (rootView == null) rootView = inflater.inflate(R.layout.fragment_main, null)
        val parent = rootView!!.parent
        // A cached view still attached to an old parent is detached first; Android throws when a
        // view that already has a parent is added to a new one.
        if (parent != null) {
            (parent as ViewGroup).removeView(rootView)
        }

        return rootView
    }

    /**
     * Cancels every timer this class starts, unbinds the service if it was bound, removes bus and
     * observer registrations and clears the handler queue, so no background tick reaches views
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (stepTask != null) {
            stepTask!!.cancel()
        }
        if (stepTimer != null) {
            stepTimer!!.cancel()
        }
        if (serviceBound) {
            requireContext().unbindService(stepServiceConnection)
        }
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }
        if (refreshTimerTask != null) {
            refreshTimerTask!!.cancel()
        }
        if (clockTask != null) {
            clockTask!!.cancel()
        }
        if (clockTimer != null) {
            clockTimer!!.cancel()
        }
        clockTask = null
        clockTimer = null
        stopTopInfoTimer()

        EventBus.getDefault().unregister(this)
        EventObserverManager.remove(EventObserverManager.getRefreshKey(), refreshObserver)
        EventObserverManager.remove(EventObserverManager.getUpdateKey(), updateObserver)

        // A null token removes every pending callback and message, including the delayed
        // ShowDialogRunnable3 from showStormSuccessDialog.
        mainHandler.removeCallbacksAndMessages(
            null
        )
    }

    /**
     * Only the withdraw countdown stops while paused; onResume builds a fresh one through
     * restartRefreshTimers.
     */
    override fun onPause() {
        super.onPause()
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
        }
        if (countdownTask != null) {
            countdownTask!!.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        restartRefreshTimers()

    }

    /**
     * A newly visible page loads the top task if topTaskLoaded is still false; this is a second
     * trigger besides the call in onViewCreated.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !topTaskLoaded) {
            loadTopTask()
        }
    }

    /**
     * Updates only the text of bubbles whose slot has randomType 1 and leaves visibility and
     * backgrounds alone. The loop is capped by the shorter of rankList and topGoldViews, so a list
     * of 2 updates indexes 0 and 1.
     */
    fun refreshTopGold() {
        val list = rankList ?: return
        for (i in 0 until minOf(list.size, topGoldViews.size)) {
            if (list[i].randomType == 1) {
                topGoldViews[i].text = CoinCalculator.calculate(
                    UserSession.instance.getUserInfo().coins,
                    UserSession.instance.getUserInfo().coinRatio,
                    list[i].point.toLong()
                ).toString()
            }
        }
    }

    /**
     * A cancelled Timer cannot schedule again and a TimerTask cannot be scheduled twice, so both
     * are replaced on every call. The countdown runs only for users whose withdrawState is 0 and
     * whose countdown is unfinished. countdownSeconds is derived from the remaining milliseconds,
     * so 125400 ms becomes 125.
     */
    fun restartRefreshTimers() {
        if (countdownTimer != null) {
            countdownTimer?.cancel()
            countdownTimer = null
        }
        if (countdownTask != null) {
            countdownTask?.cancel()
            countdownTask = null
        }
        countdownTimer = Timer()
        countdownTask = CountdownTask()
        if (UserSession.instance.getUserInfo().withdrawState == 0) {
            if (!CountdownHelper.isFinished()) {
                countdownSeconds = CountdownHelper.getRemainTime() / 1000
                countdownTimer?.schedule(countdownTask, 0L, 1000L)
            } else {
                countdownTimer?.cancel()
                countdownTask?.cancel()
                // A finished countdown cancels the fresh timer at once and shows the
                // bind-to-withdraw prompt.
                timerText.text = "请及时绑定微信提现0.3元"
            }
            // The timer bar is visible only when CountdownHelper allows it and ads are enabled,
            // independent of whether the countdown finished.
            if (CountdownHelper.isShowTimer() && AdShowConfig.isShowAd()) {
                timerLayout.visibility = View.VISIBLE
            } else {
                timerLayout.visibility = View.GONE
            }
        } else {
            countdownTimer?.cancel()
            countdownTask?.cancel()
            timerLayout.visibility = View.GONE
        }
    }

    /**
     * Binds first so step Messages can flow, then starts the service so it outlives the binding.
     */
    fun startStepService() {
        val intent = Intent(requireContext(), StepService::class.java)
        serviceBound = requireContext().bindService(intent, stepServiceConnection, Context.BIND_AUTO_CREATE)
        // From API 26 a background start must use startForegroundService; on older levels a plain
        // startService is used.
        if (Build.VERSION.SDK_INT >= 26) {
            requireContext().startForegroundService(intent)
        } else {
            requireContext().startService(intent)
        }
    }

    // 按本周日期汇总步数并刷新折线图
    fun refreshChart() {
        val stepList = ArrayList<Int>()
        val dates = DateUtil.getWeekDates()
        for (date in dates) {
            var found = 0
            for (record in stepHistory) {
                if (record.date == date) {
                    found = 1
                    stepList.add(record.steps)
                }
            }
            if (found == 0) {
                stepList.add(0)
            }
        }
        var max = 0
        var min = 0
        for (value in stepList) {
            if (max < value) {
                max = value
            }
            if (min > value) {
                min = value
            }
        }
        val yData = chartView.buildLabels("$max", "$min")
        chartView.setData(dates.toTypedArray(), yData, stepList.toIntArray())
    }

    /**
     * For each slot, hides both views when status is 1; otherwise randomType picks the look. Type
     * 1 is a gold bubble with a computed amount and type 2 is an icon with no text. Type 3 is an
     * icon chosen by h5Type, except that h5Type 7 and 8 load a template or native ad into the
     * paired frame and hide the text view.
     */
    fun showTopInfo() {
        if (rankList == null) {
            return
        }
        val size = topGoldViews.size
        for (i in 0 until size) {
            val item = rankList!![i]
            val view = topGoldViews[i]
            // The frame is wrapped in a Ref so the ad callbacks below keep a handle to the same
            // frame and can change its visibility when the load finishes.
            val frameRef = Ref.ObjectRef<FrameLayout>()
            frameRef.element = topFrameViews[i]
            val hide = item.status
            if (hide == null || hide != 1) {
                // With no activity the whole method returns, leaving any later slots unchanged.
                val activity = activity ?: return
                when (item.randomType) {
                    1 -> {
                        frameRef.element.visibility = View.GONE
                        view.visibility = View.VISIBLE
                        view.setBackgroundResource(R.drawable.bg_main_fragment_top_gold)
                        view.text = CoinCalculator.calculate(
                            UserSession.instance.getUserInfo().coins,
                            UserSession.instance.getUserInfo().coinRatio,
                            item.point.toLong()
                        ).toString()
                    }
                    2 -> {
                        frameRef.element.visibility = View.GONE
                        view.visibility = View.VISIBLE
                        view.text = ""
                        view.setBackgroundResource(R.drawable.icon_main_remove_red)
                    }
                    3 -> {
                        view.text = ""
                        val iconType = item.h5Type
                        if (iconType != 7 && iconType != 8) {
                            frameRef.element.visibility = View.GONE
                            view.visibility = View.VISIBLE
                        } else {
                            frameRef.element.visibility = View.VISIBLE
                            view.visibility = View.GONE
                        }
                        when (item.h5Type) {
                            1 -> view.setBackgroundResource(R.drawable.icon_main_h5png)
                            2 -> view.setBackgroundResource(R.drawable.icon_main_top_turntable)
                            3 -> view.setBackgroundResource(R.drawable.icon_main_top_wakuang)
                            4 -> view.setBackgroundResource(R.drawable.icon_main_top_fanpai)
                            5 -> view.setBackgroundResource(R.drawable.icon_main_top_clockin)
                            6 -> view.setBackgroundResource(R.drawable.icon_main_top_guagua)
                            7 -> {
                                // The background and old children are cleared so a reload does not
                                // stack ads inside the frame.
                                frameRef.element.background = null
                                frameRef.element.removeAllViews()
                                TopAdLoader.loadTemplateAd(
                                    activity,
                                    frameRef.element, 2, FrameVisibilityCallback(frameRef)
                                )
                            }
                            8 -> {
                                frameRef.element.background = null
                                frameRef.element.removeAllViews()
                                TopAdLoader.loadNativeAd(
                                    activity,
                                    frameRef.element, 2, LoadingVisibilityCallback(frameRef)
                                )
                            }
                            else -> {
                                view.visibility = View.VISIBLE
                                frameRef.element.visibility = View.GONE
                                view.setBackgroundResource(R.drawable.bg_main_fragment_top_gold)
                                // Any other h5Type under randomType 3 shows a gold bubble for 100,
                                // 200 or 300 points, picked at random on each call and passed
                                // through CoinCalculator.
                                val gold = (Random().nextInt(3) + 1) * 100
                                view.text = CoinCalculator.calculate(
                                    UserSession.instance.getUserInfo().coins,
                                    UserSession.instance.getUserInfo().coinRatio,
                                    gold.toLong()
                                ).toString()
                            }
                        }
                    }
                }
            } else {
                view.visibility = View.GONE
                frameRef.element.visibility = View.GONE
            }
        }
    }

    /**
     * Errors from the request go to IgnoreErrorConsumer; results are handled by
     * DoublePointTimerConsumer.
     */
    fun loadDoublePoint() {
        DoublePointRepository.postDoublePointList()
            .subscribe(DoublePointTimerConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE)
    }

    /**
     * The offer is marked shown and saved before the activity check, so it is stored even when no
     * dialog is shown.
     */
    fun showDoubleDialog() {
        UserSession.instance.getUserInfo().hasShowDoubleDialog = 1
        UserSession.instance.setUserInfo(UserSession.instance.getUserInfo())
        val activity = activity ?: return
        val params = Ref.ObjectRef<HashMap<String, String>>()
        params.element = HashMap()
        params.element["actionType"] = TrackingRequest.systemAction
        params.element["category"] = TrackingRequest.doubleDialogCategory
        params.element["action"] = DoubleDialogActionEnum.pop.code.toString()
        val appContext = MyApplication.context
        if (appContext != null) {
            StatisticsReporter.reportEvent(appContext, params.element)
        }
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_double_first, null)
        val nowOpenText = view.findViewById<TextView>(R.id.tv_now_open)
        val closeImage = view.findViewById<ImageView>(R.id.iv_close)
        val twoButtonLayout = view.findViewById<LinearLayout>(R.id.ll_twoButton)
        val closeTaskText = view.findViewById<TextView>(R.id.tv_close_task)
        val continueOpenText = view.findViewById<TextView>(R.id.tv_continue_open)
        val desText = view.findViewById<TextView>(R.id.tv_des)
        desText.text = Html.fromHtml("双倍模式——看视频开启，<font color='#e6454a'>可获得双倍奖励</font>")
        closeTaskText.text = "纯净模式"
        continueOpenText.text = "开启双倍"
        twoButtonLayout.visibility = View.VISIBLE
        nowOpenText.visibility = View.GONE
        closeImage.setOnClickListener(TrackingDismissListener(params, dialog))
        closeTaskText.setOnClickListener(DoubleDialogNotAgreeClickListener(params, dialog))
        continueOpenText.setOnClickListener(DoubleDialogOpenClickListener(this, params, dialog))
        dialog.setContentView(view)
        dialog.setOnShowListener(FullScreenOnShowListener(dialog))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Loads the bubble slot list for the current launch count and draws it; with ads off nothing
     * is loaded, and any exception is dropped, leaving the previous bubbles unchanged.
     */
    fun loadTopInfo() {
        try {
            if (!AdShowConfig.isShowAd()) {
                return
            }
            rankList = ClickSequence.loadSequence(MyApplication.context, MyApplication.launchCount)
            showTopInfo()
        } catch (e: Exception) {
        }
    }

    /**
     * Nulls the references after cancelling so startTopInfoTimer and this method can be called in
     * any order.
     */
    fun stopTopInfoTimer() {
        stepRefreshTask?.cancel()
        stepRefreshTimer?.cancel()
        stepRefreshTask = null
        stepRefreshTimer = null
    }

    fun setListeners() {
        idiomLayout.setOnClickListener(ToMainClickListener(this))
        huaweiLayout.setOnClickListener(LuckTabClickListener(this))
        withdrawIcon?.setOnClickListener(WithdrawOpenClickListener(this))
        stepDesText?.setOnClickListener(SportRecordOpenClickListener(this))
        todayStepNum?.setOnClickListener(SportRecordOpenListener(this))
        raceLayout.setOnClickListener(RaceActivityClickListener(this))
        doubleLayout?.setOnClickListener(DoubleCoinClickListener(this))
        for (i in 0 until topGoldViews.size) {
            topGoldViews[i].setOnClickListener(TaskItemClickListener(this, i))
        }
        getGoldButton.setOnClickListener(NormalInsertClickListener(this))
        dataDetailLayout.setOnClickListener(ShowFirstViewClickListener(this))
        chartView.setOnClickListener(ShowDataDetailClickListener(this))
        stepDataLayout.setOnClickListener(SportRecordOpenClickListener(this))
        // Tapping the timer bar uses the same withdraw entry as the withdraw icon.
        timerLayout.setOnClickListener(WithdrawOpenHandler(this))
    }

    /**
     * Uploads only when at least 100 steps are unclaimed. Above 30000 steps the claimable amount
     * is measured from 30000, so today 32000 with 25000 claimed gives 5000, while today 12000 with
     * 11950 claimed gives 50 and returns early.
     */
    fun uploadSteps() {
        val todaySteps = StepRequest.getTodaySteps(MyApplication.context)
        val gotSteps = StepRequest.getTodayLastReceiveSteps(MyApplication.context)
        val canGetSteps = todaySteps - gotSteps
        // 每日最多按30000步计算
        if ((if (todaySteps > 30000) 30000 - gotSteps else canGetSteps) < 100) {
            return
        }
        // The claimed mark moves to today's total before the request is sent, so the next check
        // measures from here whatever the request result.
        StepRequest.setTodayLastReceiveSteps(MyApplication.context, todaySteps)
        // The step total is encrypted with the per-user stepSalt before upload.
        val encrypted = AesCrypto.encrypt(
            todaySteps.toString(),
            UserSession.instance.getUserInfo().stepSalt
        )
        StepUploadApi.uploadSteps(encrypted)
            .subscribe(UserInfoSubscriber(this), NetworkErrorToastAction.INSTANCE)
    }

    /**
     * Requests the home express ad once. adLoaded is set on every call while ads are on, even when
     * the request was already made, and with no container nothing happens.
     */
    fun loadHomeAd() {
        val recBanner = ll_ad_content
        if (recBanner != null) {
            if (AdShowConfig.isShowAd()) {
                if (!adLoaded) {
                    AdManager.loadExpressAd(requireActivity(), homeAdId, adRequestId, recBanner, "")
                    recBanner.visibility = View.VISIBLE
                }
                adLoaded = true
            } else {
                recBanner.visibility = View.GONE
            }
        }
    }

    /**
     * Starts the one-second UiPostTimerTask and then the date-check timer, so both begin ticking
     * together.
     */
    fun startClockTimer() {
        clockTask?.cancel()
        clockTimer?.cancel()
        clockTask = UiPostTimerTask(this)
        clockTimer = Timer()
        clockTimer?.schedule(clockTask, 0L, 1000L)
        startTopInfoTimer()
    }

    fun checkStepService() {
        // Without a step sensor the service is never started, so serviceBound stays false and the
        // screen shows only stored steps.
        if (SensorUtils.hasSensor(requireContext())) {
            startStepService()
        }
    }

    /**
     * Reading history needs the application context, and the !! throws if it is null.
     */
    fun loadStepHistory() {
        stepHistory.clear()
        val appContext = MyApplication.context!!
        stepHistory.addAll(StepRequest.getStepHistory(appContext))
    }

    fun initTopViews() {
        TextViewUtils.startFloatAnimation(topGold1)
        TextViewUtils.startFloatAnimation(topGold2)
        TextViewUtils.startFloatAnimation(topFrame1)
        TextViewUtils.startFloatAnimation(topFrame2)
        // The stats refresh runs one second after setup, on topGold3's message queue.
        topGold3.postDelayed(RefreshStatsRunnable(this), 1000L)
        if (!AdShowConfig.isShowAd()) {
            doubleLayout?.visibility = View.GONE
            leftTopLayout?.visibility = View.GONE
        } else {
            doubleLayout?.visibility = View.VISIBLE
            leftTopLayout?.visibility = View.VISIBLE
        }
        goldText?.text = UserSession.instance.getUserInfo().coins.toString()
        moneyText?.text = "≈${UserSession.instance.getUserInfo().money}元"
    }

    /**
     * Inflates one equal-width menu item per id in the order 4, 0, 2, 1, 5; id 3 has a case but is
     * not in the list. Width 0 with weight 1 shares the row evenly, and -2 is WRAP_CONTENT for the
     * height.
     */
    fun initCollectViews() {
        hscrollLayout.visibility = View.VISIBLE
        collectLayout.removeAllViews()
        ArrayList<Int>()
        val items = if (AdShowConfig.isShowAd()) arrayListOf(4, 0, 2, 1, 5) else arrayListOf(4, 0, 2, 1, 5)
        for (item in items) {
            val view = LayoutInflater.from(context).inflate(R.layout.ll_item_collect, null)
            val container = view.findViewById<FrameLayout>(R.id.fl_container)
            val textView = view.findViewById<TextView>(R.id.tv_des)
            val params = LinearLayout.LayoutParams(0, -2, 1.0f)
            view.layoutParams = params
            when (item) {
                0 -> {
                    container.setBackgroundResource(R.drawable.icon_guagua_main)
                    textView.text = "刮刮乐"
                }
                1 -> {
                    container.setBackgroundResource(R.drawable.icon_zhuanzhuan_main)
                    textView.text = "拆红包"
                }
                2 -> {
                    container.setBackgroundResource(R.drawable.icon_main_sport)
                    textView.text = "做运动"
                }
                3 -> {
                    container.setBackgroundResource(R.drawable.icon_maain_fuli)
                    textView.text = "邀请有礼"
                }
                4 -> {
                    container.setBackgroundResource(R.drawable.icon_main_clockin)
                    textView.text = "早晚打卡"
                }
                5 -> {
                    container.setBackgroundResource(R.drawable.icon_download_ad)
                    textView.text = "下载赚"
                    // The real download item replaces the placeholder, so later ShowDownloadEvent
                    // calls show this entry.
                    downloadView = view
                    if (AdShowConfig.isShowAd()) {
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.GONE
                    }
                }
            }
            // The click listener receives the item id, not its position, so reordering the list
            // keeps each action.
            view.setOnClickListener(HomeMenuClickListener(this, item))
            collectLayout.addView(view)
        }
    }

    /**
     * An empty request map is sent; success goes to UserInfoConsumer2 and failure to
     * RetryOnErrorAction.
     */
    fun loadTopTask() {
        ScratchRepository.INSTANCE.barrierProgress(HashMap())
            .subscribe(UserInfoConsumer2(this), RetryOnErrorAction(this))
    }

    /**
     * Draws stored steps immediately so the screen is filled before the service sends its first
     * message.
     */
    fun initSteps() {
        updateSteps(StepRequest.getTodaySteps(MyApplication.context))
        refreshChart()
    }

    /**
     * Replaces any running date check with a fresh DateChangeCheckTask that starts now and repeats
     * every second.
     */
    fun startTopInfoTimer() {
        stepRefreshTask?.cancel()
        stepRefreshTask = null
        stepRefreshTimer?.cancel()
        stepRefreshTimer = null
        stepRefreshTask = DateChangeCheckTask(this)
        stepRefreshTimer = Timer()
        stepRefreshTimer?.schedule(stepRefreshTask, 0L, 1000L)
    }

    /**
     * Treats each step as 0.6 seconds and returns the minutes-within-the-hour part, zero-padded:
     * 10000 steps → 6000 s → 100 min → 40 → "40"; 500 steps → 5 → "05".
     */
    fun getStepMinutes(steps: Int): String {
        val minutes = (steps * 0.6 / 60 % 60).toInt()
        return if (minutes < 10) "0$minutes" else minutes.toString()
    }

    /**
     * Whole hours at 0.6 seconds per step, zero-padded: 10000 steps → 6000 s → 1 → "01".
     */
    fun getStepHours(steps: Int): String {
        val hours = (steps * 0.6 / 60 / 60).toInt()
        return if (hours < 10) "0$hours" else hours.toString()
    }

    /**
     * Minutes walked times 200, divided by 60: 10000 steps → 100 min → 20000 / 60 → 333 after
     * truncation.
     */
    fun getStepCalories(steps: Int): String {
        return (steps * 0.6 / 60 * 200 / 60).toInt().toString()
    }

    /**
     * Treats each step as 0.6 m and formats kilometres with two decimals: 10000 → "6.00".
     * String.format uses the default locale, so the decimal separator can vary.
     */
    fun getStepDistance(steps: Int): String {
        return String.format("%.2f", steps * 0.6 / 1000)
    }

    /**
     * Sets the dial scale, the stat texts and the claim button from one step count. The scale
     * moves in blocks of 8000: 9500 steps gives stage 2, a centre mark of 8000, an end of 16000
     * and progress 9500*100/16000 = 59. The end is never 0 for non-negative input, since stage is
     * at least 1.
     */
    fun updateSteps(steps: Int) {
        var stage = steps / 8000
        stage++
        markCenterText.text = (stage * 4000).toString()
        val end = stage * 8000
        markEndText.text = end.toString()
        if (steps != lastSteps) {
            lastSteps = steps
            stepProgress.setProgress(steps * 100 / end)
        }
        val stepText = "${steps}步"
        // Only the trailing unit is sized: the last character of the step text at 16 dp, and the
        // last two characters of the distance and calorie texts at 11 dp.
        setSpanText(todayStepNum, stepText, 16, stepText.length - 1, stepText.length)
        val distanceText = getStepDistance(steps) + "公里"
        setSpanText(todayCourseText, distanceText, 11, distanceText.length - 2, distanceText.length)
        todayHourText.text = getStepHours(steps)
        todayMinText.text = getStepMinutes(steps)
        val calorieText = getStepCalories(steps) + "千卡"
        setSpanText(todayPowerText, calorieText, 11, calorieText.length - 2, calorieText.length)
        val appContext = MyApplication.context!!
        val gotSteps = StepRequest.getTodayLastReceiveSteps(appContext)
        // Uses the same 30000 cap and 100-step threshold as uploadSteps, so the button state
        // matches what an upload would accept. A claimed mark above today's steps makes this
        // negative, which also shows the keep-going state.
        var canGetSteps = steps - gotSteps
        // 每日最多按30000步计算
        if (steps > 30000) {
            canGetSteps = 30000 - gotSteps
        }
        if (canGetSteps < 100) {
            TextViewUtils.stopAnimation(getGoldButton)
            getGoldButton.text = "继续努力"
            moneyLayout.visibility = View.GONE
        } else {
            // The bounce starts only when no animation is running, so repeated step messages do
            // not restart it.
            if (getGoldButton.animation == null && AdShowConfig.isShowAd()) {
                TextViewUtils.startBounceAnimation(getGoldButton)
            }
            moneyLayout.visibility = View.VISIBLE
            getGoldButton.text = "领取奖励"
            // The reward shown is computed from half the claimable steps: 5000 claimable steps
            // goes through CoinCalculator as 2500.
            canGetGoldText.text = CoinCalculator.calculate(
                UserSession.instance.getUserInfo().coins,
                UserSession.instance.getUserInfo().coinRatio,
                canGetSteps.toLong() / 2
            ).toString() + "金币"
        }
    }

    /**
     * The size is in dp, because the second AbsoluteSizeSpan argument is true; start and end are
     * character offsets into text.
     */
    fun setSpanText(view: TextView?, text: String, size: Int, start: Int, end: Int) {
        val string = SpannableString(text)
        string.setSpan(AbsoluteSizeSpan(size, true), start, end, 17)
        view?.text = string
    }

    /**
     * Builds the reward dialog after a boost ends and shows it 300 ms later through mainHandler,
     * so onDestroy can still drop it. CountdownTask2 counts down from 4 once a second and is
     * handed the countdown text, button, close icon and timer. Any exception while building is
     * caught and the dialog is not shown.
     */
    fun showStormSuccessDialog(info: DoublePointInfo?) {
        try {
            val activityRef = Ref.ObjectRef<FragmentActivity>()
            val activity = activity ?: return
            activityRef.element = activity
            val dialog = Dialog(activity, R.style.ADDialogStyle)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_storm_success, null)
            val giftImage = view.findViewById<ImageView>(R.id.iv_gift)
            val x2Image = view.findViewById<ImageView>(R.id.iv_x2)
            val giftDesText = view.findViewById<TextView>(R.id.tv_gift_des)
            val buttonRef = Ref.ObjectRef<TextView>()
            buttonRef.element = view.findViewById(R.id.tv_button)
            val myGoldText = view.findViewById<TextView>(R.id.tv_my_gold)
            val countdownRef = Ref.ObjectRef<TextView>()
            countdownRef.element = view.findViewById(R.id.tv_countdownNum)
            val closeRef = Ref.ObjectRef<ImageView>()
            closeRef.element = view.findViewById(R.id.iv_close)
            fl_ad_content = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
            TextViewUtils.startRotateAnimation(view.findViewById<View>(R.id.iv_light))
            val secondsRef = Ref.IntRef()
            secondsRef.element = 4
            val timerRef = Ref.ObjectRef<Timer>()
            timerRef.element = Timer()
            val taskRef = Ref.ObjectRef<CountdownTask2>()
            taskRef.element = CountdownTask2(this, secondsRef, countdownRef, info, buttonRef, closeRef, timerRef)
            timerRef.element.schedule(taskRef.element, 0L, 1000L)
            closeRef.element.setOnClickListener(CancelTimerClickListener(this, taskRef, timerRef, dialog))
            // rewardType 1 awards phone fragments, barrierFragment from the config or 10 without
            // one, and posts the same count as a FragmentRewardEvent; any other type shows
            // receivePoint gold.
            if (info != null && info.rewardType == 1) {
                giftImage.setImageResource(R.drawable.icon_big_huawei)
                val config = AppConfigHolder.instance.getAppConfig()
                giftDesText.text = Html.fromHtml(
                    "恭喜获得<font color='#FFED54'>" +
                            (if (config != null) config.barrierFragment else 10) +
                            "</font>手机碎片"
                )
                val config1 = AppConfigHolder.instance.getAppConfig()
                EventBus.getDefault()
                    .post(FragmentRewardEvent(if (config1 != null) config1.barrierFragment else 10))
            } else {
                giftImage.setImageResource(R.drawable.icon_big_gold)
                giftDesText.text = Html.fromHtml("恭喜获得<font color='#FFED54'>" + info?.receivePoint + "</font>金币")
            }
            // The listener is set before isClickable is cleared below; setOnClickListener makes a
            // view clickable, so swapping the order would leave the button live in the plain case.
            buttonRef.element.setOnClickListener(RewardVideoClickListener2(this, info, activityRef, taskRef, timerRef, dialog))
            // The doubling button appears only when the server allows doubling and ads are on;
            // otherwise it is greyed out.
            if (info != null && info.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
                buttonRef.element.text = "奖励翻倍"
                x2Image.visibility = View.VISIBLE
                buttonRef.element.setBackgroundResource(R.drawable.bg_luck_rule_button)
                TextViewUtils.startScaleAnimation(buttonRef.element)
            } else {
                buttonRef.element.isClickable = false
                buttonRef.element.setBackgroundResource(R.drawable.bg_round_gray_20)
                buttonRef.element.text = "开心收下"
                x2Image.visibility = View.GONE
            }
            if (AdShowConfig.isShowAd()) {
                AdManager.loadExpressAd(
                    requireActivity(), popFeedAdId.toString(),
                    UUID.randomUUID().toString(), fl_ad_content, ""
                )
            } else {
                fl_ad_content.visibility = View.GONE
            }
            myGoldText.text = "${info?.point}≈${info?.money}元"
            // The close icon starts hidden, so the user waits for the countdown, and the countdown
            // text starts at 3.
            closeRef.element.visibility = View.GONE
            countdownRef.element.text = "3"
            dialog.setOnDismissListener(ClearTextOnDismissListener(buttonRef))
            dialog.setContentView(view)
            dialog.setOnShowListener(DialogFullScreenListenerB(dialog))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            mainHandler.postDelayed(ShowDialogRunnable3(this, dialog), 300L)
        } catch (e: Exception) {
        }
    }

    /**
     * Offers to trade the given steps for gold via a rewarded video; the gold on the button is
     * computed from half the steps. A null steps value throws at the !!, which the catch absorbs,
     * so no dialog appears.
     */
    fun showExchangeDialog(steps: Int?) {
        try {
            val activityRef = Ref.ObjectRef<FragmentActivity>()
            val activity = activity ?: return
            activityRef.element = activity
            val coins = UserSession.instance.getUserInfo().coins
            val ratio = UserSession.instance.getUserInfo().coinRatio
            val gold = CoinCalculator.calculate(coins, ratio, steps!!.toLong() / 2).toInt()
            val dialog = Dialog(activityRef.element, R.style.ADDialogStyle)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_success, null)
            val buttonRef = Ref.ObjectRef<TextView>()
            buttonRef.element = view.findViewById(R.id.tv_button)
            val myGoldText = view.findViewById<TextView>(R.id.tv_my_gold)
            val closeImage = view.findViewById<ImageView>(R.id.iv_close)
            val cancelText = view.findViewById<TextView>(R.id.tv_cancel)
            myGoldText.text = UserSession.instance.getUserInfo().coins.toString() + "≈" +
                    UserSession.instance.getUserInfo().money.toString() + "元"
            fl_ad_content = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
            if (AdShowConfig.isShowAd()) {
                AdManager.loadExpressAd(
                    requireActivity(), popFeedAdId.toString(),
                    UUID.randomUUID().toString(), fl_ad_content, ""
                )
            } else {
                fl_ad_content.visibility = View.GONE
            }
            TextViewUtils.startScaleAnimation(buttonRef.element)
            buttonRef.element.text = "看视频兑换" + gold + "金币"
            closeImage.setOnClickListener(DismissClickListener2(dialog))
            cancelText.setOnClickListener(DismissClickListener4(dialog))
            buttonRef.element.setOnClickListener(RewardVideoClickListener(this, activityRef, dialog))
            dialog.setOnDismissListener(ClearTextOnDismissListener2(buttonRef))
            dialog.setContentView(view)
            dialog.setOnShowListener(DialogFullScreenListenerC(dialog))
            dialog.setCanceledOnTouchOutside(false)
            // Unlike the storm dialog this one is cancelable by the back key, although outside
            // touches do not close it.
            dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * A fresh request id is stored in adVideoRewardRequestId before loading, so the completion
     * listener's request can be matched to this call; type and the dialog are passed to
     * VideoCompleteListener.
     */
    fun showRewardVideo(type: Int, dialog: Dialog?) {
        val activity = activity ?: return
        val requestId = UUID.randomUUID().toString()
        adVideoRewardRequestId = requestId
        AdManager.loadRewardAd(
            videoRewardAdId.toString(),
            adVideoRewardRequestId, activity, VideoCompleteListener(type, dialog), ""
        )
    }

    /**
     * The button shows gold after CoinCalculator, while VideoRewardClickListener receives the raw
     * gold together with the anchor view and type. Missing activity or context returns before any
     * view is built.
     */
    fun showPointDialog(gold: Int, type: Int, anchor: View) {
        try {
            val points = CoinCalculator.calculate(
                UserSession.instance.getUserInfo().coins,
                UserSession.instance.getUserInfo().coinRatio,
                gold.toLong()
            ).toInt()
            val activityRef = Ref.ObjectRef<FragmentActivity>()
            val activity = activity ?: return
            activityRef.element = activity
            val fragmentContext = context ?: return
            val dialog = Dialog(activityRef.element, R.style.ADDialogStyle)
            val dialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_select_point_success, null)
            val buttonText = dialogView.findViewById<TextView>(R.id.tv_button)
            val myGoldText = dialogView.findViewById<TextView>(R.id.tv_my_gold)
            val closeImage = dialogView.findViewById<ImageView>(R.id.iv_close)
            val cancelText = dialogView.findViewById<TextView>(R.id.tv_cancel)
            myGoldText.text = UserSession.instance.getUserInfo().coins.toString() + "≈" +
                    UserSession.instance.getUserInfo().money.toString() + "元"
            fl_ad_content = dialogView.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
            if (AdShowConfig.isShowAd()) {
                AdManager.loadExpressAd(
                    requireActivity(), popFeedAdId.toString(),
                    UUID.randomUUID().toString(), fl_ad_content, ""
                )
            } else {
                fl_ad_content.visibility = View.GONE
            }
            TextViewUtils.startScaleAnimation(buttonText)
            buttonText.text = "看视频领取" + points + "金币"
            closeImage.setOnClickListener(DismissClickListener5(dialog))
            cancelText.setOnClickListener(DismissDialogClickListener2(dialog))
            buttonText.setOnClickListener(VideoRewardClickListener(this, activityRef, gold, dialog, anchor, type))
            dialog.setContentView(dialogView)
            dialog.setOnShowListener(DialogWindowFillListener(dialog))
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on the Timer's thread and only posts the per-second tick to the UI thread; once the
     * fragment is detached, activity is null and ticks are skipped.
     */
    inner class CountdownTask : TimerTask() {
        @JvmField val fragment: MainFragment = this@MainFragment
        override fun run() {
            val activity: Activity? = this@MainFragment.activity
            activity?.runOnUiThread(CountdownTickTask2(this))
        }
    }

    companion object {
        /**
         * Lives in the companion, so the value is shared by every MainFragment instance and
         * survives recreating the fragment.
         */
        var doublePointTimer: DoublePointTimer? = null
        const val LAST_GET_GOLD_STEPS = "last_get_gold_steps"
        const val LAST_EXCHANGE_STEP = "last_exchange_step"
        const val LAST_GET_GOLD_TIME = "last_get_gold_time"
        const val CLICK_TOP_GET_GOLD: String = "click_top_get_gold"
    }
}
