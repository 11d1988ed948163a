/*
 * Shows a daily step race for three targets (1000, 3000 and 8000 steps), one target selected at a
 * time. Race status per target comes from RaceApi and is cached, so switching targets only hits
 * the network on first use. refreshRaceView then draws that status, the local step counts and
 * several pool figures that are computed on the device from the time of day and day counters.
 * Enrolling (directly, or after a rewarded ad when ads are on) and claiming yesterday's reward
 * both write their result back into the cached bean. EventBus events clear the cache or recompute
 * the gold text, and a one-second Timer counts down to midnight.
 */
package com.jalrarix.walke.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.jalrarix.walke.R
import com.jalrarix.walke.common.AdConfig
import com.jalrarix.walke.common.UserManager
import com.jalrarix.walke.base.BaseDataBean
import com.jalrarix.walke.base.BaseFragment
import com.jalrarix.walke.model.api.HttpApi
import com.jalrarix.walke.model.api.RaceApi
import com.jalrarix.walke.model.bean.ChangeGoldBean
import com.jalrarix.walke.model.bean.GetGoldBean
import com.jalrarix.walke.model.bean.LoginEvent
import com.jalrarix.walke.model.bean.RaceBean
import com.jalrarix.walke.model.bean.TimeBean
import com.jalrarix.walke.step.StepCounter
import com.jalrarix.walke.step.db.StepDbHelper
import app.util.DateUtil
import com.jalrarix.walke.util.AdLoader
import ads.mediation.AesCrypto
import com.jalrarix.walke.util.GoldDialogUtil
import ads.mediation.CoinCalculator as PointUtil
import com.jalrarix.walke.util.RewardAdUtil
import ads.mediation.ToastUtil
import com.jalrarix.walke.view.activity.RaceRuleActivity
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.functions.Action1

/**
 * selectedStep, lastClickTime and the three race beans are shared by every click handler, network
 * callback and event handler, all of which are expected to run on the main thread.
 */
class RaceFragment : BaseFragment() {
    private lateinit var tvRaceStep: TextView
    private lateinit var tvRaceAfterDay: TextView
    private lateinit var tvRaceCurrentDay: TextView
    private lateinit var tvRaceBeforeDay: TextView
    private lateinit var tvHour: TextView
    private lateinit var tvMin: TextView
    private lateinit var tvMill: TextView
    private lateinit var tvRaceAfterDayDes: TextView
    private lateinit var tvFreeEnrollGold: TextView
    private lateinit var rlFreeEnroll: RelativeLayout
    private lateinit var tvCurrentNotJoin: TextView
    private lateinit var tvRaceGoingCompleteNum: TextView
    private lateinit var tvOngoingIncome: TextView
    private lateinit var tvRaceGoingJoinNum: TextView
    private lateinit var tvOngoingTotalRedWall: TextView
    private lateinit var tvBeforeNotJoin: TextView
    private lateinit var tvBeforeTotalIncome: TextView
    private lateinit var tvBeforeJoinNum: TextView
    private lateinit var tvGetReward: TextView
    private lateinit var tv1000: TextView
    private lateinit var tv3000: TextView
    private lateinit var tv8000: TextView
    private lateinit var ivRule: ImageView
    private lateinit var llGold: LinearLayout
    private lateinit var rlToday: RelativeLayout
    private lateinit var rlYesterday: RelativeLayout
    private lateinit var lavRun: LottieAnimationView

    private lateinit var llAdContent: LinearLayout

    /**
     * Per-target cache of the last fetched race status; null means the next loadRaceData for that
     * target goes to the network.
     */
    private var race1000Bean: RaceBean? = null
    private var race3000Bean: RaceBean? = null
    private var race8000Bean: RaceBean? = null

