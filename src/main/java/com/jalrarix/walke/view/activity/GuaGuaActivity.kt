/*
 * Runs a scratch-card screen: six cells, five reward-amount labels, a scrolling winners banner, a
 * countdown and an optional feed ad, with the user's gold and money read from UserSession.
 * onCreate binds the views, fills the cell and label lists, starts a date-check timer and a
 * one-second countdown timer, resets the cells, fetches state from GroupRepository and loads the
 * ad. onStop marks the screen for a repeat of that setup on the next onResume while plays remain.
 * EventBus events trigger a refetch or a recompute of the labels, and showRewardDialog presents a
 * result with its own one-second timer. Most click, touch, timer and network callbacks are
 * separate classes that receive this activity and work through its public fields and methods.
 */
package com.jalrarix.walke.view.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.jalrarix.walke.base.BaseActivity
import com.jalrarix.walke.view.weight.GuaView
import com.jalrarix.walke.view.weight.MyTextView
import com.jalrarix.walke.view.weight.RunHalfViewGroup
import com.csxx.walker.R

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.data.repository.GroupRepository
import app.ui.action.GuaCloseClickListener
import app.ui.action.CountdownTask
import app.ui.action.GuaGuaTextUpdater
import app.ui.action.DateCheckTask
import app.ui.action.GuaGuaClickListener
import app.ui.action.DialogFullWidthListener
import app.ui.action.GuaGuaTimerTask
import app.ui.action.DialogFullWidthListener as RuleDialogShowListener
import app.ui.action.GuaGuaClickListener2 as RuleClickListener
import app.ui.action.GuaGuaTouchListener
import app.ui.action.GuaGuaErrorHandler
import app.ui.action.GuaGuaTouchListener2 as GuaViewTouchListener
import app.ui.action.GuaGuaController
import app.ui.action.intRef
import app.ui.action.objectRef
import app.ui.action.GuaGuaCloseListener
import app.ui.action.DialogDismissListener2 as RewardDialogDismissListener
import app.ui.action.DialogShowRunnable2 as RewardDialogShowRunnable
import app.ui.action.DialogDismissClickListener as RuleDialogDismissListener
import app.ui.action.GuaGuaTaskStateCallback as GuaGuaDataCallback
import app.ads.UserSession
import app.ads.AdManager
import app.ads.AdShowConfig
import ads.mediation.TextViewUtils
import ads.mediation.CoinCalculator
import ads.mediation.PhoneNumberMasker
import app.sign.model.TaskRefreshEvent
import app.sign.model.UserRefreshEvent
import app.sign.model.DailyDoublePoint
import app.sign.model.EmptyRecordH
import app.sign.model.TodayTaskState

class GuaGuaActivity : BaseActivity() {
    private var ivBack: ImageView? = null
    private var rlItem1: RelativeLayout? = null
    private var ivItem1: ImageView? = null
    private var rlItem2: RelativeLayout? = null
    private var ivItem2: ImageView? = null
    private var rlItem3: RelativeLayout? = null
    private var ivItem3: ImageView? = null
    private var rlItem4: RelativeLayout? = null
    private var ivItem4: ImageView? = null
    private var rlItem5: RelativeLayout? = null
    private var ivItem5: ImageView? = null
    private var rlItem6: RelativeLayout? = null
    private var ivItem6: ImageView? = null
    var tvMyMoney: TextView? = null
    var tvMyGold: TextView? = null
    /**
     * Checked by onResume, which skips the refresh while this is true.
     */
    var isScratching: Boolean = false
    var lastClickTime: Long = 0
    var tvNum: TextView? = null
    private var tvLuckPeople: MyTextView? = null
    var tvCountDown: TextView? = null
    private var tv4: TextView? = null
    private var tv3: TextView? = null
    private var tv2: TextView? = null
    private var tv1: TextView? = null
    var guaView: GuaView? = null
    private var tv6: TextView? = null
    /**
     * Coin levels paired by index with rewardTexts: tv5 gets 2000, tv4 1000, tv3 600, tv2 300 and
     * tv1 100, so this array must be at least as long as that list.
     */
    private var goldLevels: Array<Int> = arrayOf(2000, 1000, 600, 300, 100) //金币

