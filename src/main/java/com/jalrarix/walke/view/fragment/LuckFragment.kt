/*
 * Drives an eight-cell prize wheel screen whose prize list is parsed from embedded JSON in
 * onCreate and whose view is inflated once, cached and rebound in onViewCreated. Draw counts,
 * countdown and progress come from LuckFragmentPresenter into the shared luckData field, and every
 * load or draw ends with refreshUi and refreshLuckItems re-rendering from it. A click on the draw
 * button either spins (server result, then animation, then optional interstitial, then reward
 * dialog), grants one free draw after a rewarded ad, or does nothing. A java.util.Timer ticks the
 * cooldown, posting UI changes back to the main thread, and a feed ad is loaded at most once per
 * 30 seconds.
 */
package com.jalrarix.walke.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.jallenia.base.BaseActivity
import com.jallenia.biz.bean.AppConfig
import com.jallenia.presenter.LuckFragmentPresenter
import com.jallenia.util.DialogHelper
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseFragment
import com.jalrarix.walke.view.activity.MainActivity
import com.jalrarix.walke.view.weight.MyTextView
import com.csxx.walker.R
import common.core.ad.AdPolicy
import common.core.ad.listener.FeedAdCallback
import app.log.AppConfig2
import lib.core.data.bean.EarnGoldEvent
import common.core.data.bean.LuckData
import common.core.data.bean.SpinResult
import app.ads.AdShowConfig as AdPool
import app.ads.UserSession as UserInfoManager
import app.ads.AdContainerHelper
import lib.core.util.ClickHelper
import ads.mediation.CoinCalculator as MoneyUtil
import ads.mediation.PhoneNumberMasker as NickUtil
import ads.mediation.ToastUtil
import ads.mediation.TextViewUtils as ViewUtil
import app.util.DateUtil as DayKeyUtil
import org.greenrobot.eventbus.EventBus
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * Reloads data when the user id changes on resume or, via setUserVisibleHint, when the tab becomes
 * visible.
 */
class LuckFragment : BaseFragment() {

    private var rootView: View? = null //缓存Fragment view
    private lateinit var tvLuckPeople: MyTextView //领取金币祝福信息
    private lateinit var ivRule: ImageView //规则
    private lateinit var tvProgress: TextView //进度
    private lateinit var pbMotionProcess: ProgressBar //进度条
    private lateinit var tvDuihuan: TextView //碎片兑换
    /**
     * Holds the eight prize cells in index order, the same order as turntableParams and as the
     * index the server returns, so one index addresses all three.
     */
    private val luckViews = ArrayList<View>() //8个抽奖角标容器
    /**
     * Null until onCreate; refreshLuckItems and randomPrizeText read it by position 0 to 7.
     */
    private var turntableParams: List<AppConfig.TurntableDrawParams>? = null
    private lateinit var luckButton: View //抽奖按钮
    private lateinit var luckNumView: TextView //抽奖次数 or 领取抽奖次数
    /**
     * Where the next spin animation starts, set to the landing cell when an animation ends.
     */
    private var startPosition = 0 //转动开始位置
    private val spinRounds = 3 //转动圈数
    /**
     * Index of the highlighted cell, overwritten with the server result before a spin and stepped
     * by the animator during it.
     */
    private var currentIndex = 0 //当前停留位置
    private var countdownTimer: Timer? = null //倒计时
    private var countdownTask: TimerTask? = null //倒计时任务
    /**
     * Set only at the end of onViewCreated so setUserVisibleHint does nothing while the views are
     * still unbound.
     */
    private var viewCreated = false
    private lateinit var presenter: LuckFragmentPresenter
    private var lastUserId = "" //记录上次的userId，变化时重新获取抽奖数据
    /**
     * Stays false until the first feed ad request; while false, showAd skips the 30-second
     * throttle.
     */
    private var adShown = false
    /**
     * Compared with totalCount: once more than 3 draws are used, free draws are gated by the
     * countdown.
     */
    private var drawLimit = 10 //抽奖次数
    private var luckData: LuckData? = null //抽奖数据
    private var drawing: Boolean = false //是否正在抽奖
    private var lastDayKey: String = "" // 记录上次日期
    private var lastAdTime = 0L // 上次广告加载时间，30秒内不重复加载
    private var luckText = "" //抽奖祝福信息

