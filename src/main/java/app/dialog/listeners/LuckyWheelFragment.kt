/*
 * Runs a prize-wheel screen with eight prize cells around a start button, a phone-fragment
 * progress bar and a label showing the draws left. Prize cells come from the app config or a
 * built-in JSON list. Draw state (DailyQuota) comes from fetchTaskDetail and is drawn by
 * updateLuckView. A tap either requests a draw or, with no draws left, loads a reward video; a
 * draw result reaches onPointReceived, spins the highlight with a ValueAnimator and ends in
 * onDrawResult, which shows the prize through an interstitial or showWinDialog. Two Timers run: a
 * date-change check every 10 s and a per-second countdown of timeSlot, both posting UI work to
 * mainHandler, while EventBus events trigger refetches and redraws.
 */
package app.dialog.listeners

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import app.analytics.AppVersion
import app.sign.model.DailyQuota
import app.sign.model.FragmentRewardEvent
import app.sign.model.LuckDataRefreshEvent
import app.sign.model.LuckInfoRefreshEvent
import app.sign.model.LuckViewRefreshEvent
import app.sign.model.RewardRecord
import app.ads.AdManager
import app.ads.AdShowConfig
import app.ads.AppConfigHolder
import app.ads.UserSession
import app.data.repository.TaskRequests
import ads.mediation.CoinCalculator
import ads.mediation.LoadingDialogHelper
import ads.mediation.PhoneNumberMasker
import ads.mediation.PrefsHelper
import ads.mediation.TextViewUtils
import ads.mediation.ToastUtil
import com.alibaba.fastjson.JSON
import com.jallenia.biz.bean.AppConfig
import com.jalrarix.walke.base.BaseFragment
import com.jalrarix.walke.view.weight.MyTextView
import com.jalrarix.walke.view.weight.RunHalfViewGroup
import com.csxx.walker.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

 /**
  * Views are lateinit and bound in bindViews during onViewCreated, so any method touching them
  * must run after that point.
  */
 class LuckyWheelFragment : BaseFragment(){
    lateinit var scrollView: ScrollView
    lateinit var tvLuckPeople: MyTextView
    lateinit var ivRule: ImageView
    lateinit var progressText: TextView
    /**
     * Entry i describes cell i, for both the cell labels and the winner ticker; type 2 is shown as
     * phone fragments and any other type as coins.
     */
    private var prizeParams: List<AppConfig.TurntableDrawParams>? = null
    lateinit var progressBar: ProgressBar
    lateinit var luckButton: View
    lateinit var exchangeView: TextView
    var todayLuckKey: String = "today_luck_num"
    /**
     * Preference key read by updateLuckView: a positive stored value lets the label offer one draw
     * after the server reports none left, and it is reset to 0 whenever the server reports draws
     * remaining.
     */
    var luckKey: String = "luck_num"
    private val luckItemViews: MutableList<View> = ArrayList()
    lateinit var luckNumView: TextView
    var luckState: DailyQuota? = null//抽奖状态值，包括抽奖进度，今日抽奖倒计时，今日抽奖是否可以进行，抽奖倒计时
    /**
     * countdownTimer and countdownTask are non-null exactly while a timeSlot countdown runs;
     * startCountdown refuses to start while either is set, and onStop reads them to decide on a
     * refetch.
     */
    private var countdownTimer: Timer? = null
    private var countdownTask: TimerTask? = null
    /**
     * itemCount and spinLaps set the spin length: the animation runs to spinLaps * itemCount +
     * winIndex, e.g. 3 * 8 + 5 = 29, and 29 % 8 = 5 lands on cell 5.
     */
    private val itemCount: Int = 8
    private val spinLaps: Int = 3
    /**
     * Highlighted cell, 0 to itemCount - 1; refreshLuckItems shows iv_luck only on this cell, and
     * the animator rewrites it on every frame.
     */
    var winIndex = 0
    /**
     * Start value of the next spin; onAnimationEnd copies the final winIndex here, so each spin
     * begins from the cell the last one stopped on.
     */
    var rollStartPos = 0
    /**
     * Time of the last tap, including ignored taps, for the 1-second debounce in onLuckClick.
     */
    private var lastClickTime: Long = 0
    var requesting: Boolean = false
    /**
     * Ticker text built once in onViewCreated and shown in tvLuckPeople.
     */
    private var winnerText: String = ""
    /**
     * Inflated root kept across onCreateView calls so the same view tree and its bound state are
     * reused.
     */
    private var luckRootView: View? = null

    /**
     * Set in onStop while a countdown is running and consumed in onResume, which refetches the
     * draw state once.
     */
    private var pendingRefresh: Boolean = false

    /**
     * Loads the express ad into ll_ad_content only while adLoaded is false, so repeated calls do
     * not request a second ad; with ads turned off the container is hidden instead.
     */
    override fun loadAd() {
        ll_ad_content?.let {ll_ad_content ->
            if (AdShowConfig.isShowAd()){
                if (!adLoaded){
                    AdManager.loadExpressAd (requireActivity(), adSlotId, adRequestId, ll_ad_content, "")
                    ll_ad_content.visibility = View.VISIBLE
                }
                adLoaded = true
            }else{
                ll_ad_content.visibility = View.GONE
            }
        }
    }

    /**
     * Only redraws the prize cells from prizeParams; no network request is made here.
     */
    override fun loadData() {
        refreshLuckItems() }
    var adLoaded = false
    var adSlotId = "4"
    /**
     * Generated once per fragment instance and reused by every loadAd call on it.
     */
    var adRequestId = UUID.randomUUID().toString()

    /**
     * Registers for EventBus here and unregisters in onDestroy, so the event handlers below follow
     * the fragment's lifetime, not the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // The configured list wins whenever it is non-null; otherwise the fallback JSON supplies
        // eight entries with type, number, weight and twoWeight fields.
        if (AppConfigHolder.instance.appConfig?.turntableDrawParams != null) {
            prizeParams = AppConfigHolder.instance.appConfig?.turntableDrawParams
        } else {
            prizeParams = JSON.parseArray("[{\"type\":1,\"number\":1000,\"weight\":0.3,\"twoWeight\":0.96},{\"type\":2,\"number\":1,\"weight\":0.3,\"twoWeight\":0},{\"type\":1,\"number\":2000,\"weight\":0.1,\"twoWeight\":0.02},{\"type\":2,\"number\":2,\"weight\":0.15,\"twoWeight\":0},{\"type\":1,\"number\":3000,\"weight\":0.05,\"twoWeight\":0.015},{\"type\":2,\"number\":5,\"weight\":0.05,\"twoWeight\":0},{\"type\":1,\"number\":4000,\"weight\":0.03,\"twoWeight\":0.01},{\"type\":2,\"number\":10,\"weight\":0.02,\"twoWeight\":0}]", AppConfig.TurntableDrawParams::class.java)
        }

    }

    /**
     * The root is inflated once with no parent; if it is still attached to an earlier container it
     * is detached first, because a View with a parent cannot be added to another one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(luckRootView == null)
            luckRootView = inflater.inflate(R.layout.fragment_lucky, null)
        if (luckRootView?.parent != null)
            (luckRootView!!.parent as ViewGroup).removeView(luckRootView)
        return luckRootView
     }

    /**
     * Stops the date timer, the countdown timer and every pending mainHandler post, so no queued
     * countdown tick or delayed requesting reset runs after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshTimerTask?.cancel()
        refreshTimer?.cancel()
        EventBus.getDefault().unregister(this)
        cancelTimers()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Any LuckInfoRefreshEvent refetches the draw state, which updateLuckView then redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: LuckInfoRefreshEvent) {
        requestLuckInfo()
    }

    override fun onResume() {
        super.onResume()
        // Refetches so timeSlot and the draw counts come from the server again after the stop.
        if (pendingRefresh) {
            requestLuckInfo()
            pendingRefresh = false
        }
    }

    override fun onStop() {
        super.onStop()
        if (countdownTimer != null && countdownTask != null && luckState != null) {
            pendingRefresh = true
        }
    }

    /**
     * bindViews must run first because every later step reads the lateinit views; buildWinnerText
     * precedes initLuckViews, which displays winnerText. The loading dialog is dismissed by
     * requestLuckInfo on both success and failure.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingDialogHelper.showLoadingDialog(context, "加载中。。。")
        bindViews(view)
        buildWinnerText()
        initLuckViews()
        setupClickListeners()
        requestLuckInfo()
        // Created only once; onPointReceived calls it so requesting turns true again while the
        // wheel spins.
        if (resultCallback == null) resultCallback = object : ResultCallback {
            override fun onComplete() {
                requesting = true
            }
        }
        startRefreshTimer()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reloads the ad only when the fragment is rebuilt from saved state.
        if(savedInstanceState!=null){
            loadAd()
        }

    }

    //保活时在这刷新
    var userVisible = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible triggers a refetch of the draw state.
        if (isVisibleToUser && !userVisible) {
            requestLuckInfo()
        }
    }

    /**
     * Stores today's date as yyyy-MM-dd and replaces any earlier timer, then checks first after 1
     * s and every 10 s after that; a check that formats a different date than lastStartDate
     * triggers a refresh.
     */
    private fun startRefreshTimer() {
        val format = SimpleDateFormat("yyyy-MM-dd")
        lastStartDate = format.format(Date())

        refreshTimerTask?.cancel()
        refreshTimer?.cancel()
        refreshTimer = Timer()
        refreshTimerTask = DateChangeTask(format)
        refreshTimer?.schedule(refreshTimerTask, 1000L, 10000L)
    }

    /**
     * Returns early when detached or before any state has arrived. Any running countdown is
     * cancelled first because startCountdown will not start while its fields are set. The progress
     * shows mobileFragment against receiveMobileFragment, defaulting to 100, e.g. 37 gives a red
     * "37" over "/100".
     */
    fun updateLuckView() {
        val ctx = context ?: return
        val lucking = luckState ?: return
        countdownTask?.cancel(); countdownTask = null
        countdownTimer?.cancel(); countdownTimer = null
        progressText.text = Html.fromHtml("<font color='#FF5656'>" + lucking.mobileFragment + "</font>/" + (AppConfigHolder.instance.appConfig?.receiveMobileFragment ?: 100))
        progressBar.max = AppConfigHolder.instance.appConfig?.receiveMobileFragment ?: 100
        progressBar.progress = lucking.mobileFragment
        when {
            // Order matters: an exhausted daily total wins over everything; then, with no draws
            // left and ads on, a positive timeSlot starts the countdown, a stored luckKey count
            // offers one draw, and otherwise the watch-video prompt is shown.
            lucking.todayLeftNumber <= 0 ->
                luckNumView.text = "今日次数用完"
            lucking.remainNumber <= 0 ->
                if (!AdShowConfig.isShowAd()) {
                    luckNumView.text = "次数用完"
                } else when {
                    lucking.timeSlot > 0 -> {
                        luckNumView.setCompoundDrawables(null, null, null, null)
                        startCountdown(luckNumView)
                    }
                    PrefsHelper.getInt(ctx, luckKey) > 0 -> {
                        // Raising remainNumber locally makes onLuckClick take the requestDraw
                        // branch instead of loading a reward video.
                        lucking.remainNumber=1
                        luckNumView.text = "剩余" + lucking.remainNumber + "次"
                        luckNumView.setCompoundDrawables(null, null, null, null)
                    }
                    else -> {
                        val drawable = resources.getDrawable(R.drawable.icon_luck_watch_video)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        luckNumView.text = "获取次数"
                        luckNumView.setCompoundDrawables(drawable, null, null, null)
                    }
                }
            else -> {
                PrefsHelper.putInt(ctx, luckKey, 0)
                luckNumView.text = "剩余" + lucking.remainNumber + "次"
                luckNumView.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    interface ResultCallback {
        fun onComplete()
    }

    /**
     * Shows the rules in a dialog sized full-width and transparent once shown; touches outside do
     * not close it, only tv_button does.
     */
    fun showRuleDialog() {
        val mDialog = Dialog(requireContext(), R.style.ADDialogStyle)
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_luck_rule, null)
        content.findViewById<TextView>(R.id.tv_button).setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.setContentView(content)
        mDialog.setOnShowListener {
            mDialog.window?.let { window ->
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = params
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()
    }

    /**
     * Sends a draw request with an empty parameter map; on success the response goes to
     * PointSubscriber along with this fragment.
     */
    private fun requestDraw() {
        val params = HashMap<String, Int>()
        // requesting blocks further taps while the request is pending. It is cleared when the
        // answer arrives (a started spin sets it again) or the request fails, so the button stays
        // usable.
        requesting = true
        TaskRequests.instance.fetchTaskList(params)
            .subscribe({ requesting = false; PointSubscriber(this).call(it) }, { requesting = false })
    }
    /**
     * Read by onDrawResult when the spin ends; if it is still null there, an error toast is shown
     * and the button is unlocked.
     */
    var prizeResult: RewardRecord? = null

    /**
     * Animates an integer for 2 s and maps each value to a cell with % itemCount, redrawing the
     * highlight on every frame. Example: rollStartPos 2 and winIndex 5 run 2 to 29, circling the
     * wheel before stopping on 29 % 8 = 5.
     */
    private fun startRollAnimation() {
        val animator = ValueAnimator.ofInt(rollStartPos, spinLaps * itemCount + winIndex).setDuration(2000)
        animator.addUpdateListener {
            winIndex = (it.animatedValue as Int) % itemCount
            refreshLuckItems()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                rollStartPos = winIndex
                onDrawResult()
            }
        })
        animator.start()
    }

    /**
     * Fetches the draw state with an empty parameter map, stores it in luckState and redraws; on
     * failure only the loading dialog is closed and the old state stays.
     */
    fun requestLuckInfo() {
        val params = HashMap<String, Int>()
        TaskRequests.instance.fetchTaskDetail(params)
            .subscribe({
                LoadingDialogHelper.cancelLoadingDialog()
                luckState = it.data
                updateLuckView()
            }, {
                LoadingDialogHelper.cancelLoadingDialog()
            })
    }

    /**
     * Starts the button's scale animation, shows the ticker and draws the cells with the initial
     * highlight.
     */
    private fun initLuckViews() {
        TextViewUtils.startScaleAnimation(luckButton)
        tvLuckPeople.text = winnerText
        refreshLuckItems()
    }

    /**
     * Refetches the draw state and redraws the cells from the current prizeParams.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: LuckDataRefreshEvent) {
        requestLuckInfo()
        refreshLuckItems()
    }

    /**
     * Runs when the spin ends and returns at once if the fragment has no activity. Unlike
     * updateLuckView, a negative timeSlot with no draws left shows the exhausted or watch-video
     * label, while a timeSlot of zero or more starts the countdown, which does nothing if one is
     * already running.
     */
    private fun onDrawResult() {
        val ctx = activity ?: return
        val result = prizeResult
        if (result == null) {
            requesting = false
            ToastUtil.show("系统服务异常，请重新尝试")
            return
        }
        // With ads enabled and a channel other than "004", the result goes to InsertAdCloseListener
        // after an interstitial load. Otherwise the win dialog opens directly.
        if (AdShowConfig.isShowAd() && AppVersion.channel != "004") {
            ToastUtil.show("加载中，请稍后~")
            adDoubleInsertRequestId = UUID.randomUUID().toString()
            val adId = doubleInsertAdId.toString()
            AdManager.loadInsertAd(adId, adDoubleInsertRequestId, ctx, InsertAdCloseListener(this, result), "")
        } else {
            showWinDialog(result)
        }
        // Indices 1, 3, 5 and 7 are treated as phone-fragment prizes here and in showWinDialog;
        // for them the bar is reset to a maximum of 100 and the result's mobileFragment value.
        val winningList: Array<Int> = arrayOf(1,3,5,7);
        if (winningList.contains(result.index)){
            progressBar.max = 100
            luckState?.mobileFragment = result.mobileFragment
            progressBar.progress = luckState?.mobileFragment ?: 0
            progressText.text = Html.fromHtml("<font color='#FF5656'>" + luckState?.mobileFragment + "</font>/100")
        }

        luckState?.let {lucking ->
            when {
            lucking.todayLeftNumber <= 0 ->
                luckNumView.text = "今日次数用完"
            lucking.timeSlot < 0 && lucking.remainNumber <= 0 ->
                if (!AdShowConfig.isShowAd()) {
                    luckNumView.text = "次数已用完"
                } else {
                    luckNumView.text = "获取次数"
                    val drawable = resources.getDrawable(R.drawable.icon_luck_watch_video)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    luckNumView.setCompoundDrawables(drawable, null, null, null)
                }
            lucking.remainNumber <= 0 ->
                startCountdown(luckNumView)
            else ->
                luckNumView.text = "剩余" + lucking.remainNumber + "次"
                }
        }
    }

    /**
     * prizeResult must be stored before the spin starts because onDrawResult reads it when the
     * animation ends; the callback then sets requesting so taps stay blocked during the spin.
     */
    fun onPointReceived(pointReceived: RewardRecord?) {
        prizeResult = pointReceived
        startRollAnimation()
        resultCallback?.onComplete()
    }

    // 日期变化后刷新抽奖数据
    inner class DateChangeTask(private val format: SimpleDateFormat) : TimerTask() {
        /**
         * Runs on the Timer's own thread; only the state update and the UI refresh are posted to
         * the main thread.
         */
        override fun run() {
            val currentDate = format.format(Date())
            if (currentDate != lastStartDate) {
                mainHandler.post {
                    lastStartDate = currentDate
                    requestLuckInfo()
                    refreshLuckItems()
                }
            }
        }
    }

    private fun setupClickListeners() {
            luckButton.setOnClickListener{
                // requesting is set when a draw is requested and again by resultCallback. It is cleared
                // 150 ms after the win dialog shows, in onDrawResult when the result is null, or in
                // requestDraw when no spin starts.
                // This blocks a second draw while the wheel spins.
                if (!requesting) onLuckClick()
            }
            ivRule.setOnClickListener{
                showRuleDialog()
            }

    }
    /**
     * Taps within 1 s of the previous tap are ignored and still move lastClickTime forward, so
     * taps at 0 s, 0.6 s and 1.2 s trigger only the first. With no state yet nothing happens;
     * otherwise the daily limit is checked before the remaining count, and no remaining draws
     * means a reward video.
     */
    fun onLuckClick() {
        val current = System.currentTimeMillis()
        if (current - lastClickTime < 1000) {
            lastClickTime = current
            return
        }
        lastClickTime = current
        luckState?.let{
        when {
            it.todayLeftNumber <= 0 -> {
                ToastUtil.show("今日次数用完")
                return
            }
            it.remainNumber > 0 -> requestDraw()
            else ->  showRewardVideoAd()
        }
        }
    }
    /**
     * Does nothing with ads off; each call uses a fresh request id, and the finished video is
     * handed to VideoCompleteCallback with this fragment.
     */
    private fun showRewardVideoAd() {
        if (!AdShowConfig.isShowAd()) return
        adVideoRewardRequestId = UUID.randomUUID().toString()
        val adId = videoRewardAdId.toString()
        val ctx = requireActivity()
        AdManager.loadRewardAd(adId,adVideoRewardRequestId,ctx,VideoCompleteCallback(this),"")
    }
    /**
     * Fills each bound cell from the prize entry at the same index; coin prizes show the amount
     * from CoinCalculator using the user's point, startDoublePoint and the entry's number. Called
     * on every animation frame, so this work runs many times per spin.
     */
    private fun refreshLuckItems() {
        for (i in luckItemViews.indices) {
            val config = prizeParams?.get(i) ?: break
            val itemView = luckItemViews[i]
            val description = itemView.findViewById<TextView>(R.id.tv_des_item0)
            val icon = itemView.findViewById<ImageView>(R.id.iv_icon_item0)
            val selectedFlag = itemView.findViewById<ImageView>(R.id.iv_luck)

            if (config.type == 2) {
                description.text = "手机碎片X" + config.number
                icon.setImageResource(R.drawable.icon_luck_huawei)
            } else {
                description.text = "金币" + CoinCalculator.calculate(UserSession.instance.userInfo.point.toLong(), UserSession.instance.userInfo.startDoublePoint, config.number.toLong()).toLong().toString()
                icon.setImageResource(R.drawable.icon_luck_gold)
            }

            if (i == winIndex) selectedFlag.visibility = View.VISIBLE else selectedFlag.visibility = View.GONE
        }
    }


    /**
     * Adds the event's count to the local fragment total without a refetch, e.g. 40 plus 5 shows
     * "45" over "/100" with the default maximum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: FragmentRewardEvent) {
        progressBar.max = AppConfigHolder.instance.appConfig?.receiveMobileFragment ?: 100
        luckState?.mobileFragment = (luckState?.mobileFragment ?: 0) + weiXin.count
        progressBar.progress = luckState?.mobileFragment ?: 0
        progressText.text = Html.fromHtml("<font color='#FF5656'>" + luckState?.mobileFragment + "</font>/" + (AppConfigHolder.instance.appConfig?.receiveMobileFragment ?: 100))
    }


    private val shardShortageClickListener: View.OnClickListener = ShardShortageClickListener.INSTANCE

    /**
     * Main-thread handler that every timer callback posts its UI work to; onDestroy clears all its
     * pending messages.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var resultCallback: ResultCallback? = null
    /**
     * Builds a full-screen dialog that the back key and outside touches cannot close, only the
     * close icon or the confirm button. fl_ad_content is pointed at the dialog's ad container
     * before a feed ad loads into it.
     */
    fun showWinDialog(rewardRecord: RewardRecord) {
        if (context == null) return
        val mDialog = Dialog(requireContext(), R.style.ADDialogStyle)
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_storm_success, null)
        val ivGift = content.findViewById<ImageView>(R.id.iv_gift)
        val tvGiftDes = content.findViewById<TextView>(R.id.tv_gift_des)
        val tvGiftConfirmBtn = content.findViewById<TextView>(R.id.tv_button)
        val tvMyGold = content.findViewById<TextView>(R.id.tv_my_gold)
        val countdownNum = content.findViewById<TextView>(R.id.tv_countdownNum)
        val ivClose = content.findViewById<ImageView>(R.id.iv_close)
        val flAdContent = content.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        fl_ad_content = flAdContent

        TextViewUtils.startRotateAnimation(content.findViewById(R.id.iv_light))
        // The label is preset to "3" and the task first fires at 0 ms, so it shows 3, 2, 1, 0 a
        // second apart; at 0 the close icon appears and the timer stops.
        var countdown = 4
        val timer = Timer()
        val countdownTask = object : TimerTask() {
            override fun run() {
                mainHandler.post {
                    tvGiftConfirmBtn.text = "开心收下"
                    countdown--
                    countdownNum.text = countdown.toString()+""
                    if (countdown == 0) {
                        ivClose.visibility = View.VISIBLE
                        timer.cancel()
                    }
                }
            }
        }
        timer.schedule(countdownTask, 0L, 1000L)
        ivClose.setOnClickListener{
            countdownTask.cancel()
            timer.cancel()
            mDialog.dismiss()
        }

        val winningList: Array<Int> = arrayOf(1,3,5,7);
        // Fragment prizes show receiveMobileFragment with the phone image; all others show
        // receivePoint with the gold image.
        if (winningList.contains(rewardRecord.index)) {
            ivGift.setImageResource(R.drawable.icon_big_huawei)
            tvGiftDes.text = Html.fromHtml("恭喜获得<font color='#FFED54'>" + rewardRecord.receiveMobileFragment + "</font>手机碎片")
        } else {
            ivGift.setImageResource(R.drawable.icon_big_gold)
            tvGiftDes.text = Html.fromHtml("恭喜获得<font color='#FFED54'>" + rewardRecord.receivePoint + "</font>金币")
        }
        tvGiftConfirmBtn.text = "开心收下"
        tvGiftConfirmBtn.setOnClickListener{
            countdownTask.cancel()
            timer.cancel()
            mDialog.dismiss()
        }
        tvGiftConfirmBtn.setBackgroundResource(R.drawable.bg_round_gray_20)
        // Shows the record's point total next to its money value in yuan.
        tvMyGold.text = rewardRecord.point.toString() + "≈" + rewardRecord.money + "元"
        countdownNum.text = "3"
        if (AdShowConfig.isShowAd()) {
            // 加载feedAd
            val activity = requireActivity()
            val adId = popFeedAdId.toString()
            val uuid = UUID.randomUUID().toString()
            AdManager.loadExpressAd(activity, adId, uuid, fl_ad_content, "")
        } else {
            //不显示广告
            fl_ad_content.visibility = View.GONE
        }

        mDialog.setContentView(content)
        mDialog.setOnShowListener{
            mDialog.window?.let { window ->
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }


        mDialog.setCanceledOnTouchOutside(false)
        mDialog.setCancelable(false)
        mDialog.show()
        // Unlocks the wheel button 150 ms after the dialog is shown.
        mainHandler.postDelayed({ requesting = false }, 150)
    }

    /**
     * With ads off, the label just shows that no draws are left. The guard keeps a second timer
     * from starting; the first tick runs at once, then one runs every second.
     */
    private fun startCountdown(tvCountDown: TextView) {
        if (!AdShowConfig.isShowAd()) {
            luckNumView.text =("次数用完")
            return
        }
        if (countdownTimer != null || countdownTask != null) return
        countdownTimer = Timer()
        countdownTask = TimeFormatTask(tvCountDown)
        countdownTimer?.schedule(countdownTask, 0L, 1000L)
    }

    /**
     * Nulls both fields after cancelling so startCountdown can run again later.
     */
    fun cancelTimers() {
        countdownTask?.cancel(); countdownTask = null
        countdownTimer?.cancel(); countdownTimer = null
    }

    /**
     * Cells are collected in rl_item0 to rl_item7 order, which must match prizeParams indices and
     * winIndex; clear() keeps a second call from adding duplicates. rl_item8 becomes the start
     * button.
     */
    private fun bindViews(view: View) {
        scrollView = view.findViewById(R.id.scrollView)
        tvLuckPeople = view.findViewById(R.id.tv_luck_people)
        ivRule = view.findViewById(R.id.iv_rule)
        progressText = view.findViewById(R.id.tv_progress)
        progressBar = view.findViewById(R.id.pb_motion_process)
        exchangeView = view.findViewById(R.id.tv_duihuan)
        exchangeView.setOnClickListener(shardShortageClickListener)
        luckNumView = view.findViewById(R.id.tv_des_item8)
        luckItemViews.clear()
        luckItemViews.add(view.findViewById<View>(R.id.rl_item0))
        luckItemViews.add(view.findViewById<View>(R.id.rl_item1))
        luckItemViews.add(view.findViewById<View>(R.id.rl_item2))
        luckItemViews.add(view.findViewById<View>(R.id.rl_item3))
        luckItemViews.add(view.findViewById<View>(R.id.rl_item4))
        luckItemViews.add(view.findViewById<View>(R.id.rl_item5))
        luckItemViews.add(view.findViewById<View>(R.id.rl_item6))
        luckItemViews.add(view.findViewById<View>(R.id.rl_item7))
        luckButton = view.findViewById<View>(R.id.rl_item8)
        ll_ad_content = view.findViewById(R.id.ll_ad_content)
    }
    /**
     * Redraws the label and the cells from the stored state without a network request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: LuckViewRefreshEvent) {
        updateLuckView()
        refreshLuckItems()
    }


    /**
     * Each tick runs on the main thread and lowers timeSlot by one before formatting it with
     * full-width colons and no zero padding, e.g. 3725 becomes 3724, shown as 1：2：4. A tick that
     * finds timeSlot at zero or below stops the countdown and refetches the state.
     */
    private inner class TimeFormatTask(private val countDownTv: TextView) : TimerTask() {
        override fun run() {
            mainHandler.post {
                luckState?.let {
                    if (it.timeSlot > 0) {
                        it.timeSlot = it.timeSlot - 1
                        val sec = it.timeSlot
                        val h = sec / 3600
                        val m = sec.rem(3600) / 60
                        val s = sec.rem(60)
                        countDownTv.text = "" + h + "：" + m + "：" + s
                        countDownTv.setCompoundDrawables(null, null, null, null)
                    } else {
                        it.timeSlot = 0
                        countdownTask?.cancel()
                        countdownTimer?.cancel()
                        countdownTask = null
                        countdownTimer = null
                        requestLuckInfo()
                    }
                }
            }
        }
    }

    /**
     * Picks one of eight indices at random; a phone-fragment entry gives a redemption message, any
     * other entry gives the raw number as coins, without CoinCalculator. Returns an empty string
     * when prizeParams is null.
     */
    fun buildRandomWinnerText(): String {
        val count = 8
        val idx = Random().nextInt(count)
        val item = prizeParams?.get(idx) ?: return ""
        return if (item.type == 2) {
            "恭喜用户" + PhoneNumberMasker.instance.randomMaskedPhone() + "集齐手机碎片成功兑换华为P40一台"
        } else
            "恭喜" + PhoneNumberMasker.instance.randomMaskedPhone() + "获得" + item.number + "金币"
    }

    /**
     * Joins 21 random messages (i runs from 0 through 20) with a run of spaces between them and
     * none after the last.
     */
    private fun buildWinnerText() {
        val sb = StringBuffer()
        for (i in 0..20) {
            sb.append(buildRandomWinnerText())
            if (i != 20) sb.append("       ")
        }
        winnerText = sb.toString()
    }

}