    private var feedAdId: String = "4"
    var currentDate: String = ""
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    var todayTaskState: TodayTaskState? = null
    private var luckText: String = ""
    var dateTimer: Timer? = null
    private var countdownTimer: Timer? = null
    var dateTask: TimerTask? = null
    private var imRule: ImageView? = null
    private var countdownTask: TimerTask? = null

    private var tv5: TextView? = null
    var scrollView: ScrollView? = null
    var countDownTime: Long = 0
    /**
     * Filled by initListeners rather than at construction; resetItems indexes these two lists at
     * 0..5, so it must run after initListeners.
     */
    private var itemLayouts: MutableList<RelativeLayout?> = ArrayList<RelativeLayout?>()
    private var itemImages: MutableList<ImageView?> = ArrayList<ImageView?>()
    private var rewardTexts: MutableList<TextView?> = ArrayList<TextView?>()
    /**
     * Images for cells without a fish; resetItems picks one with nextInt(5), so the array needs at
     * least five entries.
     */
    private var itemImageRes: Array<Int> = arrayOf(
        R.drawable.img_guagua_1,
        R.drawable.img_guagua_2,
        R.drawable.img_guagua_2,
        R.drawable.img_guagua_4,
        R.drawable.img_guagua_5
    )

    var rlCountDown: RelativeLayout? = null
    /**
     * Set by onStop while plays remain and consumed by the next onResume.
     */
    var needRefresh: Boolean = false


    /**
     * The order matters: initListeners fills itemImages, itemLayouts and rewardTexts, so
     * updateRewardTexts before it would update nothing and resetItems would fail indexing an empty
     * list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guagua)
        // Registered here and unregistered only in onDestroy, so the handlers below also fire
        // while the screen is stopped.
        EventBus.getDefault().register(this)
        ivBack = findViewById(R.id.iv_back)
        ivBack!!.setOnClickListener(GuaCloseClickListener(this))
        initViews()
        initListeners()
        initLuckPeople() //中奖名单
        updateRewardTexts()
        startTimers()
        resetItems(0)
        requestData()
        loadAd()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (dateTask != null)
            dateTask!!.cancel()
        if (dateTimer != null)
            dateTimer!!.cancel()
        if (countdownTask != null)
            countdownTask!!.cancel()
        if (countdownTimer != null)
            countdownTimer!!.cancel()
        // Drops every pending runnable and message on handler, including anything posted with a
        // delay.
        handler.removeCallbacksAndMessages(null)
    }


    override fun onResume() {
        super.onResume()
        // needRefresh is cleared before the isScratching check, so a resume during a scratch skips
        // the refresh, and it waits until another onStop sets the flag.
        if (needRefresh) {
            needRefresh = false
            if (!isScratching) {
                initListeners()
                updateRewardTexts()
                startTimers()
                resetItems(0)
                requestData()
                loadAd()
            }
        }
        // Runs on every resume, refresh or not; "#,###" groups thousands, so 12345 gold shows as
        // 12,345.
        tvMyGold?.text = DecimalFormat("#,###").format(UserSession.instance.userInfo.gold)
        tvMyMoney?.text = UserSession.instance.userInfo.money.toString()
    }

    override fun onStop() {
        super.onStop()
        // Only a known state with at least one play left requests the refresh; a null state or
        // zero remaining leaves the flag unchanged.
        if (todayTaskState != null && todayTaskState!!.remainNumber > 0) {
            needRefresh = true
        }
    }


    /**
     * ThreadMode.MAIN delivers on the main thread, so these handlers may touch views; a task
     * refresh recomputes the labels from current gold and refetches state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: TaskRefreshEvent) {
        updateRewardTexts()
        requestData()
    }

    /**
     * A user refresh only refetches state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: UserRefreshEvent) {
        requestData()
    }
    /**
     * Recomputes the labels only, without a network request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: EmptyRecordH) {
        updateRewardTexts()
    }


    /**
     * Builds a new rule dialog on each call; only its button is wired, to dismiss it, and a tap
     * outside does not close it.
     */
    fun showRuleDialog() {
        val dialog = Dialog(this, R.style.NewADDialogStyle)
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_guagua_rule, null)
        val tvButton = inflate.findViewById<TextView>(R.id.tv_button)
        val tvEarnWay1 = inflate.findViewById<TextView>(R.id.tv_earn_way1)
        val tvEarnWay2 = inflate.findViewById<TextView>(R.id.tv_earn_way2)
        val tvEarnWay3 = inflate.findViewById<TextView>(R.id.tv_earn_way3)
        val tvEarnWay4 = inflate.findViewById<TextView>(R.id.tv_earn_way4)
        tvButton.setOnClickListener(RuleDialogDismissListener(dialog))
        dialog.setContentView(inflate)
        dialog.setOnShowListener(RuleDialogShowListener(dialog))
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun initViews() {
        tvNum = findViewById(R.id.tv_num) //刮刮次数
        tvMyMoney = findViewById(R.id.tv_my_money)
        tvMyGold = findViewById(R.id.tv_my_gold)
        tvLuckPeople = findViewById(R.id.tv_luck_people) //中奖名单
        scrollView = findViewById(R.id.scrollView) //中奖名单滚动条

        rlItem1 = findViewById(R.id.rl_item_1)
        ivItem1 = findViewById(R.id.iv_item_1)
        rlItem2 = findViewById(R.id.rl_item_2)
        ivItem2 = findViewById(R.id.iv_item_2)
        rlItem3 = findViewById(R.id.rl_item_3)
        ivItem3 = findViewById(R.id.iv_item_3)
        rlItem4 = findViewById(R.id.rl_item_4)
        ivItem4 = findViewById(R.id.iv_item_4)
        rlItem5 = findViewById(R.id.rl_item_5)
        ivItem5 = findViewById(R.id.iv_item_5)
        rlItem6 = findViewById(R.id.rl_item_6)
        ivItem6 = findViewById(R.id.iv_item_6)
        tv6 = findViewById(R.id.tv_6)
        tv5 = findViewById(R.id.tv_5)
        tv4 = findViewById(R.id.tv_4)
        tv3 = findViewById(R.id.tv_3)
        tv2 = findViewById<TextView>(R.id.tv_2)
        tv1 = findViewById<TextView>(R.id.tv_1)
        guaView = findViewById(R.id.guagua_view)
        imRule = findViewById<ImageView>(R.id.im_rule)
        tvCountDown = findViewById<TextView>(R.id.tv_count_down) //倒计时
        rlCountDown = findViewById<RelativeLayout>(R.id.rl_count_down)
        ll_ad_content = findViewById(R.id.ll_ad_content)
    }