    /**
     * 生成预定义的抽奖消息
     *
     * 随机选取一个奖品，生成对应的中奖消息，包括金币奖励和实物奖励的提示信息
     * @return 返回生成的中奖消息，若抽奖数据不存在则返回空字符串
     */
    private fun randomPrizeText(): String {
        // The bound 8 matches the eight prizes parsed in parseArray.
        val i = Random().nextInt(8) // 随机一个项目
        // Type 2 prizes get the fragment exchange message, others a coin message with the prize
        // number; with no parsed list the result is empty.
        return turntableParams?.get(i)?.run {
            if (this.type == 2) {
                "恭喜用户${NickUtil.randomMaskedPhone()}集齐手机碎片成功兑换华为P40一台"
            } else {
                "恭喜${NickUtil.randomMaskedPhone()}获得${this.number}金币"
            }
        } ?: ""
    }


    /**
     * 初始化点击监听器
     */
    fun initListeners() {
        // Branches are checked in order, so no data, no remaining draws and an in-progress spin
        // all stop a click before any draw or ad.
        ClickHelper.click(luckButton) {
            when {
                luckData == null -> {
                    ToastUtil.show(MyApplication.context!!, AppConfig2.loginTip)
                }
                luckData!!.totalCount <= 0 -> {
                    ToastUtil.show(MyApplication.context!!, "次数已用完")
                }
                drawing -> {
                    // 正在抽奖，忽略点击
                }
                // drawing is set before the request so repeated taps fall into the branch above
                // until the spin, ad and reward finish or the request fails.
                luckData!!.freeCount > 0 -> {
                    drawing = true
                    // The callback parameter hides the field of the same name, so the field is
                    // reached through this@LuckFragment; currentIndex takes the server index so
                    // the animation lands on it.
                    presenter.loadSignState(activity, { luckData: SpinResult ->
                        currentIndex = luckData.index
                        luckData.run {
                            val data = this@LuckFragment.luckData!!
                            // Counts are decremented locally rather than reloaded, while countdown
                            // and progress are copied from the result.
                            data.totalCount = data.totalCount - 1
                            data.freeCount = data.freeCount - 1
                            data.countdown = countdown
                            data.progress = progress

                            // Clamped so a draw taken with counts already at zero cannot push them
                            // negative.
                            if (data.totalCount < 0) data.totalCount = 0
                            if (data.freeCount < 0) data.freeCount = 0
                            // The reward is shown only after the wheel stops; with ads available
                            // the interstitial comes first and the reward follows when it is
                            // closed.
                            startSpinAnimation(action = {
                                // 动画结束后的操作
                                if (!AdPool.isAvailable(MyApplication.context!!)) {
                                    // 广告不可用，直接发放奖励并刷新UI
                                    drawing = false
                                    // Here `this` is the SpinResult, so type, amount, points and
                                    // extra come from the server result.
                                    presenter.showPoints(activity, type, amount, this.points.toFloat(), extra) {
                                        refreshUi()
                                        refreshLuckItems()
                                    }
                                } else {
                                    (activity as BaseActivity).showInterstitial(false, onAdClosed = {
                                        drawing = false
                                        presenter.showPoints(activity, type, amount, points.toFloat(), extra) {
                                            refreshUi()
                                            refreshLuckItems()
                                        }
                                    })
                                }

                            })
                        }
                    }, {
                        // Failure path of loadSignState; clearing drawing lets the button be
                        // pressed again.
                        drawing = false
                    })
                }
                // Example with drawLimit 10: totalCount 6 gives 4 used, above 3, so a running
                // countdown blocks the click; totalCount 8 gives 2 and falls through to the
                // rewarded ad.
                drawLimit - luckData!!.totalCount > 3 && luckData!!.countdown > 0 -> {
                    // 倒计时未结束，忽略点击
                }
                else -> {
                    (activity as MainActivity).showReward {
                        luckData!!.freeCount = 1
                        refreshUi()
                        refreshLuckItems()
                        ToastUtil.show(MyApplication.context!!, "抽奖次数已发放")
                    }
                }
            }
        }
        // Opens the rule dialog; needs an attached activity.
        ClickHelper.click(ivRule) {
            DialogHelper.showLuckRuleDialog(requireActivity())
        }
    }

