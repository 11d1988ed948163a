/*
 * Runs a daily step-challenge screen with three step tiers. onCreate binds the views, then
 * updateRaceViews either reuses a cached SignStatus for the selected tier or requests one through
 * ExchangeRepository, whose callback leads back to bindRoundResult. bindRoundResult fills the tier
 * selection, reward texts and pool statistics. The participant, completion and pool figures come
 * from local arithmetic in calcIncome and calcRewardByStep, scaled per tier, not from the status
 * object. Listener classes in app.ui.action reach currentStep, the three cached round results,
 * baseTime and the countdown views through the companion's static accessors, so that state is
 * shared with them; an EmptyRecordF event clears the caches and reloads.
 */
package com.jalrarix.walke.view.activity

import org.greenrobot.eventbus.EventBus
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.AdManager
import app.ads.AdShowConfig
import app.ads.AppConfigHolder
import app.ads.UserSession
import app.data.repository.ExchangeRepository
import app.sign.model.DoublePointDetail
import app.sign.model.EmptyRecordF
import app.sign.model.SignStatus
import app.steps.StepStorage
import app.ui.action.DialogFullSizeListener
import app.ui.action.DialogShowSizeListener as DialogShowListener
import app.ui.action.DialogShowRunnable
import app.ui.action.RaceCloseClickListener
import app.ui.action.RaceCloseClickListener2
import app.ui.action.RaceClickListener
import app.ui.action.RaceDataCallback
import app.ui.action.RaceDismissListener
import app.ui.action.RaceErrorCallback
import app.ui.action.RaceExchangeClickListener
import app.ui.action.RaceRuleClickListener
import app.ui.action.RaceStartClickListener
import app.ui.action.RaceStepClickListener
import app.ui.action.RaceStepClickListener2
import app.ui.action.RaceTickTask
import app.ui.action.RaceTimerTask
import app.ui.action.ReceivePointClickListener
import app.ui.action.RaceConfirmClickListener as RewardDoubleClickListener
import app.util.AppBootstrap
import ads.mediation.CoinCalculator
import ads.mediation.TextViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jallenia.biz.bean.AppConfig
import com.jalrarix.walke.base.BaseActivity
import com.jalrarix.walke.view.weight.RunHalfViewGroup
import com.csxx.walker.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

class RaceActivity : BaseActivity() {

    lateinit var tv1000: TextView
    lateinit var tvStep3000: TextView
    lateinit var tv8000: TextView
    lateinit var llGold: LinearLayout
    lateinit var tvRaceStep: TextView
    lateinit var tvRaceAfterDay: TextView
    lateinit var tvRaceAfterDayDes: TextView
    lateinit var tvHour: TextView
    lateinit var tvMin: TextView
    lateinit var tvMill: TextView
    lateinit var tvFreeEnrollGold: TextView
    lateinit var rlFreeEnroll: RelativeLayout
    lateinit var tvRaceCurrentDay: TextView
    lateinit var tvCurrentNotJoin: TextView
    lateinit var tvRaceGoingCompleteNum: TextView
    lateinit var tvOngoingIncome: TextView
    lateinit var tvRaceGoingJoinNum: TextView
    lateinit var tvOngoingTotalRedWall: TextView
    lateinit var tvRaceBeforeDay: TextView
    lateinit var tvBeforeNotJoin: TextView
    lateinit var tvBeforeTotalIncome: TextView
    lateinit var tvBeforeJoinNum: TextView
    lateinit var tvGetReward: TextView
    lateinit var rlToday: RelativeLayout
    var ivTriangle1: ImageView? = null
    var ivTriangle2: ImageView? = null
    var ivTriangle3: ImageView? = null
    lateinit var ivRule: ImageView
    lateinit var rlYesterday: RelativeLayout
    lateinit var lavRun: com.airbnb.lottie.LottieAnimationView