    private fun initLuckPeople() {
        val sb = StringBuffer()
        // 0..20 is inclusive, giving 21 entries joined by seven spaces with none after the last.
        for (i in 0..20) {
            sb.append(buildLuckText())
            if (i != 20) {
                sb.append("       ")
            }
        }
        luckText = sb.toString()
        tvLuckPeople?.text = luckText
    }

    private fun loadAd() {
        // A null ll_ad_content means no ad load and no visibility change.
        if (ll_ad_content != null) {
            if (AdShowConfig.isShowAd()) {
                // Each load gets a fresh UUID token, and the container is made visible right after
                // the load call.
                val token = UUID.randomUUID().toString()
                AdManager.loadExpressAd(
                    this, feedAdId, token, ll_ad_content!!, ""
                )
                ll_ad_content!!.visibility = View.VISIBLE
            } else {
                ll_ad_content!!.visibility = View.GONE
            }
        }
    }

    fun updateRewardTexts() {
        // Each label's text is CoinCalculator.calculate on the user's gold, exchange rate and that
        // label's coin level; index 0 (tv5) uses 2000.
        for ((index, item) in rewardTexts.withIndex()) {
            item?.text = CoinCalculator.calculate(UserSession.instance.userInfo.gold, UserSession.instance.userInfo.exchangeRate, goldLevels[index].toLong()).toString()
        }
    }