    /**
     * 构建跑马灯文本
     * 循环生成指定数量的文本并拼接成跑马灯效果的字符串
     * 每次生成文本后添加空格分隔，最后一条除外
     */
    private fun buildMarqueeText() {
        // With count 20 the loop builds 21 messages joined by 20 separators, none trailing.
        val count = 20// 最后一条文本的索引
        val lucky = StringBuffer()
        repeat(count + 1) { i ->
            lucky.append(randomPrizeText())
            if (i != count) {
                // 在非最后一条文本后添加空格分隔
                lucky.append("       ")
            }
        }
        luckText = lucky.toString()
    }

    // 初始化
    private fun initViewsText() {
        // 隐藏按钮
        ViewUtil.hide(luckButton)
        // luckText must be built first, so buildMarqueeText runs before this in onViewCreated.
        tvLuckPeople.text = luckText
        // 初始化列表
        refreshLuckItems()
    }

    // 加载信息流广告，已展示过时30秒内不重复加载
    private fun showAd() {
        // With no ads available nothing is requested and adShown stays unchanged.
        if (!AdPool.isAvailable(MyApplication.context!!)) return
        // Example: a load at t=0 s blocks calls at t=20 s, while a call at t=31 s proceeds and
        // records t=31 s.
        if (adShown) {
            val now = System.currentTimeMillis()
            if (now - lastAdTime < 30 * 1000) {
                return
            }
            lastAdTime = now
        }
        val llAd = ll_ad_content
        // The container can be missing when the fragment is detached or the view is not bound, in
        // which case nothing is requested.
        if (isAdded && llAd != null) {
            adShown = true
            (activity as MainActivity).loadFeedAd(llAd, false, object : FeedAdCallback {
                override fun onFeedAdLoaded(ad: TTNativeAd) {
                    // A successful load restarts the 30-second window, and the container is
                    // emptied so only one ad view is shown.
                    lastAdTime = System.currentTimeMillis()
                    ll_ad_content?.removeAllViews()
                    AdContainerHelper.prepare(ad.expressView)
                    ll_ad_content?.addView(ad.expressView)
                    ll_ad_content?.let {
                        AdContainerHelper.show(it)
                    }

                }

                // Retries go through the same throttle, so with adShown already true a retry
                // proceeds only when 30 seconds have passed since lastAdTime.
                override fun onFeedAdFailed() {
                    showAd()
                }

                override fun onFeedAdRenderFailed(adView: View) {
                    showAd()
                }
            })
        }
    }

    /**
     * 倒计时结束时自动触发抽奖按钮
     */
    private fun autoSpinIfEmpty() {
        val data = luckData ?: return
        // 倒计时未结束时不触发
        if (data.countdown > 0) return
        luckButton.performClick()
    }