    /**
     * Only 1000, 3000 and 8000 are ever assigned, and every `when` below branches on exactly these
     * values.
     */
    private var selectedStep: Int = 1000
    /**
     * Kept across view recreation so that onCreateView reuses the same inflated tree and bound
     * views.
     */
    private var rootView: View? = null
    /**
     * Timer and task are created together by the first refreshRaceView and cleared together in
     * onDestroy; both being null is the signal to start the countdown.
     */
    private var countdownTimer: Timer? = null
    private var countdownTask: TimerTask? = null

    /**
     * One timestamp shared by all debounced buttons, so a tap on one button can suppress a quick
     * tap on another.
     */
    private var lastClickTime: Long = 0

    /**
     * Any exception while binding or loading is swallowed and the possibly partial rootView is
     * returned; if inflation itself failed, null is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_race, null)
            }
            // A reused rootView may still be attached to the container of a previous view; it must
            // be detached before being returned, or adding it again throws.
            val parent = rootView!!.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(rootView)
            }

            bindViews(rootView!!)
            bindClickListeners()
            loadRaceData()
        } catch (ignored: Exception) {
        }

        return rootView
    }

    /**
     * Registration happens here and unregistration in onDestroy, so events are received for the
     * whole fragment lifetime, even while no view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Bindings are re-run on every onCreateView; with a reused rootView they resolve to the same
     * views.
     */
    private fun bindViews(view: View) {
        tvRaceStep = view.findViewById(R.id.tv_race_step)
        llGold = view.findViewById(R.id.ll_gold)
        rlToday = view.findViewById(R.id.rl_today)
        rlYesterday = view.findViewById(R.id.rl_yesterday)
        ivRule = view.findViewById(R.id.iv_rule)
        tv1000 = view.findViewById(R.id.tv_1000)
        tv3000 = view.findViewById(R.id.tv_3000)
        tv8000 = view.findViewById(R.id.tv_8000)
        tvRaceAfterDay = view.findViewById(R.id.tv_race_after_day)
        tvRaceAfterDayDes = view.findViewById(R.id.tv_race_after_day_des)
        tvHour = view.findViewById(R.id.tv_hour)
        tvMin = view.findViewById(R.id.tv_min)
        tvMill = view.findViewById(R.id.tv_mill)
        tvFreeEnrollGold = view.findViewById(R.id.tv_free_enroll_gold)
        rlFreeEnroll = view.findViewById(R.id.rl_free_enroll)
        tvRaceCurrentDay = view.findViewById(R.id.tv_race_current_day)
        tvCurrentNotJoin = view.findViewById(R.id.tv_current_not_join)
        tvRaceGoingCompleteNum = view.findViewById(R.id.tv_race_going_complete_num)
        tvOngoingIncome = view.findViewById(R.id.tv_ongoing_income)
        tvRaceGoingJoinNum = view.findViewById(R.id.tv_race_going_join_num)
        tvOngoingTotalRedWall = view.findViewById(R.id.tv_ongoing_total_red_wall)
        tvRaceBeforeDay = view.findViewById(R.id.tv_race_before_day)
        tvBeforeNotJoin = view.findViewById(R.id.tv_before_not_join)
        tvBeforeTotalIncome = view.findViewById(R.id.tv_before_total_income)
        tvBeforeJoinNum = view.findViewById(R.id.tv_before_join_num)
        tvGetReward = view.findViewById(R.id.tv_get_reward)
        lavRun = view.findViewById(R.id.lav_run)
        lavRun.setAnimation("racejson.json")
        // -1 makes the Lottie animation loop indefinitely.
        lavRun.repeatCount = -1
        lavRun.playAnimation()

        llAdContent = view.findViewById(R.id.ll_ad_content)

        // With ads off, the gold row, both day cards and the description are hidden, leaving only
        // the target selector, the countdown and the enroll/claim controls.
        if (AdConfig.isAdOpen()) {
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

        if (AdConfig.isAdOpen()) {
            llAdContent.visibility = View.VISIBLE
            AdLoader.load(llAdContent, 5)
        } else {
            llAdContent.visibility = View.GONE
        }
    }

    /**
     * Reloads the ad container with argument 1 when ads are on; bindViews uses 5 for the first
     * load.
     */
    override fun loadAd() {
        if (AdConfig.isAdOpen()) {
            AdLoader.load(llAdContent, 1)
            llAdContent.visibility = View.VISIBLE
        } else {
            llAdContent.visibility = View.GONE
        }
    }

    override fun loadData() {}

    /**
     * The three target buttons share one pattern: debounce, then switch the selection and load
     * only if the target actually changes.
     */
    private fun bindClickListeners() {
        tv1000.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A tap within 500 ms of the previous one is dropped, but it still moves
                // lastClickTime forward, so a burst of taps stays ignored until a 500 ms pause.
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) {
                    lastClickTime = now
                    return
                }
                lastClickTime = now
                if (selectedStep != 1000) {
                    selectedStep = 1000
                    tv1000.isSelected = true
                    tv3000.isSelected = false
                    tv8000.isSelected = false
                    loadRaceData()
                }
            }
        })

        tv3000.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) {
                    lastClickTime = now
                    return
                }
                lastClickTime = now
                if (selectedStep != 3000) {
                    selectedStep = 3000
                    tv1000.isSelected = false
                    tv3000.isSelected = true
                    tv8000.isSelected = false
                    loadRaceData()
                }
            }
        })

        tv8000.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) {
                    lastClickTime = now
                    return
                }
                lastClickTime = now
                if (selectedStep != 8000) {
                    selectedStep = 8000
                    tv1000.isSelected = false
                    tv3000.isSelected = false
                    tv8000.isSelected = true
                    loadRaceData()
                }
            }
        })

        // Enrollment for the selected target: with ads off it calls RaceApi.enroll directly,
        // otherwise only after the rewarded ad reports onRewarded; a failed ad does nothing.
        rlFreeEnroll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) {
                    lastClickTime = now
                    return
                }
                lastClickTime = now
                if (!AdConfig.isAdOpen()) {
                    val params = HashMap<String, Any>()
                    params["stepNumber"] = selectedStep

                    // selectedStep is read again when the response arrives, so the enrolled flag
                    // goes to whichever target is selected at that moment. The `!!` assumes that
                    // target's bean is already cached.
                    RaceApi.enroll(params)
                        .subscribe(Action1<BaseDataBean<GetGoldBean>> { getGoldBeanBaseDataBean ->
                            if (getGoldBeanBaseDataBean?.data != null) {
                                when (selectedStep) {
                                    // Setting tomorrowStatus to 1 in the cache makes a later
                                    // cached refreshRaceView keep the enroll row hidden without
                                    // refetching.
                                    1000 -> race1000Bean!!.tomorrowStatus = 1
                                    3000 -> race3000Bean!!.tomorrowStatus = 1
                                    8000 -> race8000Bean!!.tomorrowStatus = 1
                                }
                                ToastUtil.show("报名成功")

                                val goldBean = getGoldBeanBaseDataBean.data
                                showRewardDialog(goldBean)

                                rlFreeEnroll.visibility = View.GONE
                            } else {
                                ToastUtil.show(getGoldBeanBaseDataBean?.msg)
                            }
                        }, RaceFreeEnrollErrorIgnorer)
                } else {
                    // The same enroll request and success handling as the ads-off branch, run
                    // inside the reward callback.
                    RewardAdUtil.show(this@RaceFragment.activity!!, 0, object : RewardAdUtil.Listener {
                        override fun onFailed() {}

                        override fun onRewarded() {
                            val params = HashMap<String, Any>()
                            params["stepNumber"] = selectedStep

                            RaceApi.enroll(params)
                                .subscribe(Action1<BaseDataBean<GetGoldBean>> { getGoldBeanBaseDataBean ->
                                    if (getGoldBeanBaseDataBean?.data != null) {
                                        when (selectedStep) {
                                            1000 -> race1000Bean!!.tomorrowStatus = 1
                                            3000 -> race3000Bean!!.tomorrowStatus = 1
                                            8000 -> race8000Bean!!.tomorrowStatus = 1
                                        }
                                        ToastUtil.show("报名成功")

                                        val goldBean = getGoldBeanBaseDataBean.data
                                        showRewardDialog(goldBean)

                                        rlFreeEnroll.visibility = View.GONE
                                    } else {
                                        ToastUtil.show(getGoldBeanBaseDataBean?.msg)
                                    }
                                }, RaceFreeEnrollSheetErrorIgnorer)
                        }
                    })
                }
            }
        })

        // The claim button uses a longer 2000 ms debounce window on the same shared timestamp.
        tvGetReward.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 2000) {
                    lastClickTime = now
                    return
                }
                lastClickTime = now
                // Yesterday's step record is read from the local database; if there is no record,
                // getStep is skipped and null is passed to the encryptor.
                val walkStepDB = StepDbHelper(this@RaceFragment.context!!).queryByDate(DateUtil.getYesterdayDate())
                val params = HashMap<String, Any>()
                // The step count is encrypted with the current user's stepSalt. The `!!` requires
                // a logged-in user.
                params["stepData"] = AesCrypto.encrypt(walkStepDB?.getStep(), UserManager.getUser()!!.stepSalt)
                params["targetStepNumber"] = selectedStep.toString()

                HttpApi.post("/competition/receivePoint", params)
                    .subscribe(Action1<BaseDataBean<GetGoldBean>> { getGoldBeanBaseDataBean ->
                        if (getGoldBeanBaseDataBean?.data != null) {
                            // On success the button is hidden and yesterdayStatus becomes 2;
                            // refreshRaceView shows the button only for status 1, so it stays
                            // hidden on later cached redraws.
                            tvGetReward.visibility = View.GONE
                            if (selectedStep == 1000) {
                                race1000Bean!!.yesterdayStatus = 2
                            }
                            if (selectedStep == 3000) {
                                race3000Bean!!.yesterdayStatus = 2
                            }
                            if (selectedStep == 8000) {
                                race8000Bean!!.yesterdayStatus = 2
                            }
                            val goldBean = getGoldBeanBaseDataBean.data
                            try {
                                // Errors thrown while showing the gold dialog, for example when
                                // the fragment is no longer attached, are discarded.
                                GoldDialogUtil.show(this@RaceFragment.activity as Activity, goldBean, RaceRewardCallback())
                            } catch (ignored: Exception) {
                            }
                        }
                    }, RaceRewardErrorIgnorer)
            }
        })

        ivRule.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(Intent(this@RaceFragment.context, RaceRuleActivity::class.java))
            }
        })

    }

    /**
     * Serves the selected target from cache when possible; otherwise it fetches it, and the view
     * is only redrawn when the response arrives.
     */
    private fun loadRaceData() {

        if (selectedStep == 1000 && race1000Bean != null) {
            refreshRaceView(race1000Bean!!)
            return
        }
        if (selectedStep == 3000 && race3000Bean != null) {
            refreshRaceView(race3000Bean!!)
            return
        }
        if (selectedStep == 8000 && race8000Bean != null) {
            refreshRaceView(race8000Bean!!)
            return
        }

        // Each cache miss starts its own request; nothing stops two requests for the same target
        // from overlapping.
        val params = HashMap<String, Any>()
        params["stepNumber"] = selectedStep
        // The fetched bean is cached under the target it was requested for, and drawn only if
        // that target is still selected. A null data response only toasts the server message.
        val requestedStep = selectedStep
        RaceApi.getRaceInfo(params)
            .subscribe(Action1<BaseDataBean<RaceBean>> { raceBeanBaseDataBean ->
                if (raceBeanBaseDataBean?.data != null) {
                    if (requestedStep == 1000) {
                        race1000Bean = raceBeanBaseDataBean.data
                    }
                    if (requestedStep == 3000) {
                        race3000Bean = raceBeanBaseDataBean.data
                    }
                    if (requestedStep == 8000) {
                        race8000Bean = raceBeanBaseDataBean.data
                    }
                    if (requestedStep == selectedStep) {
                        refreshRaceView(raceBeanBaseDataBean.data)
                    }
                } else {
                    ToastUtil.show(raceBeanBaseDataBean?.msg)
                }
            }, RaceFragmentErrorIgnorer)
    }

    /**
     * 刷新界面UI
     */
    private fun refreshRaceView(bean: RaceBean) {

        // Re-applies the selector highlight, because this method is also reached from event
        // handlers and from the initial load, not only from button taps.
        when (selectedStep) {
            1000 -> {
                tv1000.isSelected = true
                tv3000.isSelected = false
                tv8000.isSelected = false
            }
            3000 -> {
                tv1000.isSelected = false
                tv3000.isSelected = true
                tv8000.isSelected = false
            }
            8000 -> {
                tv1000.isSelected = false
                tv3000.isSelected = false
                tv8000.isSelected = true
            }
        }
        // Both gold figures come from the user's point and startDoublePoint values, scaled by a
        // per-target number from getStepTarget or getBaseStepScale. With no user, the `!!` throws.
        val surPlus = PointUtil.calculate(UserManager.getUser()!!.point, UserManager.getUser()!!.startDoublePoint, getStepTarget()).toInt()
        val goldScale = PointUtil.calculate(UserManager.getUser()!!.point, UserManager.getUser()!!.startDoublePoint, getBaseStepScale()).toInt()

        // tomorrowStatus 1 means already enrolled for tomorrow; any other value shows the enroll
        // row.
        if (bean.tomorrowStatus == 1) {
            rlFreeEnroll.visibility = View.GONE
        } else {
            rlFreeEnroll.visibility = View.VISIBLE
        }
        tvRaceStep.text = StepCounter.currentStep.toString()
        tvRaceAfterDay.text = DateUtil.getTomorrowText()

        if (AdConfig.isAdOpen()) {
            val enrollCount = enrollCount

            // surPlus and goldScale are shown divided by 10000, so a surPlus of 5000 appears as
            // 0.5. The numbers are wrapped in font tags for Html.fromHtml to colour.
            val des = ("达到<font color='#4753EC'>" + selectedStep + "</font>步即可瓜分红包<br>"
                    + "红包池=报名人数<font color='#4753EC'>（" + enrollCount + "）*" + (surPlus / 10000.0) + "元</font><br>"
                    + "免费报名<font color='#4753EC'>+" + goldScale / 10000.0 + "</font>元，预估收入<font color='#4753EC'>+" + surPlus / 10000.0 + "</font>元")
            tvRaceAfterDayDes.text = Html.fromHtml(des)
        }

        // Only the first refresh creates the timer, so repeated refreshes and target switches
        // never stack multiple countdowns.
        if (countdownTimer == null && countdownTask == null) {
            countdownTimer = Timer()
            // The task runs on the Timer thread and posts its UI work to the main thread; ticks
            // are skipped while the fragment has no activity.
            countdownTask = object : TimerTask() {
                override fun run() {
                    val activity = this@RaceFragment.activity
                    if (activity != null) {
                        activity.runOnUiThread(object : Runnable {
                            override fun run() {
                                val calendar = Calendar.getInstance()
                                calendar.time = Date()
                                // remaining is the number of seconds until midnight; for example,
                                // at 23:00:00 it is 86400 − 82800 = 3600, shown as "01", "00",
                                // "00". At exactly 00:00:00 it is 86400, so the hour shows "24".
                                val remaining = 86400 - (calendar.time.hours * 3600 + calendar.time.minutes * 60 + calendar.time.seconds)
                                var hour = (remaining / 3600).toString()
                                var minute = (remaining % 3600 / 60).toString()
                                var second = (remaining % 60).toString()
                                // Single-digit fields are padded to two characters.
                                hour = if (hour.length == 1) "0$hour" else hour
                                minute = if (minute.length == 1) "0$minute" else minute
                                second = if (second.length == 1) "0$second" else second
                                tvHour.text = hour
                                tvMin.text = minute
                                tvMill.text = second
                            }
                        })
                    }
                }
            }
            if (countdownTimer != null) {
                // Period 1000 ms with no initial delay, so the countdown appears immediately and
                // then updates every second.
                countdownTimer!!.schedule(countdownTask, 0, 1000)
            }
        }

        tvFreeEnrollGold.text = "+$goldScale"

        tvRaceCurrentDay.text = DateUtil.getTodayText()

        // todayStatus 0 shows the not-joined marker on today's card; yesterdayStatus 0 does the
        // same below for yesterday's card.
        if (bean.todayStatus == 0) {
            tvCurrentNotJoin.visibility = View.VISIBLE
        } else {
            tvCurrentNotJoin.visibility = View.GONE
        }

        // totalRedPacketCount is never below 1, so the division in the next statement cannot be by
        // zero.
        tvRaceGoingCompleteNum.text = DecimalFormat("#,###").format(totalRedPacketCount.toLong())
        // The division is integer division before the scaling by 10000. Example at the 1000 target
        // on day 0, end of day: todayJoinCount 20920 × 5000 = 104600000; divided by a total of
        // 1820 that gives 57472, then 5.7472, formatted as "5.75元".
        tvOngoingIncome.text = (DecimalFormat("#,###.##").format(
            (todayJoinCount * getStepTarget() / totalRedPacketCount).toDouble() / 10000
        ).toString() + "元")

        tvRaceGoingJoinNum.text = todayJoinCount.toString()
        // Today's pool is join count times the per-target number, divided by 10000; for example,
        // 20920 × 5000 gives "10,460元".
        tvOngoingTotalRedWall.text = DecimalFormat("#,###.##").format((todayJoinCount * getStepTarget()).toDouble() / 10000) + "元"

        if (bean.yesterdayStatus == 0) {
            tvBeforeNotJoin.visibility = View.VISIBLE
        } else {
            tvBeforeNotJoin.visibility = View.GONE
        }

        // The claim button needs both enough local steps yesterday for the selected target and
        // yesterdayStatus 1. A non-numeric stored step value makes parseInt throw here.
        val walkStepDB = StepDbHelper(context!!).queryByDate(DateUtil.getYesterdayDate())

        // Missing record or step value counts as 1 step
        when (selectedStep) {
            1000 -> if ((walkStepDB?.getStep()?.let { Integer.parseInt(it) } ?: 1) >= 1000 && bean.yesterdayStatus == 1) {
                tvGetReward.visibility = View.VISIBLE
            } else {
                tvGetReward.visibility = View.GONE
            }
            3000 -> if ((walkStepDB?.getStep()?.let { Integer.parseInt(it) } ?: 1) >= 3000 && bean.yesterdayStatus == 1) {
                tvGetReward.visibility = View.VISIBLE
            } else {
                tvGetReward.visibility = View.GONE
            }
            8000 -> if ((walkStepDB?.getStep()?.let { Integer.parseInt(it) } ?: 1) >= 8000 && bean.yesterdayStatus == 1) {
                tvGetReward.visibility = View.VISIBLE
            } else {
                tvGetReward.visibility = View.GONE
            }
        }


        tvRaceBeforeDay.text = DateUtil.getYesterdayText()
        // Passing null for all four drawables clears any icon around yesterday's date label.
        val drawable121: Drawable? = null
        tvRaceBeforeDay.setCompoundDrawables(null, null, drawable121, null)
        // Yesterday's pool uses the same formula as today's, with the join count from yesterday's
        // day counter.
        tvBeforeTotalIncome.text = DecimalFormat("#,###.##").format((yesterdayJoinCount * getStepTarget()).toDouble() / 10000) + "元"
        tvBeforeJoinNum.text = yesterdayJoinCount.toString()

    }

    /**
     * Per-target scale passed to PointUtil for the free-enroll gold; any other selectedStep yields
     * 0.
     */
    private fun getBaseStepScale(): Int {
        var baseStepScale = 0
        when (selectedStep) {
            1000 -> baseStepScale = 300
            3000 -> baseStepScale = 380
            8000 -> baseStepScale = 460
        }
        return baseStepScale
    }

    /**
     * Per-target number used both for PointUtil's estimated income and as the per-person
     * multiplier in the pool texts; any other selectedStep yields 0.
     */
    private fun getStepTarget(): Int {
        var stepTarget = 0
        when (selectedStep) {
            1000 -> stepTarget = 5000
            3000 -> stepTarget = 6000
            8000 -> stepTarget = 7000
        }
        return stepTarget
    }

    /**
     * Tomorrow's enroll count grows with the seconds elapsed today. Today's and yesterday's counts
     * use a full day (86400 s) with their own day counters.
     */
    private val enrollCount: Int
        private get() = calcRewardPool(DateUtil.getSecondsOfDay(), DateUtil.getTomorrowDays())

    private val todayJoinCount: Int
        private get() = calcRewardPool(86400, DateUtil.getTodayDays())

    private val yesterdayJoinCount: Int
        private get() = calcRewardPool(86400, DateUtil.getYesterdayDays())

    /**
     * Derives a participant count from elapsed seconds and a day counter, with compound growth of
     * 2% per day, then scales it down for the higher targets.
     */
    private fun calcRewardPool(enrollTime: Int, dayCount: Int): Int {

        var allRedPacketCount = 0
        // Up to 25000 s the count is 10% of the seconds; beyond that, each extra second adds 0.3.
        // For example, 20000 s on day 0 gives 2000, and 86400 s gives 8640 + 61400 × 0.2 = 20920.
        // Both values are multiplied by 1.02^dayCount and truncated.
        allRedPacketCount = if (enrollTime <= 25000) {
            //前期用户增长缓慢
            (enrollTime * 0.1 * Math.pow(1.02, dayCount.toDouble())).toInt()
        } else {
            //后期稍微快一些
            ((enrollTime * 0.1 + (enrollTime - 25000) * 0.2) * Math.pow(1.02, dayCount.toDouble())).toInt()
        }
        // The 1000 target keeps the full count; 3000 keeps 83% (20920 becomes 17363) and 8000
        // keeps 67%. Any other target gives 0.
        when (selectedStep) {
            1000 -> {
            }
            3000 -> allRedPacketCount = (allRedPacketCount * 0.83).toInt()
            8000 -> allRedPacketCount = (allRedPacketCount * 0.67).toInt()
            else -> allRedPacketCount = 0
        }
        return allRedPacketCount
    }

    /**
     * The count of finishers so far today: today's participant count, reduced per target (1000
     * keeps 91%, so 2000 becomes 1820).
     */
    private val totalRedPacketCount: Int
        get() {
            var allRedPacketCount = calcRewardPool(DateUtil.getSecondsOfDay(), DateUtil.getTodayDays())
            when (selectedStep) {
                1000 -> allRedPacketCount = (allRedPacketCount * 0.91).toInt()
                3000 -> allRedPacketCount = (allRedPacketCount * 0.81 * 0.87).toInt()
                8000 -> allRedPacketCount = (allRedPacketCount * 0.61 * 0.81).toInt()
                else -> allRedPacketCount = 0
            }
            // Flooring at 1 keeps the income division in refreshRaceView from dividing by zero,
            // for example just after midnight or for an unknown target.
            if (allRedPacketCount == 0) {
                allRedPacketCount = 1
            }
            return allRedPacketCount
        }

    /**
     * Confirmation dialog after a successful enrollment. It lists the race timeline and offers to
     * collect the gold from the enroll response.
     */
    private fun showRewardDialog(b: GetGoldBean) {
        val dialog = Dialog(this.context, R.style.ADDialogStyle)
        val contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_race_success, null)
        val tvRaceIssue = contentView.findViewById<TextView>(R.id.tv_race_issue)
        val tvStep1Date = contentView.findViewById<TextView>(R.id.tv_step1_date)
        val tvStep2Date = contentView.findViewById<TextView>(R.id.tv_step2_date)
        val tvStep3Date = contentView.findViewById<TextView>(R.id.tv_step3_date)
        val tvStep4Date = contentView.findViewById<TextView>(R.id.tv_step4_date)
        val tvButton = contentView.findViewById<TextView>(R.id.tv_button)

        var format = SimpleDateFormat("MMdd")
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)

        val tomorrowAfter = Calendar.getInstance()
        tomorrowAfter.add(Calendar.DAY_OF_MONTH, 2)

        // Despite its name, `today` is moved one day forward, so the issue label carries
        // tomorrow's MMdd, matching the race being entered.
        val today = Calendar.getInstance()
        today.add(Calendar.DAY_OF_MONTH, 1)

        // The timeline reads: today, tomorrow at 00:00, tomorrow at 23:59, and the day after at
        // 00:00.
        tvRaceIssue.text = "成功报名" + format.format(today.time) + "期达标赛"
        tvStep1Date.text = SimpleDateFormat("MM月dd日").format(Date()) + "(今天)"
        format = SimpleDateFormat("MM月dd日")
        tvStep2Date.text = format.format(tomorrow.time) + "(00:00)"
        tvStep3Date.text = SimpleDateFormat("MM月dd日").format(tomorrow.time) + "(23:59)"
        format = SimpleDateFormat("MM月dd日")
        tvStep4Date.text = format.format(tomorrowAfter.time) + "(00:00)"
        tvButton.text = ("领取奖励" + b.receivePoint + "金币")
        // The gold dialog is shown only when ads are on; the confirmation dialog is dismissed
        // either way.
        tvButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (AdConfig.isAdOpen()) {
                    try {
                        GoldDialogUtil.show(this@RaceFragment.activity as Activity, b, RaceDialogRewardCallback())
                    } catch (ignored: Exception) {
                    }
                }
                dialog.dismiss()
            }
        })
        dialog.setContentView(contentView)
        // Layout is applied on show because the window size is reset when the dialog is shown;
        // outside taps are ignored, so only the button closes it.
        dialog.setOnShowListener(RaceDialogFullScreenListener(dialog))
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Cancelling stops any further ticks; nulling both fields restores the state that lets
     * refreshRaceView create a new countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
        countdownTimer = null
        countdownTask = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * A TimeBean event discards all three cached targets and reloads the selected one from the
     * server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: TimeBean) {
        //            情况全部的缓存信息
        race1000Bean = null
        race3000Bean = null
        race8000Bean = null
        loadRaceData()
    }

    /**
     * A login event clears the cache the same way, so status from a previous account is never
     * drawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: LoginEvent) {
        race1000Bean = null
        race3000Bean = null
        race8000Bean = null
        loadRaceData()
    }

    /**
     * Recomputes only the gold figures and the description from the user's current points, without
     * refetching race status. The description is written even when ads are off, while its view is
     * hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: ChangeGoldBean) {
        //            接收到金币发生的变化，进行刷新更新UI
        val surPlus = PointUtil.calculate(UserManager.getUser()!!.point, UserManager.getUser()!!.startDoublePoint, getStepTarget()).toInt()
        val goldScale = PointUtil.calculate(UserManager.getUser()!!.point, UserManager.getUser()!!.startDoublePoint, getBaseStepScale()).toInt()

        val enrollCount = enrollCount
        val des = ("达到<font color='#4753EC'>" + selectedStep + "</font>步即可瓜分红包<br>"
                + "红包池=报名人数<font color='#4753EC'>（" + enrollCount + "）*" + (surPlus / 10000.0) + "元</font><br>"
                + "免费报名<font color='#4753EC'>+" + goldScale / 10000.0 + "</font>元，预估收入<font color='#4753EC'>+" + surPlus / 10000.0 + "</font>元")
        tvRaceAfterDayDes.text = Html.fromHtml(des)

        tvFreeEnrollGold.text = "+$goldScale"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