    private fun initListeners() {
        guaView?.setOnTouchListener(GuaViewTouchListener(this))
        rlCountDown?.setOnTouchListener(GuaGuaTouchListener(this))
        // Each list is cleared before refilling because onResume calls this method again; without
        // it the lists would grow past six and five entries and the pairing with goldLevels would
        // break.
        itemLayouts.clear()
        itemLayouts.add(rlItem1)
        itemLayouts.add(rlItem2)
        itemLayouts.add(rlItem3)
        itemLayouts.add(rlItem4)
        itemLayouts.add(rlItem5)
        itemLayouts.add(rlItem6)

        itemImages.clear()
        itemImages.add(ivItem1)
        itemImages.add(ivItem2)
        itemImages.add(ivItem3)
        itemImages.add(ivItem4)
        itemImages.add(ivItem5)
        itemImages.add(ivItem6)

        rewardTexts.clear()
        // Reverse order, so the index runs from the highest coin level to the lowest; tv6 is not
        // in the list and keeps whatever text it has.
        rewardTexts.add(tv5)
        rewardTexts.add(tv4)
        rewardTexts.add(tv3)
        rewardTexts.add(tv2)
        rewardTexts.add(tv1)
        tvMyGold?.text = DecimalFormat("#,###").format(UserSession.instance.userInfo.gold)
        tvMyMoney?.text = UserSession.instance.userInfo.money.toString()
        guaView?.setListener(GuaGuaController(this))
        imRule?.setOnClickListener(RuleClickListener(this))
    }

    /**
     * Each call draws a new random masked number from PhoneNumberMasker, so the 21 banner entries
     * differ.
     */
    fun buildLuckText(): String {
        return "恭喜用户" + (PhoneNumberMasker.instance.randomMaskedPhone()) + "获得1000元现金"
    }

    /**
     * Gives each of the six cells a random image and clears its selection, then for count above
     * zero marks count distinct cells with the fish image and the selected state; count must be at
     * most 6, since a seventh pick would call nextInt(0), which throws.
     */
    fun resetItems(count : Int) {
        var x = Random()
        for (i  in 0..5){
            var key = x.nextInt(5)
            itemImages[i]?.setImageResource(itemImageRes[key])
            itemLayouts[i]?.isSelected =false

        }
        if (count > 0){
            // 随机挑选 count 个格子显示鱼
            var arr = arrayOf(0, 1, 2, 3,4,5)
            var list: MutableList<Int> = mutableListOf<Int>()
            for (i in 0 until count ){
                val rand = Random()
                // Partial Fisher-Yates: round i swaps a random slot among the first size - i with
                // the last unpicked slot x and takes the value now at x, so no index repeats. With
                // count 2: i=0, x=5, rand 2 gives [0,1,5,3,4,2] and picks 2; i=1, x=4, rand 0
                // gives [4,1,5,3,0,2] and picks 0.
                val x = arr.size - i - 1
                //随机位置
                val randIndex: Int = rand.nextInt(arr.size - i)
                // 交换数组x及randIndex的数据
                val temp = arr[x]
                arr[x] = arr[randIndex]
                arr[randIndex] = temp
                val m = arr[arr.size - i - 1]
                list.add(m)

            }
            // Picked cells override the random image set in the first loop.
            for (i in 0..5){
                if (list.contains(i)){
                    itemImages[i]?.setImageResource(R.drawable.img_guagua_fish)
                    itemLayouts[i]?.isSelected =true
                }
            }
        }

    }

    private fun startTimers() {
        // currentDate holds today as yyyy-MM-dd, and DateCheckTask receives this same formatter.
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date: Date = Date()
        currentDate = sdf.format(date)
        //倒计时
        dateTimer?.cancel()
        dateTimer = Timer()
        dateTask = DateCheckTask(this, sdf)
        dateTimer!!.schedule(dateTask, 1000, 10 * 1000.toLong())
        // The countdown timer is created once per activity; later calls leave the running one
        // alone.
        if (countdownTimer == null) {
            if (countdownTask == null) {
                countdownTask = CountdownTask(this)
                countdownTimer = Timer()
                // 每1000毫秒执行一次，时间间隔为1秒
                countdownTimer?.schedule(countdownTask, 0, 1000)
            }
        }
    }


    //更新倒计时
    fun updateCountDown() {
        // post queues the updater on the UI thread, so this may be called from a Timer thread; if
        // tvCountDown is null nothing runs.
        tvCountDown?.post(GuaGuaTextUpdater(this))
    }