    /**
     * 开始倒计时并更新UI显示
     * @param textView 用于显示倒计时的TextView
     */
    private fun startCountdown(textView: TextView) {
        // 广告不可用时显示次数用完
        if (!AdPool.isAvailable(MyApplication.context!!)) {
            // Without ads no timer is started and the label shows the exhausted text.
            luckNumView.text = "次数用完"
            return
        }
        // Any earlier timer is cancelled so only one task ticks at a time.
        stopCountdown()
        countdownTimer = Timer()
        
        countdownTask = object : TimerTask() {
            override fun run() {
                // A detached fragment has no context, so the tick does nothing.
                val ctx = context ?: return
                val countdown = luckData?.countdown ?: 0
                // Example: countdown 125 gives 2 and 5, padded to "02:05", and the UI thread then
                // lowers it to 124.
                var minuts = (countdown / 60).toString()
                var seconds = (countdown % 60).toString()
                // 格式化分钟和秒的显示，确保为两位数
                if (minuts.length == 1) {
                    minuts = "0$minuts"
                }
                if (seconds.length == 1) {
                    seconds = "0$seconds"
                }
                // Views are touched only on the UI thread; the Timer runs on its own thread.
                activity?.runOnUiThread {
                    val currentData = luckData ?: return@runOnUiThread
                    // Uses the value read at the start of the tick, so the label shows the count
                    // before it is decremented.
                    if (countdown > 0) {
                        currentData.countdown = currentData.countdown - 1
                        textView.text = "$minuts:$seconds";
                    } else {
                        // When the countdown reaches zero the label gets the video icon, the timer
                        // stops and refreshUi redraws with the draw available again.
                        val drawable = ctx.resources.getDrawable(R.drawable.icon_luck_watch_video)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        luckNumView.setCompoundDrawables(drawable, null, null, null)
                        stopCountdown()
                        refreshUi()
                        refreshLuckItems()
                    }
                }
            }
        }
        // First tick at once, then every second.
        countdownTimer?.schedule(countdownTask, 0, 1000L)
    }

    /**
     * 刷新UI显示内容
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUi() {
        // Cancels any running countdown; the branch below restarts it only while a cooldown is
        // active.
        countdownTask?.cancel()
        countdownTask = null
        countdownTimer?.cancel()
        countdownTimer = null
        // luckData must be non-null here, since progress is read with !! right after; every caller
        // sets or checks it first.
        tvProgress.text = Html.fromHtml("<font color='#FF5656'>${luckData?.progress}</font>/100")
        pbMotionProcess.max = 100
        pbMotionProcess.progress = luckData!!.progress
        if (luckData!!.totalCount <= 0) {
            luckNumView.text = "次数已用完"
        } else if (luckData!!.freeCount <= 0) {
            if (!AdPool.isAvailable(MyApplication.context!!)) {
                luckNumView.text = "次数已用完"
                return
            }
            // Both branches end with the "获取次数" label when no cooldown is running; only after more
            // than 3 used draws does a positive countdown switch to the timer.
            if (drawLimit - luckData!!.totalCount > 3) {
                if (luckData!!.countdown > 0) {
                    luckNumView.setCompoundDrawables(null, null, null, null)
                    startCountdown(luckNumView)
                } else {
                    val drawable = resources.getDrawable(R.drawable.icon_luck_watch_video)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    luckNumView.text = "获取次数"
                    luckNumView.setCompoundDrawables(drawable, null, null, null)
                }
            } else {
                val drawable = resources.getDrawable(R.drawable.icon_luck_watch_video)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                luckNumView.text = "获取次数"
                luckNumView.setCompoundDrawables(drawable, null, null, null)
            }
        } else {
            luckNumView.text = "剩余${luckData!!.freeCount}次"
            luckNumView.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Fills each cell with its prize text and icon and shows the highlight only on currentIndex.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshLuckItems() {
        var i = 0
        val luckDataCount = luckViews.size
        while (i <= luckDataCount-1) {
            turntableParams?.get(i)?.let {
                val view = luckViews[i]
                val tvDes = view.findViewById<TextView>(R.id.tv_des_item0)
                val ivIcon = view.findViewById<ImageView>(R.id.iv_icon_item0)
                val ivBack = view.findViewById<ImageView>(R.id.iv_luck)
                if (it.type == 2) {
                    tvDes.text = "手机碎片X" + it.number
                    ivIcon.setImageResource(R.drawable.icon_luck_huawei)
                } else {
                    // Coin cells show what MoneyUtil.calculate derives from the user's point,
                    // startDoublePoint and the prize number, not the raw number.
                    val point = UserInfoManager.getUserInfo(MyApplication.context!!).point.toLong()
                    val startPoint = UserInfoManager.getUserInfo(MyApplication.context!!).startDoublePoint
                    val doublePointPoint = MoneyUtil.calculate(point, startPoint, it.number.toLong())
                    tvDes.text = "金币" + doublePointPoint
                    ivIcon.setImageResource(R.drawable.icon_luck_gold)
                }
                if (i == currentIndex) {
                    ivBack.visibility = View.VISIBLE
                } else {
                    ivBack.visibility = View.GONE
                }
            } ?: return
            i++
        }
    }

    /**
     * Runs from onCreate, before onViewCreated builds the marquee that reads the list.
     */
    private fun initData() {
        //转盘奖品参数
        turntableParams = parseArray()
    }