    /**
     * Step threshold of the selected tier, and the key every when block below compares with the
     * three configured stepNumber values. The 1000 default is replaced in onCreate by the first
     * configured tier.
     */
    var currentStep = 1000 // 默认选中1000步
    /**
     * Scheduler for RaceTimerTask. bindRoundResult creates it only while both timer and timerTask
     * are null, so rebinding never schedules a second task; onDestroy cancels and nulls both.
     */
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    /**
     * Cached status per tier, in the same order as challengeRounds. A null entry makes
     * updateRaceViews request that tier again, and the EmptyRecordF handler nulls all three.
     */
    var round1Result: SignStatus? = null
    var round2Result: SignStatus? = null
    var round3Result: SignStatus? = null
    var rootView: View? = null
    /**
     * Main-looper handler, also exposed through the companion. onDestroy removes all its pending
     * callbacks, including the delayed reward-dialog runnable.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * In this class it is only read and written through the companion's getBaseTime and
     * setBaseTime.
     */
    var baseTime: Long = 0
    /**
     * Ad slot passed to loadExpressAd for the inline feed ad in bindViews.
     */
    var adPosition = "5"


    /**
     * Evaluated once when the activity object is built, so a config replaced later is not seen
     * here. When non-null it must hold at least three entries, because every lookup indexes 0, 1
     * and 2 directly. When null, each lookup falls back to the hard-coded 1000/3000/8000 steps and
     * their point defaults.
     */
    var challengeRounds: java.util.ArrayList<AppConfig.ChallengeRoundParams>? = AppConfigHolder.instance.appConfig?.challengeRoundParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_race)
        // Must run before updateRaceViews so the first fetch uses the first configured tier rather
        // than the field's 1000 default.
        currentStep = challengeRounds?.get(0)?.stepNumber ?: 1000
        // Registered before the first request is made; onDestroy unregisters it so EventBus stops
        // calling onEventMainThread on this instance.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(RaceCloseClickListener2(this))
        rootView = findViewById(R.id.root)
        // Views are bound before listeners are attached and before updateRaceViews runs. Both of
        // those dereference lateinit fields, and reading one before it is assigned throws
        // UninitializedPropertyAccessException.
        bindViews(rootView!!)
        setupClickListeners()
        updateRaceViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理 Handler 中的所有回调和消息
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        // 清理定时器
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }

    fun bindViews(rootView: View) {
        tv1000 = rootView.findViewById(R.id.tv_1000)
        tvStep3000 = rootView.findViewById(R.id.tv_3000)
        tv8000 = rootView.findViewById(R.id.tv_8000)
        tvRaceStep = rootView.findViewById(R.id.tv_race_step)
        llGold = rootView.findViewById(R.id.ll_gold)
        rlToday = rootView.findViewById(R.id.rl_today)
        rlYesterday = rootView.findViewById(R.id.rl_yesterday)
        ivRule = rootView.findViewById(R.id.iv_rule)

        // Tier labels show the configured step counts, falling back per index to 1000, 3000 and
        // 8000 when there is no config.
        tv1000.text = (challengeRounds?.get(0)?.stepNumber ?: 1000).toString()
        tvStep3000.text = (challengeRounds?.get(1)?.stepNumber ?: 3000).toString()
        tv8000.text = (challengeRounds?.get(2)?.stepNumber ?: 8000).toString()

        tvRaceAfterDay = rootView.findViewById(R.id.tv_race_after_day)
        tvRaceAfterDayDes = rootView.findViewById(R.id.tv_race_after_day_des)
        tvHour = rootView.findViewById(R.id.tv_hour)
        tvMin = rootView.findViewById(R.id.tv_min)
        tvMill = rootView.findViewById(R.id.tv_mill)
        tvFreeEnrollGold = rootView.findViewById(R.id.tv_free_enroll_gold)
        rlFreeEnroll = rootView.findViewById(R.id.rl_free_enroll)
        tvRaceCurrentDay = rootView.findViewById(R.id.tv_race_current_day)
        tvCurrentNotJoin = rootView.findViewById(R.id.tv_current_not_join)
        tvRaceGoingCompleteNum = rootView.findViewById(R.id.tv_race_going_complete_num)
        tvOngoingIncome = rootView.findViewById(R.id.tv_ongoing_income)
        tvRaceGoingJoinNum = rootView.findViewById(R.id.tv_race_going_join_num)
        tvOngoingTotalRedWall = rootView.findViewById(R.id.tv_ongoing_total_red_wall)
        tvRaceBeforeDay = rootView.findViewById(R.id.tv_race_before_day)
        tvBeforeNotJoin = rootView.findViewById(R.id.tv_before_not_join)
        tvBeforeTotalIncome = rootView.findViewById(R.id.tv_before_total_income)
        tvBeforeJoinNum = rootView.findViewById(R.id.tv_before_join_num)
        tvGetReward = rootView.findViewById(R.id.tv_get_reward)


        lavRun = rootView.findViewById(R.id.lav_run)

        // Lottie 动画：本地 JSON，无限循环
        lavRun.setAnimation("racejson.json")
        lavRun.repeatCount = LottieDrawable.INFINITE
        lavRun.playAnimation()


        ll_ad_content = rootView.findViewById(R.id.ll_ad_content)

        ivTriangle1 = rootView.findViewById(R.id.iv_triangle1)
        ivTriangle2 = rootView.findViewById(R.id.iv_triangle2)
        ivTriangle3 = rootView.findViewById(R.id.iv_triangle3)

        // 按开关显示或隐藏金币与比赛记录区域
        if (AdShowConfig.isShowAd()) {
            llGold.visibility = View.VISIBLE
            rlToday.visibility = View.VISIBLE
            rlYesterday.visibility = View.VISIBLE
            tvRaceAfterDayDes.visibility = View.VISIBLE
        } else {
            llGold.visibility = View.GONE
            rlToday.visibility = View.GONE
            rlYesterday.visibility = View.GONE
            tvRaceAfterDayDes.visibility = View.GONE


        }

        // 信息流广告
        if (AdShowConfig.isShowAd()) {
            // The !! requires the layout to supply ll_ad_content. Each bind loads the feed ad with
            // a fresh random UUID and an empty final argument.
            ll_ad_content!!.visibility = View.VISIBLE
            AdManager.loadExpressAd(
                this,
                adPosition,
                UUID.randomUUID().toString(),
                ll_ad_content!!,
                ""
            )
        } else {
            ll_ad_content!!.visibility = View.GONE
        }
    }

    /**
     * Each tier label gets its own listener class; the third label uses RaceStartClickListener
     * rather than a step listener.
     */
    fun setupClickListeners() {
        tv1000.setOnClickListener(RaceStepClickListener2(this))
        tvStep3000.setOnClickListener(RaceStepClickListener(this))
        tv8000.setOnClickListener(RaceStartClickListener(this))
        rlFreeEnroll.setOnClickListener(RaceClickListener(this))
        tvGetReward.setOnClickListener(ReceivePointClickListener(this))
        ivRule.setOnClickListener(RaceRuleClickListener(this))
    }

    fun updateRaceViews() {
        // The first branch whose stepNumber equals currentStep wins, so two configured tiers with
        // the same step count would both resolve to round1Result. A step that matches no tier
        // yields null and triggers a request.
        val round = when (currentStep) {
            challengeRounds?.get(0)?.stepNumber ?: 1000 -> round1Result
            challengeRounds?.get(1)?.stepNumber ?: 3000 -> round2Result
            challengeRounds?.get(2)?.stepNumber ?: 8000 -> round3Result
            else -> null
        }

        if (round != null) {
            bindRoundResult(round)
        } else {
            val requestParams = HashMap<String, Int>()
            // The request carries only the tier's step count; for example {stepNumber=3000} when
            // the second tier is selected without config.
            requestParams["stepNumber"] = currentStep

            submitStep(requestParams)
        }
    }



    /**
     * Starts the request and returns at once. The tier is read from the map at call time and
     * handed to RaceDataCallback, so the callback is given the requested tier rather than reading
     * currentStep later. RaceErrorCallback receives the whole map.
     */
    fun submitStep(requestParams: HashMap<String, Int>) {
        // 请求当前步数档位的比赛数据
        ExchangeRepository.requestExchange(requestParams)
            .subscribe(RaceDataCallback<Any>(this, requestParams["stepNumber"] ?: currentStep), RaceErrorCallback<Any>(this, requestParams))
    }

    /**
     * Requires a non-null round and a non-null UserSession userInfo, since both are dereferenced
     * with !!. Marks the selected tier, then fills the enrollment, current-day and previous-day
     * sections from round's three status flags and from the locally computed counts.
     */
    fun bindRoundResult(round: SignStatus?) {

        // Exactly one tier label ends up selected. If currentStep matches no tier, the previous
        // selection is left unchanged.
        when (currentStep) {
            challengeRounds?.get(0)?.stepNumber ?: 1000 -> {
                tv1000.isSelected = true
                tvStep3000.isSelected = false
                tv8000.isSelected = false
            }
            challengeRounds?.get(1)?.stepNumber ?: 3000 -> {
                tv1000.isSelected = false
                tvStep3000.isSelected = true
                tv8000.isSelected = false
            }
            challengeRounds?.get(2)?.stepNumber ?: 8000 -> {
                tv1000.isSelected = false
                tvStep3000.isSelected = false
                tv8000.isSelected = true
            }
        }
        // allPoint is built from the tier's completion reward and todayPoint from its entry
        // reward, each passed to CoinCalculator along with the user's point balance and
        // startDoublePoint. Both are later divided by 10000.0 for the yuan text, so a value of
        // 5000 shows as 0.5.
        var allPoint = CoinCalculator.calculate(
            UserSession.instance.userInfo!!.point.toLong(),
            UserSession.instance.userInfo!!.startDoublePoint,
            getCompletePoint().toLong()
        ).toInt()
        var todayPoint = CoinCalculator.calculate(
            UserSession.instance.userInfo!!.point.toLong(),
            UserSession.instance.userInfo!!.startDoublePoint,
            getEnterPoint().toLong()
        ).toInt()

        // A tomorrowStatus of 1 hides the free-enroll button; any other value shows it.
        if (round!!.tomorrowStatus == 1) {
            rlFreeEnroll.visibility = View.GONE
        } else {
            rlFreeEnroll.visibility = View.VISIBLE
        }




        tvRaceStep.text = StepStorage.getTodaySteps(this).toString()
        tvRaceAfterDay.text = AppBootstrap.DateFormatter.getAfterDayText()
        // Filled only when ads are shown; in that case bindViews has made this view visible, and
        // otherwise it is hidden.
        if (AdShowConfig.isShowAd()) {
            tvRaceAfterDayDes.text = Html.fromHtml(
                "达到<font color='#4753EC'>${currentStep}</font>步即可瓜分红包<br>" +
                        "红包池=报名人数<font color='#4753EC'>（${getCurrentParticipantCount()}）*${allPoint / 10000.0}元</font><br>" +
                        "免费报名<font color='#4753EC'>+${todayPoint / 10000.0}</font>元，预估收入<font color='#4753EC'>+${allPoint / 10000.0}</font>元"
            );
        }

        // Scheduling uses delay 0 and a 1000 ms period, so the first tick comes immediately.
        if (timer == null && timerTask == null) {
            timer = Timer()
            timerTask = RaceTimerTask(this)
            timer?.schedule(timerTask, 0, 1000)
        }
        tvFreeEnrollGold.text = "+$todayPoint"
        tvRaceCurrentDay.text = AppBootstrap.DateFormatter.getCurrentDayText()
        // A todayStatus of 0 labels today as not joined in red; any other value labels it as
        // joined in grey. The yesterday block below follows the same rule with yesterdayStatus.
        if (round.todayStatus == 0) {
            val drawable = resources.getDrawable(R.drawable.icon_race_not_join)
            drawable.setBounds(
                0, 0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            tvCurrentNotJoin.text = "未参加"
            tvCurrentNotJoin.setTextColor(resources.getColor(R.color.cFF2F49))
        } else {
            tvCurrentNotJoin.text = "已参加"
            tvCurrentNotJoin.setTextColor(resources.getColor(R.color.c9b9b9b))
        }

        // The #,### pattern groups thousands, so 20920 is shown as 20,920.
        tvRaceGoingCompleteNum.text = DecimalFormat("#,###").format(getCompletedCount())
        // Per-person income. The first division is Int division, done before dividing by 10000.0.
        // For example, 20920 participants × 5000 = 104600000; divided by 910 completions that is
        // 114945 after truncation; divided by 10000.0 that is 11.4945, which #,###.## formats as
        // 11.49.
        tvOngoingIncome.text = DecimalFormat("#,###.##").format(
            getParticipantCount() * getCompletePoint() / getCompletedCount() / 10000.0
        ).toString() + "元"
        tvRaceGoingJoinNum.text = getParticipantCount().toString()
        // Pool is participants × completion reward, shown in yuan. For example, if getRaceDays
        // returns 0 on the default 1000 tier: 20920 × 5000 / 10000.0 = 10460, shown as 10,460.
        tvOngoingTotalRedWall.text =
            DecimalFormat("#,###.##").format(getParticipantCount() * getCompletePoint() / 10000.0) + "元"

        if (round.yesterdayStatus == 0) {
            val drawable = resources.getDrawable(R.drawable.icon_race_not_join)
            drawable.setBounds(
                0, 0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            tvBeforeNotJoin.text = "未参加"
            tvBeforeNotJoin.setTextColor(resources.getColor(R.color.cFF2F49))
        } else {
            tvBeforeNotJoin.text = "已参加"
            tvBeforeNotJoin.setTextColor(resources.getColor(R.color.c9b9b9b))
        }
        // The reward button appears only when yesterday's stored step count reached the current
        // tier and yesterdayStatus is 1. For example, on a 3000 tier 3200 steps shows it and 2999
        // hides it. If currentStep matches no tier, its visibility is left as it was.
        val yesterdaySteps = StepStorage.getLastHistorySteps(this)
        when (currentStep) {
            challengeRounds?.get(0)?.stepNumber ?: 1000 -> if (yesterdaySteps >= (challengeRounds?.get(0)?.stepNumber ?: 1000) && round.yesterdayStatus == 1) {
                tvGetReward.visibility = View.VISIBLE
            } else {
                tvGetReward.visibility = View.GONE
            }
            challengeRounds?.get(1)?.stepNumber ?: 3000 -> if (yesterdaySteps >= (challengeRounds?.get(1)?.stepNumber ?: 3000) && round.yesterdayStatus == 1) {
                tvGetReward.visibility = View.VISIBLE
            } else {
                tvGetReward.visibility = View.GONE
            }
            challengeRounds?.get(2)?.stepNumber ?: 8000 -> if (yesterdaySteps >= (challengeRounds?.get(2)?.stepNumber ?: 8000) && round.yesterdayStatus == 1) {
                tvGetReward.visibility = View.VISIBLE
            } else {
                tvGetReward.visibility = View.GONE
            }
        }

        tvRaceBeforeDay.text = AppBootstrap.DateFormatter.getBeforeDayText()
        tvBeforeNotJoin.visibility = View.VISIBLE
        // Uses the previous-day participant count but the current tier's completion reward.
        tvBeforeTotalIncome.text =
            DecimalFormat("#,###.##").format(getPreviousParticipantCount() * getCompletePoint() / 10000.0)
                .toString() + "元"
        tvBeforeJoinNum.text = getPreviousParticipantCount().toString()
    }

    /**
     * 当前档位完成后的奖励点数
     *
     */
    fun getCompletePoint(): Int {
            // Returns the completePoint of the tier whose stepNumber equals currentStep, or
            // 5000/6000/7000 without config. A step matching no tier gives 0, which zeroes the
            // pool and income figures.
            when (currentStep) {
                challengeRounds?.get(0)?.stepNumber ?: 1000 -> return challengeRounds?.get(0)?.completePoint ?: 5000
                challengeRounds?.get(1)?.stepNumber ?: 3000 -> return challengeRounds?.get(1)?.completePoint ?: 6000
                challengeRounds?.get(2)?.stepNumber ?: 8000 -> return challengeRounds?.get(2)?.completePoint ?: 7000
            }
            return 0
    }

    /**
     * 当前基础Point
     *
     */
    fun getEnterPoint(): Int {
        // Same lookup as getCompletePoint but for the entry reward, defaulting to 300/380/460.
        when (currentStep) {
            challengeRounds?.get(0)?.stepNumber ?: 1000 -> return challengeRounds?.get(0)?.enterPoint ?: 300
            challengeRounds?.get(1)?.stepNumber ?: 3000 -> return challengeRounds?.get(1)?.enterPoint ?: 380
            challengeRounds?.get(2)?.stepNumber ?: 8000 -> return challengeRounds?.get(2)?.enterPoint ?: 460
        }
        return 0
    }


    /**
     * Participant count for the running race: calcIncome with a fixed base of 86400 and the day
     * index from getRaceDays.
     */
    fun getParticipantCount(): Int {
        return calcIncome(86400, AppBootstrap.DateFormatter.getRaceDays())
    }

    /**
     * Same computation with getPreviousRaceDays; it feeds the previous-day section.
     */
    fun getPreviousParticipantCount(): Int {
        return calcIncome(86400, AppBootstrap.DateFormatter.getPreviousRaceDays())
    }

    /**
     * calcIncome over getRaceStartDay and getRaceDays, then reduced per tier by calcRewardByStep.
     * Because that never returns 0, the income division in bindRoundResult always has a non-zero
     * divisor.
     */
    fun getCompletedCount(): Int {
        return calcRewardByStep(
            calcIncome(
                AppBootstrap.DateFormatter.getRaceStartDay(),
                AppBootstrap.DateFormatter.getRaceDays()
            )
        )
    }

    /**
     * Shown in the enrollment text as the sign-up count. Uses getRaceStartDay as the base and
     * getRaceEndDay as the day index.
     */
    fun getCurrentParticipantCount(): Int {
        return calcIncome(
            AppBootstrap.DateFormatter.getRaceStartDay(),
            AppBootstrap.DateFormatter.getRaceEndDay()
        )
    }

    /**
     * Scales a count by a tier factor and truncates: 0.91 for the first tier, 0.81 × 0.87 for the
     * second and 0.61 × 0.81 for the third. With baseCount 1000 these give 910, 704 and 494. A
     * zero result, including the one for an unmatched step, is returned as 1.
     */
    fun calcRewardByStep(baseCount: Int): Int {
        val result = when (currentStep) {
            challengeRounds?.get(0)?.stepNumber ?: 1000 -> (baseCount * 0.91).toInt()
            challengeRounds?.get(1)?.stepNumber ?: 3000 -> (baseCount * 0.81 * 0.87).toInt()
            challengeRounds?.get(2)?.stepNumber ?: 8000 -> (baseCount * 0.61 * 0.81).toInt()
            else -> 0
        }
        return if (result == 0) 1 else result
    }

    /**
     * EventBus delivers this on the main thread. Dropping all three caches makes updateRaceViews
     * request the selected tier again; the other tiers stay empty until updateRaceViews runs while
     * they are selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: EmptyRecordF) {
        round1Result = null
        round2Result = null
        round3Result = null

        // 刷新页面
        updateRaceViews()
    }

    /**
     * Grows baseNum by 2% per day, then applies a tier factor. Up to 25000 the base is baseNum ×
     * 0.1; above that, 0.2 × the excess is added. For example, baseNum 86400 at day 0 gives 8640 +
     * 61400 × 0.2 = 20920, which becomes 20920, 17363 and 14016 for the three tiers. baseNum 20000
     * at day 10 gives 2000 × 1.02^10 ≈ 2437.99, truncated to 2437 on the first tier. An unmatched
     * currentStep returns 0.
     */
    fun calcIncome(baseNum: Int, day: Int): Int {
        var iGoldsSingle = 0
        if (baseNum <= 25000) {
            iGoldsSingle =
                (baseNum * 0.1 * Math.pow(1.02, day.toDouble())).toInt()
        } else {
            iGoldsSingle =
                ((baseNum * 0.1 + (baseNum - 25000) * 0.2) * Math.pow(1.02, day.toDouble())).toInt()
        }
        var result = 0
        when (currentStep) {
            challengeRounds?.get(0)?.stepNumber ?: 1000 -> {
                result = iGoldsSingle
            }
            challengeRounds?.get(1)?.stepNumber ?: 3000 -> {
                result = (iGoldsSingle * 0.83).toInt()
            }
            challengeRounds?.get(2)?.stepNumber ?: 8000 -> {
                result = (iGoldsSingle * 0.67).toInt()
            }
        }
        return result
    }

    /**
     * The issue label names tomorrow's period as MMdd. Four timeline labels show today, tomorrow
     * at 00:00, tomorrow at 23:59 and the day after tomorrow at 00:00. currentDate and
     * currentDate2 both hold tomorrow. Outside touches do not cancel this dialog, but
     * setCancelable keeps its default, so back still closes it.
     */
    fun showRaceSuccessDialog(data: DoublePointDetail) {
        val dialog = Dialog(this, R.style.ADDialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_race_success, null)
        val tvRaceIssue: TextView = view.findViewById(R.id.tv_race_issue)
        val tvStep1Date: TextView = view.findViewById(R.id.tv_step1_date)
        val tvStep2Date: TextView = view.findViewById(R.id.tv_step2_date)
        val tvStep3Date: TextView = view.findViewById(R.id.tv_step3_date)
        val tvStep4Date: TextView = view.findViewById(R.id.tv_step4_date)
        val closeView: TextView = view.findViewById(R.id.tv_button)

        // Both formatters use the device's default locale, and the calendars use the default time
        // zone.
        val sdf = SimpleDateFormat("MMdd")
        val currentDate = Calendar.getInstance()
        currentDate.add(Calendar.DATE, 1)

        val currentDate1 = Calendar.getInstance()
        currentDate1.add(Calendar.DATE, 2)

        val currentDate2 = Calendar.getInstance()
        currentDate2.add(Calendar.DATE, 1)


        // 设置当前期数
        tvRaceIssue.text = "成功报名" + sdf.format(currentDate2.time) + "期达标赛"

        // 设置时间
        val dateFormat = SimpleDateFormat("MM月dd日")
        tvStep1Date.text = "${dateFormat.format(Date())}(今天)"
        tvStep2Date.text = "${dateFormat.format(currentDate.time)}(00:00)"
        tvStep3Date.text = "${dateFormat.format(currentDate.time)}(23:59)"
        tvStep4Date.text = "${dateFormat.format(currentDate1.time)}(00:00)"

        // 设置按钮文字为领取奖励
        closeView.text = "领取奖励${data.receivePoint}金币"

        // 设置按钮点击事件
        closeView.setOnClickListener(
            RaceExchangeClickListener(this, data, dialog)
        )
        dialog.setContentView(view)
        dialog.setOnShowListener(DialogFullSizeListener(dialog))
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    interface RewardCallback {
        fun onRewardClaimed()
    }

    /**
     * Returns without building anything if the activity is already destroyed. Otherwise it assigns
     * fl_ad_content to this dialog's ad container, replacing any earlier assignment.
     */
    fun showRewardDialog(data: DoublePointDetail, callback: RewardCallback) {
        if (isDestroyed) return

        val dialog = Dialog(this, R.style.ADDialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_storm_success, null)
        val ivGift = view.findViewById<ImageView>(R.id.iv_gift)
        val tvGiftDes = view.findViewById<TextView>(R.id.tv_gift_des)
        val tvMyGold = view.findViewById<TextView>(R.id.tv_my_gold)
        val tvButton = view.findViewById<TextView>(R.id.tv_button)
        val tvCountdownNum = view.findViewById<TextView>(R.id.tv_countdownNum)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        fl_ad_content = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        val ivLight = view.findViewById<View>(R.id.iv_light)
        // 启动 View 的闪光效果
        TextViewUtils.startLight(ivLight)

        // The countdown state is boxed. RaceTickTask gets an IntRef starting at 4, while the label
        // starts at 3, plus ObjectRef boxes for the views, the timer and the activity. Its first
        // run is immediate and it repeats every second.
        var countOff = 4
        val timer = Timer()
        val tickTask =
            RaceTickTask(ref(this), Ref.IntRef().also { it.element = countOff }, ref(tvCountdownNum), data, ref(tvButton), ref(ivClose), ref(timer))
        timer.schedule(tickTask, 0, 1000)

        // The close listener receives the same task and timer objects, each in a fresh box,
        // together with the dialog.
        ivClose.setOnClickListener(
            RaceCloseClickListener(this, ref(tickTask), ref(timer), dialog)
        )
        // 显示金额
        ivGift.setImageResource(R.drawable.icon_big_gold)
        tvGiftDes.text = Html.fromHtml("恭喜获得<font color='#FFED54'>" + data.receivePoint + "</font>金币")
        // The listener must be attached before the isClickable = false below. setOnClickListener
        // makes a view clickable, so the reverse order would leave the grey button clickable.
        tvButton.setOnClickListener(
            RewardDoubleClickListener(
                this, data, ref(tickTask), ref(timer), dialog, callback, ref(tvMyGold)
            )
        )
        // 判断是否满足领取翻倍的条件
        if (data.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
            tvButton.text = "奖励翻倍"
            TextViewUtils.applyStyle(tvButton)
            tvButton.setBackgroundResource(R.drawable.bg_luck_rule_button)
        } else {
            tvButton.isClickable = false
            tvButton.setBackgroundResource(R.drawable.bg_round_gray_20)
            tvButton.text = "开心收下"
        }
        tvMyGold.text = data.point.toString() + "≈" + data.money + "元"
        // The close icon starts hidden. The same view is boxed into RaceTickTask and, through the
        // task, shared with the close listener.
        ivClose.visibility = View.GONE
        tvCountdownNum.text = "3"

        if (AdShowConfig.isShowAd()) {
            AdManager.loadExpressAd(
                this,
                getPopFeedAdId().toString(),
                UUID.randomUUID().toString(),
                fl_ad_content,
                ""
            )
        } else {
            fl_ad_content.visibility = View.GONE
        }
        // Neither back nor outside touches dismiss this dialog. It is not shown directly:
        // DialogShowRunnable gets it after 300 ms on the main handler, and onDestroy drops that
        // runnable if it is still pending.
        dialog.setContentView(view)
        dialog.setOnDismissListener(RaceDismissListener(ref(tvButton)))
        dialog.setOnShowListener(DialogShowListener(dialog))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        handler.postDelayed(DialogShowRunnable(dialog), 300)
    }

    /** Static bridges that the listeners in app.ui.action call. */
    companion object {
        /**
         * Each accessor reads or writes the given activity's field directly. Rounds and steps set
         * here are exactly what updateRaceViews and the when blocks then see.
         */
        @JvmStatic fun getBaseTime(a: RaceActivity) = a.baseTime
        @JvmStatic fun setBaseTime(a: RaceActivity, time: Long) { a.baseTime = time }
        @JvmStatic fun getCurrentStep(a: RaceActivity) = a.currentStep
        @JvmStatic fun setCurrentStep(a: RaceActivity, step: Int) { a.currentStep = step }
        @JvmStatic fun getChallengeRounds(a: RaceActivity) = a.challengeRounds
        @JvmStatic fun getHandler(a: RaceActivity) = a.handler
        @JvmStatic fun getTvHour(a: RaceActivity) = a.tvHour
        @JvmStatic fun getTvMin(a: RaceActivity) = a.tvMin
        @JvmStatic fun getTvMill(a: RaceActivity) = a.tvMill
        @JvmStatic fun getTvGetReward(a: RaceActivity) = a.tvGetReward
        @JvmStatic fun getRlFreeEnroll(a: RaceActivity) = a.rlFreeEnroll
        @JvmStatic fun getTv1000(a: RaceActivity) = a.tv1000
        @JvmStatic fun getTv3000(a: RaceActivity) = a.tvStep3000
        @JvmStatic fun getTv8000(a: RaceActivity) = a.tv8000
        @JvmStatic fun getIvTriangle1(a: RaceActivity) = a.ivTriangle1
        @JvmStatic fun getIvTriangle2(a: RaceActivity) = a.ivTriangle2
        @JvmStatic fun getIvTriangle3(a: RaceActivity) = a.ivTriangle3
        @JvmStatic fun getRound1Result(a: RaceActivity) = a.round1Result
        @JvmStatic fun getRound2Result(a: RaceActivity) = a.round2Result
        @JvmStatic fun getRound3Result(a: RaceActivity) = a.round3Result
        @JvmStatic fun setRound1Result(a: RaceActivity, round: SignStatus?) { a.round1Result = round }
        @JvmStatic fun setRound2Result(a: RaceActivity, round: SignStatus?) { a.round2Result = round }
        @JvmStatic fun setRound3Result(a: RaceActivity, round: SignStatus?) { a.round3Result = round }
        /**
         * refreshRaceViews goes through the cache check and may start a request.
         * bindRoundResultFor binds directly and needs a non-null round.
         */
        @JvmStatic fun refreshRaceViews(a: RaceActivity) = a.updateRaceViews()
        @JvmStatic fun bindRoundResultFor(a: RaceActivity, round: SignStatus?) = a.bindRoundResult(round)
        @JvmStatic fun submitStep(a: RaceActivity, params: HashMap<String, Int>) = a.submitStep(params)
        /**
         * exchange and showDoublePointDialog open the same reward dialog.
         */
        @JvmStatic fun exchange(a: RaceActivity, data: DoublePointDetail, callback: RewardCallback) = a.showRewardDialog(data, callback)
        @JvmStatic fun showDoublePointDialog(a: RaceActivity, data: DoublePointDetail, callback: RewardCallback) = a.showRewardDialog(data, callback)

        /** The dialog listeners take their shared values in kotlin Ref boxes. */
        private fun ref(element: Any?) = Ref.ObjectRef<Any?>().also { it.element = element }
    }
}