    fun showRewardDialog(data: DailyDoublePoint) {
        // A destroyed activity cannot host a dialog, so the call is dropped.
        if (isDestroyed)
            return
        val dialog21 = Dialog(this, R.style.ADDialogStyle)
        val inflate21 = LayoutInflater.from(this).inflate(R.layout.dialog_storm_success, null)
        val ivGift21 = inflate21.findViewById<ImageView>(R.id.iv_gift)
        val ivX2 = inflate21.findViewById<ImageView>(R.id.iv_x2)
        val tvGiftDes21 = inflate21.findViewById<TextView>(R.id.tv_gift_des)
        val tvButton21 = inflate21.findViewById<TextView>(R.id.tv_button)
        val tvMyGold21 = inflate21.findViewById<TextView>(R.id.tv_my_gold)
        val tvCountdownNum21 = inflate21.findViewById<TextView>(R.id.tv_countdownNum)
        val ivClose21 = inflate21.findViewById<ImageView>(R.id.iv_close)
        fl_ad_content = inflate21.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val ivLight21 = inflate21.findViewById<View>(R.id.iv_light)
        TextViewUtils.startLightAnim(ivLight21)
        var c = 4
        var mySub = Timer()
        // The count starts at 4 while the label starts at "3"; the task, close listener and button
        // listener share one timer and task through the ref wrappers.
        var myTask = GuaGuaTimerTask(this,intRef(c),objectRef(tvCountdownNum21),data,objectRef(tvButton21),objectRef(ivClose21),objectRef(mySub))
        mySub.schedule(myTask, 0, 1000)
        ivClose21.setOnClickListener(GuaGuaCloseListener(this,objectRef(myTask),objectRef(mySub),dialog21))
        ivGift21.setImageResource(R.drawable.icon_big_gold)
        tvGiftDes21.setText(
            Html.fromHtml(
                "恭喜获得<font color='#FFED54'>" + data.receivePoint + "</font>金币"
            )
        )
        tvButton21.setOnClickListener(GuaGuaClickListener(this,data,objectRef(myTask),objectRef(mySub),dialog21,objectRef(tvMyGold21 as TextView)))

        // Doubling is offered only when accessDoublePoint is 1 and ads are enabled; otherwise the
        // button turns gray with plain accept text.
        if (data.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
            tvButton21!!.text = "奖励翻倍"
            ivX2!!.visibility = View.VISIBLE
            TextViewUtils.startButtonAnim(tvButton21)
            tvButton21.setBackgroundResource(R.drawable.bg_luck_rule_button)
        } else {
            tvButton21!!.setBackgroundResource(R.drawable.bg_round_gray_20)
            // setOnClickListener above made the button clickable, so this line must come after it
            // to leave the button unclickable.
            tvButton21!!.isClickable = false
            tvButton21!!.text = "开心收下"
            ivX2!!.visibility = View.GONE
        }
        // Shows points and money together, so point 5000 and money 0.5 give "5000≈0.5元".
        tvMyGold21.text = data.point.toString() + "≈" + data.money.toString() + "元"
        tvCountdownNum21.text = "3"
        if (AdShowConfig.isShowAd()) {
            // fl_ad_content was just taken from the dialog layout, so the ad loads into this
            // dialog; without ads that container is hidden.
            val adId: String = popFeedAdId.toString()
            var token = UUID.randomUUID().toString()
            AdManager.loadExpressAd(
                this, adId, token, fl_ad_content, ""
            )
        } else fl_ad_content.visibility = View.GONE
        dialog21.setContentView(inflate21)
        dialog21.setOnDismissListener(RewardDialogDismissListener(objectRef(tvButton21 as TextView)))
        dialog21.setOnShowListener(DialogFullWidthListener(dialog21))
        dialog21.setCanceledOnTouchOutside(false) //点击外部区域不可关闭
        dialog21.setCancelable(false) //点击返回键不可关闭
        // Shown through handler after 150 ms, so the removeCallbacksAndMessages in onDestroy can
        // still cancel a show that has not happened yet.
        handler.postDelayed(RewardDialogShowRunnable(this, dialog21), 150)
    }

    //数据请求
    fun requestData() {
        // Posts an empty parameter map; results go to GuaGuaDataCallback and failures to
        // GuaGuaErrorHandler, both bound to this activity.
        val login = HashMap<String, String>()
        GroupRepository.postGroups(login)
            .subscribe(GuaGuaDataCallback<Any>(this), GuaGuaErrorHandler<Any>(this))
    }

}