    /**
     * 执行转盘滚动动画
     * @param action 动画结束后执行的操作
     */
    private fun startSpinAnimation(action: () -> Unit) {
        // Example: startPosition 2 and server index 5 animate from 2 to 29 (3×8+5) over 2 s,
        // stepping the highlight cell by cell.
        val animator = ValueAnimator.ofInt(
            startPosition,
            spinRounds * 8 + currentIndex
        ).setDuration(2000L)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val ivBack = luckViews[currentIndex].findViewById<ImageView>(R.id.iv_luck)
            ivBack.visibility = View.GONE
            // Modulo 8 wraps the running value onto a cell; the last value 29 gives 5, the server
            // index.
            currentIndex = value % 8
            luckViews[currentIndex].findViewById<ImageView>(R.id.iv_luck).visibility =
                View.VISIBLE
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Keeps the next spin starting from the cell where this one stopped.
                startPosition = currentIndex
                action()
            }
        })
        animator.start()
    }


    /**
     * 解析json格式的抽奖参数
     * 将json字符串转换为TurntableDrawParams对象列表
     * @return 解析后的TurntableDrawParams对象列表
     */
    private fun parseArray() : List<AppConfig.TurntableDrawParams> {
        // 转盘奖品数据
        val jsonString = "[{\"type\":1,\"number\":1000,\"weight\":0.3,\"twoWeight\":0.96},{\"type\":2,\"number\":1,\"weight\":0.3,\"twoWeight\":0},{\"type\":1,\"number\":2000,\"weight\":0.1,\"twoWeight\":0.02},{\"type\":2,\"number\":2,\"weight\":0.15,\"twoWeight\":0},{\"type\":1,\"number\":3000,\"weight\":0.05,\"twoWeight\":0.015},{\"type\":2,\"number\":5,\"weight\":0.05,\"twoWeight\":0},{\"type\":1,\"number\":4000,\"weight\":0.03,\"twoWeight\":0.01},{\"type\":2,\"number\":10,\"weight\":0.02,\"twoWeight\":0}]"
        // Eight entries, type 1 for coins and type 2 for fragments, in cell order; only type and
        // number are read in this class.
        return JSON.parseArray(jsonString, AppConfig.TurntableDrawParams::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is kept across view re-creation, and onViewCreated rebinds its fields
        // and refills luckViews each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lucky, null)
        }
        // rootView的父view需要先移除rootView与其父级的依赖
        if (rootView?.parent != null) {
            (rootView?.parent as ViewGroup).removeView(rootView)
        }
        // The cached view is detached from any previous parent before reuse, since a view can have
        // only one parent.
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the Timer so no tick runs after the fragment is destroyed.
        stopCountdown()
    }

    override fun onResume() {
        super.onResume()
        // Draw data is fetched only when the user id differs from the stored one, e.g. after
        // logging in as another user.
        if (UserInfoManager.getUserId(MyApplication.context!!) != lastUserId) {
            presenter.loadEarnPage(activity) {
                luckData = it
                refreshUi()
                refreshLuckItems()
            }
        }
        // Stored after the check so the next resume reloads only on a further change.
        lastUserId = UserInfoManager.getUserId(MyApplication.context!!)
    }

    override fun onStop() {
        super.onStop()
        // Saved on stop as well, so resuming as the same user triggers no reload.
        lastUserId = UserInfoManager.getUserId(MyApplication.context!!)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before the marquee, text and listeners use them.
        bindViews(view)
        buildMarqueeText()
        initViewsText()
        initListeners()
        // Created after the listeners are attached; they only use it on a click, which comes
        // later.
        presenter = LuckFragmentPresenter(MyApplication.context!!)
        viewCreated = true
        // Reset together with the view so that onResume compares the stored id anew.
        lastUserId = ""
        lastDayKey = DayKeyUtil.today()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before onViewCreated nothing is loaded; only lastDayKey is updated.
        if (isVisibleToUser && viewCreated) {
            // 跨天检测：如果跨天了，重置广告状态并重新拉取数据
            if (lastDayKey != DayKeyUtil.today()) {
                // On a new day adShown is cleared so the ad loads without throttling, and draw
                // data and the earnings event are refetched.
                adShown = false
                showAd()
                presenter.loadEarnPage(activity) {
                    luckData = it
                    // 重新拉数据后刷新UI
                    refreshUi()
                    refreshLuckItems()
                }
                // The result is wrapped in an EarnGoldEvent and posted on EventBus for other
                // subscribers.
                presenter.loadObveVio(activity) {
                    val event = EarnGoldEvent()
                    event.bean = it
                    EventBus.getDefault().post(event)
                }
                AdPolicy.recordShow()
            } else {
                showAd()
                // On the same day a reload is skipped once the countdown is finished; lastDayKey
                // is set here because the return skips the line at the end.
                if (luckData != null && luckData!!.countdown <= 0) {
                    lastDayKey = DayKeyUtil.today()
                    return
                }
                presenter.loadEarnPage(activity) {
                    luckData = it
                    // 重新拉数据后刷新UI
                    refreshUi()
                    refreshLuckItems()
                }
            }
        }
        // Recording the day here lets the next visible call detect a date change.
        lastDayKey = DayKeyUtil.today()
    }

    /**
     * 停止倒计时
     */
    private fun stopCountdown() {
        countdownTask?.cancel()
        countdownTask = null
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * 绑定视图函数,绑定全局控件和局部控件
     */
    private fun bindViews(view: View) {
        val scrollView = view.findViewById<View>(com.kwad.sdk.R.id.scrollView) as ScrollView
        tvLuckPeople = view.findViewById(R.id.tv_luck_people)
        ivRule = view.findViewById(R.id.iv_rule)
        tvProgress = view.findViewById(R.id.tv_progress)
        pbMotionProcess = view.findViewById(R.id.pb_motion_process)
        tvDuihuan = view.findViewById<View>(R.id.tv_duihuan) as TextView
        tvDuihuan.setOnClickListener {
            ToastUtil.show(MyApplication.context!!, "碎片不足")
        }
        // The label and button are the ninth cell, kept apart from the eight prize cells.
        luckNumView = view.findViewById(R.id.tv_des_item8)
        luckViews.clear()
        luckViews.add(view.findViewById(R.id.rl_item0))
        luckViews.add(view.findViewById(R.id.rl_item1))
        luckViews.add(view.findViewById(R.id.rl_item2))
        luckViews.add(view.findViewById(R.id.rl_item3))
        luckViews.add(view.findViewById(R.id.rl_item4))
        luckViews.add(view.findViewById(R.id.rl_item5))
        luckViews.add(view.findViewById(R.id.rl_item6))
        luckViews.add(view.findViewById(R.id.rl_item7))
        // Only the eight prize cells go into luckViews, so indexes 0 to 7 match the prize list.
        luckButton = view.findViewById(R.id.rl_item8)
        ll_ad_content = view.findViewById(R.id.ll_ad_content)
    }
}
