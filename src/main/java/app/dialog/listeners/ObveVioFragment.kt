/*
 * Builds and keeps current a task page: it fetches the earn page through ObveVioRequester, stores
 * it in signInfo and redraws three lists from it (newbie tasks, daily tasks only while ads are on,
 * and sport clock-ins). Each row gets a listener holding this fragment and Ref wrappers around the
 * row's views. Claims posted with requestEarnData reach a result callback, and showRewardDialog
 * runs a timer countdown whose buttons can lead to a reward video. Fetches start from
 * onViewCreated, onResume, setUserVisibleHint and EventBus events; loading and lastRequestTime
 * decide which of them actually fetch, with 0 meaning fetch on the next show.
 */
package app.dialog.listeners

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.ads.AdManager
import app.ads.AdShowConfig
import com.tz.sdk.coral.ad.CoralAD
import com.tz.sdk.core.ui.ADContainer
import app.ads.DialogManager
import app.ads.UserSession
import app.auth.AuthLauncher
import app.data.repository.AnnouncementRepository
import app.data.repository.LabelRepository
import app.data.repository.ServiceApi
import app.data.repository.SettingsApi
import app.game.ui.callback.ActionListener
import app.obvevio.request.ObveVioRequester
import app.sign.model.DoublePointDetail
import app.sign.model.EmptyRecordB
import app.sign.model.LabelledEntry
import app.sign.model.SignInInfo
import app.tracking.TrackingEventMapper
import ads.mediation.CoinCalculator
import ads.mediation.TextViewUtils
import com.jalrarix.walke.base.BaseFragment
import com.jalrarix.walke.view.activity.GuaGuaActivity
import com.jalrarix.walke.view.activity.MainActivity
import com.jalrarix.walke.view.activity.RaceActivity
import com.csxx.walker.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.UUID
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 任务赚 tab: sign-in, newbie tasks, daily tasks and sport clock-ins, from /point/getEarnPointInfo.
 * The task rows are view_task / view_motion; their buttons are handled by the listeners of this
 * package, which reach back here through the members below.
 */
class ObveVioFragment : BaseFragment(), ActionListener {

    /** A /point/ claim that answered "200". */
    interface ResultCallback {
        fun onResult(detail: DoublePointDetail)
    }

    /** A flow (reward dialog, double, sign) has finished. */
    interface DoneCallback {
        fun onDone()
    }

    /** The reward dialog has updated the gold. */
    interface RewardAdCallback : DoneCallback

    /**
     * Inflated once in onCreateView and kept across view recreations, so the same tree, with the
     * rows already in it, is returned again.
     */
    var rootView: View? = null

    /**
     * Parent of the sport clock-in rows; it is cleared and refilled on every refreshTaskViews.
     */
    private lateinit var motionTaskLayout: LinearLayout
    private lateinit var dayTaskLayout: LinearLayout
    /**
     * Reachable from outside through getHideTarget; refreshTaskViews hides it when every newbie
     * task has isComplete -1.
     */
    lateinit var newTaskFrame: LinearLayout
    private lateinit var newTaskLayout: LinearLayout

    /** The earn page as the server sent it, changed locally as tasks are claimed. */
    var signInfo: SignInInfo? = null

    /** The reward of the last sign-in or claim; its accessDoublePoint offers the double. */
    var doublePointDetail: DoublePointDetail? = null

    private var scrollView: ScrollView? = null
    private var hotItem1: ImageView? = null
    private var hotItem2: ImageView? = null
    private var hotItem3: ImageView? = null

    /**
     * Hidden with ads off, and refreshTaskViews then also skips filling the daily list inside it.
     */
    private var dayTaskContainer: LinearLayout? = null

    /** The download button of the download-and-try dialog. */
    lateinit var btnDownload: TextView
    /**
     * Set at the end of onViewCreated. The login-change handler, onResume and setUserVisibleHint
     * only fetch once it is true, because the lateinit row layouts are unbound before bindViews
     * runs.
     */
    private var viewCreated = false
    /**
     * Its requestTask answers through this fragment's setCallback and onFinish;
     * requestTaskWithListener also takes a TaskProgressCallback for the lottery row.
     */
    val presenter = ObveVioRequester()
    /**
     * Main-looper handler for the 300 ms delayed dialog shows; onDestroy drops whatever is still
     * queued on it.
     */
    val handler = Handler(Looper.getMainLooper())

    /** Shared by every task button: taps within 500 ms of the last one are dropped. */
    var lastClickTime = 0L

    /** Lottery games played today (/point/queryTuiaGameNumber). */
    var gameCount = 0

    /** Newbie tasks shown; claimed ones are counted against it and the frame hides at the end. */
    var pendingCount = 0

    /** 0 forces the page to be fetched again on the next resume. */
    var lastRequestTime = 0L
    var hideFlag = false
    /**
     * Day of the last ad load; onResume reloads the page ad whenever today's formatted date
     * differs, so the first resume and the first resume of a new day load it.
     */
    private var lastDateKey = ""
    /**
     * True from loadData until setCallback or onFinish; while it is set, onResume does not start a
     * second fetch.
     */
    private var loading = false
    /**
     * Default-locale day format. Only the calendar day matters, so all resumes on one day share a
     * single ad load.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * 绑定页面相关的view
     *
     */
    private fun bindViews(view: View) {
        scrollView = view.findViewById(R.id.scrollView)
        dayTaskContainer = view.findViewById(R.id.ll_day_task)

        val topLayout = view.findViewById<RelativeLayout>(R.id.rl_top)
        val topLayout2 = view.findViewById<RelativeLayout>(R.id.rl_data_detail)
        motionTaskLayout = view.findViewById<LinearLayout>(R.id.ll_motion)
        dayTaskLayout = view.findViewById<LinearLayout>(R.id.ll_task)
        newTaskFrame = view.findViewById<LinearLayout>(R.id.ll_new_task_frame)
        newTaskLayout = view.findViewById<LinearLayout>(R.id.ll_task_new)
        ll_ad_content = view.findViewById(R.id.ll_ad_content)
        hotItem1 = view.findViewById(R.id.iv_hot_item1)
        hotItem2 = view.findViewById(R.id.iv_hot_item2)
        hotItem3 = view.findViewById(R.id.iv_hot_item3)

        // With ads off the whole daily section is hidden; refreshTaskViews skips building its rows
        // under the same check.
        if (!AdShowConfig.isShowAd()) {
            dayTaskContainer?.visibility = View.GONE
        } else {
            dayTaskContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化点击监听器
     */
    private fun initClickListeners() {
        // The cast needs the host activity to be MainActivity; tab 0 is selected there.
        hotItem1?.setOnClickListener {
            (activity as MainActivity).selectTab(0)
        }
        hotItem2?.setOnClickListener {
            startActivity(Intent(requireContext(), GuaGuaActivity::class.java))
        }
        hotItem3?.setOnClickListener {
            startActivity(Intent(requireContext(), RaceActivity::class.java))
        }
    }

    /**
     * 初始化进度条
     */
    private fun initProgressViews() {
        // A detached placeholder, so the lateinit btnDownload is initialized before
        // showAdAfterLoad swaps in the dialog's real button; reading an uninitialized lateinit
        // throws.
        btnDownload = TextView(requireContext())
    }

    /**
     * Loads the page ad once per day; with ads off the container is hidden.
     */
    override fun loadAd() {
        // Does nothing while the container is unbound. Each load uses a fresh random request id
        // and an empty last argument, where the dialog ad passes its category.
        ll_ad_content?.let {
            if (AdShowConfig.isShowAd()) {
                AdManager.loadExpressAd(activity, popFeedAdId.toString(), UUID.randomUUID().toString(), it, "")
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /** Fetches the earn page; the answer comes back through setCallback/onFinish. */
    override fun loadData() {
        lastRequestTime = System.currentTimeMillis() // one fetch at a time: a second would sign in twice
        loading = true
        // An empty parameter map; the request carries no fields from here.
        presenter.requestTask(HashMap(), this)
    }

    /**
     * Posts a claim to a /point/ path; a "200" answer reaches callback and then the reward dialog.
     */
    fun requestEarnData(url: String, params: Map<out String?, String?>, callback: ResultCallback) {
        // Copies into a non-null form. Entries with a null key are dropped and null values become
        // empty strings, e.g. {"id": null, null: "x"} posts only id with an empty value.
        val form = HashMap<String, String>()
        for ((k, v) in params) {
            if (k != null) form[k] = v ?: ""
        }
        // Success goes to SignInfoCallback with this fragment and callback; any error goes to
        // NetworkErrorToastAction.
        ServiceApi.postFormBean(url, form).subscribe(SignInfoCallback(this, callback), NetworkErrorToastAction.INSTANCE)
    }

    /**
     * 更新运动时间倒计时
     */
    @SuppressLint("SetTextI18n")
    fun updateSportsClock(sportTask: SignInInfo.SportsClockIn, tv: TextView) {
        // Formats timeSlot seconds as mm:ss with two-digit padding: 75 gives "01:15", 5 gives
        // "00:05", 600 gives "10:00"; minutes above 99 print wider.
        val seconds = sportTask.timeSlot
        val min = "${seconds / 60}"
        val sec = "${seconds % 60}"
        val minStr = if (min.length == 1) "0$min" else min
        val secStr = if (sec.length == 1) "0$sec" else sec
        // While time is left the button stays gray showing the clock, and ProgressTickRunnable is
        // posted on the button's own queue for one second later; this method does not change
        // timeSlot itself.
        if (seconds > 0) {
            tv.setBackgroundResource(R.drawable.bg_earn_gold_gray)
            tv.text = "$minStr:$secStr"
            tv.postDelayed(ProgressTickRunnable(this, sportTask, tv), 1000)
        } else {
            // At zero the clock-in becomes claimable. Status 2 is written back into the task, so
            // later redraws through bindMotionButton also show 立即领取.
            sportTask.status = 2
            tv.text = "立即领取"
            tv.isEnabled = true
            tv.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
        }
    }

    /**
     * 更新看视频倒计时
     *
     */
    fun updateTaskButton(dayTask: SignInInfo.DailyTask, tv: TextView) {
        // Same mm:ss padding as updateSportsClock, e.g. 61 gives "01:01".
        val seconds = dayTask.timeSlot
        val min = "${seconds / 60}"
        val sec = "${seconds % 60}"
        val minStr = if (min.length == 1) "0$min" else min
        val secStr = if (sec.length == 1) "0$sec" else sec
        tv.text = "$minStr:$secStr"
        // Unlike the sport clock, this method decrements timeSlot itself. A value of 0 still shows
        // "00:00" and becomes -1; the action text appears only when it is called with a negative
        // timeSlot.
        if (seconds >= 0) {
            dayTask.timeSlot--
            tv.setBackgroundResource(R.drawable.bg_earn_gold_gray)
            tv.postDelayed(ResultRunnable(this, dayTask, tv), 1000)
        } else {
            // Type 4 rows get 去下载 and every other type gets 看一看, both on the green background.
            if (dayTask.type == 4) {  // 4:下载试玩
                tv.text = "去下载"
            } else {
                tv.text = "看一看"
            }
            tv.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
        }
    }

    /**
     * 添加日常任务布局
     *
     */
    @SuppressLint("SetTextI18n")
    private fun addDayTaskView(dayTask: SignInInfo.DailyTask, showLine: Boolean) {
        // Inflated without a parent, so the row root's layout params are not applied from the
        // layout; addView gives it defaults.
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_task, null)
        val ivIcon = itemView.findViewById<ImageView>(R.id.iv_task_icon)
        // Views that listeners and async callbacks may change are wrapped in Ref.ObjectRef, so
        // those callbacks and this method share the same row views.
        val titleRef = Ref.ObjectRef<TextView>()
        titleRef.element = itemView.findViewById(R.id.tv_task_title)
        val tvTitle = titleRef.element
        val tvGold = itemView.findViewById<TextView>(R.id.tv_task_gold_num)
        val tvDesc = itemView.findViewById<TextView>(R.id.tv_task_des)
        val buttonRef = Ref.ObjectRef<TextView>()
        buttonRef.element = itemView.findViewById(R.id.tv_task_button)
        val tvBtn = buttonRef.element
        val progressRef = Ref.ObjectRef<ProgressBar>()
        progressRef.element = itemView.findViewById(R.id.pb_motion_process)
        val processRef = Ref.ObjectRef<TextView>()
        processRef.element = itemView.findViewById(R.id.tv_motion_process)
        val llPb = itemView.findViewById<LinearLayout>(R.id.ll_pb)

        // The progress strip is visible only for video (2) and download (4) tasks.
        if (dayTask.type == 2 || dayTask.type == 4) {  // 2:看视频
            llPb.visibility = View.VISIBLE
        } else {
            llPb.visibility = View.GONE
        }

        val line = itemView.findViewById<View>(R.id.line)
        val user = UserSession.instance.userInfo
        // The gold label is "+" followed by what CoinCalculator.calculate returns for the user's
        // point and startDoublePoint together with the task's point.
        tvGold.text = "+" + CoinCalculator.calculate(user.point.toLong(), user.startDoublePoint, dayTask.point.toLong())

        // The last row gets no divider. INVISIBLE keeps the divider's space. Types 1 to 3 below
        // force it visible anyway.
        if (showLine) {
            line.visibility = View.VISIBLE
        } else {
            line.visibility = View.INVISIBLE
        }

        when (dayTask.type) {
            1 -> {  // 1:幸运抽奖
                ivIcon.setImageResource(R.drawable.icon_earn_gold_luck)
                tvDesc.text = "每日抽奖3次，即可领取奖励"
                // For the lottery, completeNumber 1 alone marks it done, not completeNumber
                // against total; the title then reads 3/3.
                if (dayTask.completeNumber == 1) { // 已完成
                    tvBtn.text = "已完成"
                    tvTitle.text = "抽奖赚金币3/3"
                    tvBtn.setTextColor(resources.getColor(R.color.c999999))
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_gray)
                } else {
                    // Until TaskProgressCallback answers, the title uses the gameCount already
                    // held, e.g. 2 gives 抽奖赚金币2/3.
                    tvTitle.text = "抽奖赚金币" + gameCount + "/3"
                    tvBtn.text = "抽一抽"
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
                    // The played count arrives later and rewrites the title and button.
                    presenter.requestTaskWithListener(TaskProgressCallback(this, titleRef, buttonRef), this)
                }
                line.visibility = View.VISIBLE
            }
            2 -> {  // 2:看视频
                ivIcon.setImageResource(R.drawable.icon_earn_gold_video)
                tvTitle.text = "看视频赚金币"
                tvDesc.text = "安全保障，赚得更安心"
                // Done once completeNumber reaches total, e.g. 5 of 5; the button is then
                // disabled, so taps do nothing.
                if (dayTask.completeNumber >= dayTask.total) { // 已完成
                    tvBtn.isEnabled = false
                    tvBtn.text = "已完成"
                    tvBtn.setTextColor(resources.getColor(R.color.c999999))
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_gray)
                } else if (dayTask.timeSlot > 0) {   // 有cd 倒计时文案
                    updateTaskButton(dayTask, tvBtn)
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
                } else {  // 可点击
                    tvBtn.text = "看一看"
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
                }
                line.visibility = View.VISIBLE
            }
            3 -> { // 3:邀请赚金币
                ivIcon.setImageResource(R.drawable.icon_earn_gold_friend)
                tvTitle.text = "邀请赚金币"
                tvDesc.text = "好友填写您的邀请码并提现"
                tvBtn.text = "去邀请"
                tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
                // /point/accessOtherWithdraw turns the button into 立即领取 when a friend withdrew.
                AnnouncementRepository.INSTANCE.getAnnouncements()
                    .subscribe(TaskStatusAction<Any>(this, buttonRef, dayTask), IgnoreErrorAction2.INSTANCE)
                line.visibility = View.VISIBLE
            }
            4 -> {  // 4:下载试玩
                // This branch does not force the divider, so it follows showLine.
                ivIcon.setImageResource(R.drawable.icon_download_ad)
                tvTitle.text = "下载试玩赚金币"
                tvDesc.text = "下载应用并试玩即可领取奖励"
                if (dayTask.completeNumber >= dayTask.total) {
                    tvBtn.text = "已完成"
                    tvBtn.setTextColor(resources.getColor(R.color.c999999))
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_gray)
                } else if (dayTask.timeSlot > 0) {
                    updateTaskButton(dayTask, tvBtn)
                } else {
                    tvBtn.text = "去下载"
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
                }
            }
            else -> {
                // Unknown types still add a hidden row, and that row still gets the progress
                // values and the click listener below.
                itemView.visibility = View.GONE
            }
        }

        // Progress is completeNumber out of total, e.g. 2 of 5 shows "2/5" and a 40% bar.
        progressRef.element.max = dayTask.total
        progressRef.element.progress = dayTask.completeNumber
        processRef.element.text = "${dayTask.completeNumber}" + "/" + "${dayTask.total}"

        // The listener receives the Ref wrappers rather than bare views, so it can reach the
        // title, button and progress of this row after a claim.
        tvBtn.setOnClickListener(RewardClickListener(this, dayTask, titleRef, buttonRef, progressRef, processRef))
        // Rows are appended. refreshTaskViews clears dayTaskLayout first, so each refresh rebuilds
        // the list.
        dayTaskLayout.addView(itemView)
    }

    /**
     * 添加新手任务布局
     *
     * @param newTask 新手任务实体
     */
    @SuppressLint("SetTextI18n")
    private fun addNewTaskView(newTask: SignInInfo.NewbieTask, claimed: Array<Int>) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_task, null)
        val ivIcon = itemView.findViewById<ImageView>(R.id.iv_task_icon)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_task_title)
        val tvGold = itemView.findViewById<TextView>(R.id.tv_task_gold_num)
        val tvDesc = itemView.findViewById<TextView>(R.id.tv_task_des)
        val tvBtn = itemView.findViewById<TextView>(R.id.tv_task_button)
        // Newbie rows never show the progress strip.
        itemView.findViewById<View>(R.id.ll_pb).visibility = View.GONE
        tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
        val user = UserSession.instance.userInfo
        tvGold.text = "+" + CoinCalculator.calculate(user.point.toLong(), user.startDoublePoint, newTask.point.toLong())
        // The listeners hide this row after a claim and count it in claimed.
        val viewRef = Ref.ObjectRef<View>()
        viewRef.element = itemView
        // claimed is the one-element array from refreshTaskViews; every row of one refresh shares
        // it as a mutable counter.
        val counterRef = Ref.ObjectRef<Array<Int>>()
        counterRef.element = claimed

        // Each type gets its own listener class taking this fragment, the task and both Refs;
        // BindWechatClickListener takes them in a different order.
        when (newTask.type) {
            1 -> {  // 首次提现
                ivIcon.setImageResource(R.drawable.icon_earn_gold_wall)
                tvTitle.text = "首次提现"
                tvDesc.text = "首次提现送金币"
                tvBtn.text = "去提现"
                tvBtn.setOnClickListener(WithdrawClickListener(this, newTask, viewRef, counterRef))
            }
            2 -> {  // 绑定手机号
                ivIcon.setImageResource(R.drawable.icon_earn_gold_phone)
                tvTitle.text = "绑定手机号"
                tvDesc.text = "安全保障，赚得更安心"
                tvBtn.text = "去绑定"
                tvBtn.setOnClickListener(PhoneLoginClickListener(this, newTask, viewRef, counterRef))
            }
            3 -> {  // 绑定微信号
                ivIcon.setImageResource(R.drawable.icon_earn_gold_wechat)
                tvTitle.text = "绑定微信号"
                tvDesc.text = "绑定微信，福利领不停"
                tvBtn.text = "去绑定"
                tvBtn.setOnClickListener(BindWechatClickListener(this, viewRef, counterRef, newTask))
            }
            4 -> {  // 填写邀请码
                ivIcon.setImageResource(R.drawable.icon_earn_gold_code)
                tvTitle.text = "填写邀请码"
                tvDesc.text = "填入邀请人的邀请码得奖励"
                tvBtn.text = "去填写"
                tvBtn.setOnClickListener(InviteCodeClickListener(this, newTask, viewRef, counterRef))
            }
            else -> {
                // Unknown types add a hidden row with no click listener.
                itemView.visibility = View.GONE
            }
        }

        // Checked after the type switch, so a claimable task (isComplete 1) shows 立即领取 in red
        // whatever its type, while keeping that type's listener.
        if (newTask.isComplete == 1) {
            tvBtn.text = "立即领取"
            tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
        }

        newTaskLayout.addView(itemView)
    }

    /**
     * 添加日常运动布局
     *
     */
    @SuppressLint("SetTextI18n")
    private fun addSportTaskView(sportTask: SignInInfo.SportsClockIn, showLine: Boolean) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_motion, null)
        val ivIcon = itemView.findViewById<ImageView>(R.id.iv_motion_icon)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_motion_title)
        val tvGold = itemView.findViewById<TextView>(R.id.tv_motion_gold_num)
        val tvDesc = itemView.findViewById<TextView>(R.id.tv_motion_des)
        val buttonRef = Ref.ObjectRef<TextView>()
        buttonRef.element = itemView.findViewById(R.id.tv_motion_button)
        val tvBtn = buttonRef.element
        val progressRef = Ref.ObjectRef<ProgressBar>()
        progressRef.element = itemView.findViewById(R.id.pb_motion_process)
        val processRef = Ref.ObjectRef<TextView>()
        processRef.element = itemView.findViewById(R.id.tv_motion_process)
        val line = itemView.findViewById<View>(R.id.line)

        // Same divider rule as the daily rows: the last row's divider is INVISIBLE but keeps its
        // space.
        if (showLine) {
            line.visibility = View.VISIBLE
        } else {
            line.visibility = View.INVISIBLE
        }

        val user = UserSession.instance.userInfo
        tvGold.text = "+" + CoinCalculator.calculate(user.point.toLong(), user.startDoublePoint, sportTask.point.toLong())

        // Progress is completeNumber out of total, e.g. 1 of 3 shows "1/3".
        progressRef.element.max = sportTask.total
        progressRef.element.progress = sportTask.completeNumber
        processRef.element.text = "${sportTask.completeNumber}" + "/" + "${sportTask.total}"

        when (sportTask.type) {
            1 -> {  // 平板支撑
                ivIcon.setImageResource(R.drawable.icon_earn_gold_basketball)
                tvTitle.text = "平板支撑"
                tvDesc.text = "坚持1分钟，促进血液循环"
            }
            2 -> {  // 散步
                ivIcon.setImageResource(R.drawable.icon_earn_gold_swim)
                tvTitle.text = "散步"
                tvDesc.text = "饭后百步走，提神醒脑"
            }
            3 -> {  // 打乒乓球
                ivIcon.setImageResource(R.drawable.icon_earn_gold_pingpang)
                tvTitle.text = "打乒乓球"
                tvDesc.text = "工作之余动一动，缓解压力"
            }
            4 -> {  // 打羽毛球
                ivIcon.setImageResource(R.drawable.icon_earn_gold_badminton)
                tvTitle.text = "打羽毛球"
                tvDesc.text = "坚持运动出汗，强身健体"
            }
            5 -> {  // 喝水
                ivIcon.setImageResource(R.drawable.icon_earn_gold_water)
                tvTitle.text = "喝水"
                tvDesc.text = "每天8杯水，多喝多健康"
            }
            else -> {
                // Unknown sport types add a hidden row that still gets a button state and a
                // listener below.
                itemView.visibility = View.GONE
            }

        }

        // A finished clock-in is drawn gray; anything else is drawn by bindMotionButton from its
        // status.
        if (sportTask.completeNumber >= sportTask.total) {    // 已完成
            tvBtn.text = "已完成"
            tvBtn.setTextColor(resources.getColor(R.color.c999999))
            tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_gray)
        } else {
            bindMotionButton(sportTask, tvBtn)
        }
        // The listener is attached in every state and receives Refs for the button and progress,
        // so a claim can update this row without a full redraw.
        tvBtn.setOnClickListener(SportPointClickListener(this, sportTask, buttonRef, progressRef, processRef))
        motionTaskLayout.addView(itemView)
    }

    /** Shows a clock-in button for its status: 0 做运动, 1 counting down, 2 立即领取. */
    fun bindMotionButton(sportTask: SignInInfo.SportsClockIn, tvBtn: TextView) {
        // Status values other than 0, 1 and 2 leave the button as inflated.
        when (sportTask.status) {
            0 -> {
                tvBtn.text = "做运动"
                tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
            }
            1 -> {  // 有cd 倒计时文案
                // updateSportsClock switches the task to status 2 once timeSlot is 0.
                updateSportsClock(sportTask, tvBtn)
                tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_gray)
            }
            2 -> {  // 可领取
                tvBtn.text = "立即领取"
                tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
                // Only the claimable state animates the button.
                TextViewUtils.startScaleAnimation(tvBtn)
            }
        }
    }

    /** Draws every task list again from signInfo. */
    fun refreshTaskViews() {
        // Nothing is drawn before the first page has arrived.
        val info = signInfo ?: return
        // The mine tab draws the sign strip from the same page.
        EventBus.getDefault().post(info)
        // Newbie rows are rebuilt from scratch. claimed is a fresh array per refresh, set to the
        // number of rewarded tasks met so far, and it is shared with all rows added in this pass.
        newTaskLayout.removeAllViews()
        val claimed = arrayOf(0)
        var rewardedCount = 0
        val newTasks = info.newbieTaskList ?: emptyList()
        // pendingCount counts every newbie task, including rewarded ones that get no row.
        pendingCount = newTasks.size

        for (newTask in newTasks) {
            val user = UserSession.instance.userInfo
            // A task done outside this page (bound, withdrawn) becomes claimable here.
            val done = when (newTask.type) {
                1 -> user.hasWithdraw
                2 -> user.bindMobile
                3 -> user.bindWechat
                4 -> user.bindInviteCode
                else -> 0
            }
            if (done == 1 && newTask.isComplete == 0) {
                newTask.isComplete = 1
            }

            // isComplete -1 marks a rewarded task, which gets no row and is counted. For example,
            // four tasks with one at -1 give three rows and claimed[0] = 1.
            if (newTask.isComplete == -1) {
                rewardedCount++
                claimed[0] = rewardedCount
            } else {
                addNewTaskView(newTask, claimed)
            }
        }

        // The frame also hides for an empty or missing list, since 0 rewarded equals 0 tasks.
        if (rewardedCount == newTasks.size) {
            newTaskFrame.visibility = View.GONE
        } else {
            newTaskFrame.visibility = View.VISIBLE
        }

        // Daily rows are rebuilt only while ads are on; otherwise the earlier rows stay, inside
        // the hidden container.
        if (AdShowConfig.isShowAd()) {
            dayTaskLayout.removeAllViews()
            val dailyTasks = info.pointDailyTaskList ?: emptyList()
            var i = 0
            while (i < dailyTasks.size) {
                // i != size - 1 gives every row but the last a divider; with 3 tasks, rows 0 and 1
                // get one.
                addDayTaskView(dailyTasks[i], i != dailyTasks.size - 1)
                i++
            }
        }
        // Sport rows are always rebuilt, with the same divider rule.
        motionTaskLayout.removeAllViews()
        val sportTasks = info.sportsClockInList ?: emptyList()
        var sportIndex = 0
        while (sportIndex < sportTasks.size) {
            addSportTaskView(sportTasks[sportIndex], sportIndex != sportTasks.size - 1)
            sportIndex++
        }
    }

    /**
     * This and the next two methods redraw from the stored signInfo without fetching;
     * refreshUserData fetches instead.
     */
    fun refreshNewTaskList() {
        refreshTaskViews()
    }

    fun refreshSignView() {
        refreshTaskViews()
    }

    fun refreshDoublePointUi() {
        refreshTaskViews()
    }

    fun refreshUserData() {
        loadData()
    }

    fun getHideTarget(): View = newTaskFrame

    /**
     * Stores only; nothing is redrawn.
     */
    fun updateDetail(detail: DoublePointDetail) {
        doublePointDetail = detail
    }

    /** A double-sign request failed: the page is fetched again. */
    fun onLoadFailed() {
        // A normal fetch, so it sets loading and the request time like any other.
        loadData()
    }

    /** The earn page arrived. Signs in when today is not signed yet. */
    override fun setCallback(signInInfo: SignInInfo) {
        signInfo = signInInfo
        // Clearing loading lets onResume fetch again. The non-zero request time stops
        // setUserVisibleHint from refetching on a plain tab reselect.
        loading = false
        lastRequestTime = System.currentTimeMillis()
        // Drawn before the sign check, so the page shows while the sign flow runs.
        refreshTaskViews()
        // Only signed 0 starts it. The settings result goes to DetailSubscriber and a failure goes
        // to ResetCounterErrorConsumer.
        if (signInInfo.signed == 0) {
            SettingsApi.INSTANCE.fetchSettings().subscribe(DetailSubscriber(this), ResetCounterErrorConsumer(this))
        }
    }

    override fun onFinish() {
        // Zeroing lastRequestTime makes the next setUserVisibleHint or onResume fetch again.
        loading = false
        lastRequestTime = 0L
    }

    /** WeChat sign-in for the bind task; the code comes back as a LabelledEntry tagged "obveVio". */
    fun bindWechat() {
        // The tag passed here is the value onEventMainThread compares against; a result carrying
        // any other value is ignored.
        AuthLauncher(activity).launch("obveVio")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: LabelledEntry) {
        // Events from other flows, or without a code in label, are ignored.
        if (weiXin.value == "obveVio" && !weiXin.label.isNullOrEmpty()) {
            val params = HashMap<String, String>()
            // The label goes out as form field code. The result goes to LoginResultConsumer and
            // failures go to NetworkErrorToastAction.
            params["code"] = weiXin.label
            LabelRepository.getLabels(params).subscribe(LoginResultConsumer(this), NetworkErrorToastAction.INSTANCE)
        }
    }

    /** Login changed: the page is fetched again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EmptyRecordB) {
        // Zeroed first, so a later show or resume fetches even when the view is not ready yet;
        // before the view exists, onViewCreated fetches anyway.
        lastRequestTime = 0L
        if (viewCreated) loadData()
    }

    fun requestStoragePermissions() {
        // Asked through the activity with request code 1001, so the answer arrives in the
        // activity's onRequestPermissionsResult, not in this fragment's.
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1001
        )
    }

    /**
     * The reward dialog after a claim or sign-in: a 3-2-1 countdown, then 奖励翻倍 (video, then
     * /point/receiveDoublePoint) or 开心收下. callback runs after the double.
     */
    fun showRewardDialog(detail: DoublePointDetail, track: Boolean, category: String, callback: DoneCallback) {
        // Stored before the activity check, so the detail is kept even when no dialog can be
        // shown.
        doublePointDetail = detail
        val activity = activity ?: return
        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_storm_success, null)
        val ivGift = view.findViewById<ImageView>(R.id.iv_gift)
        val ivDouble = view.findViewById<ImageView>(R.id.iv_x2)
        val tvGiftDes = view.findViewById<TextView>(R.id.tv_gift_des)
        val tvButton = view.findViewById<TextView>(R.id.tv_button)
        val tvMyGold = view.findViewById<TextView>(R.id.tv_my_gold)
        val tvCountdown = view.findViewById<TextView>(R.id.tv_countdownNum)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        // fl_ad_content now points at this dialog's container, so it always refers to the latest
        // dialog.
        fl_ad_content = view.findViewById(R.id.fl_ad_content)
        ivGift.setImageResource(R.drawable.icon_big_gold)
        // The amount is wrapped in a colored font tag and rendered with Html.fromHtml.
        tvGiftDes.text = Html.fromHtml("恭喜获得<font color='#FFED54'>${detail.receivePoint}</font>金币")
        tvMyGold.text = "${detail.point}≈${detail.money}元"
        tvCountdown.text = "3"
        ivClose.visibility = View.GONE
        // The task runs at once and then every second on the Timer's own thread. It is given 4 as
        // its start value while the label starts at "3".
        val timer = Timer()
        val timerRef = Ref.ObjectRef<Timer>()
        timerRef.element = timer
        val task = CountdownTask(this, 4, tvCountdown, detail, tvButton, ivClose, timer)
        timer.schedule(task, 0L, 1000L)
        // The double is offered only when accessDoublePoint is 1 and ads are on; otherwise the
        // gray button just accepts.
        if (detail.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
            tvButton.text = "奖励翻倍"
            ivDouble.visibility = View.VISIBLE
            tvButton.setBackgroundResource(R.drawable.bg_luck_rule_button)
        } else {
            tvButton.text = "开心收下"
            ivDouble.visibility = View.GONE
            tvButton.setBackgroundResource(R.drawable.bg_round_gray_20)
        }
        // Both listeners receive the countdown task and its timer. The button's listener also gets
        // callback, category and track, and the close listener gets the timer inside a Ref.
        tvButton.setOnClickListener(RewardDialogClickListener(this, detail, task, timer, dialog, callback, category, track))
        ivClose.setOnClickListener(CloseAdClickListener(this, task, timerRef, dialog, track, category))
        if (AdShowConfig.isShowAd()) {
            // The feed ad loads into the dialog's container, with category as the last argument.
            AdManager.loadExpressAd(activity, popFeedAdId.toString(), UUID.randomUUID().toString(), fl_ad_content!!, category)
        } else {
            fl_ad_content?.visibility = View.GONE
        }
        dialog.setContentView(view)
        dialog.setOnShowListener(FullScreenShowListener2(dialog))
        // Neither outside taps nor back close it; only its own buttons can.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Shown 300 ms later through handler; if the fragment is destroyed first, onDestroy drops
        // the pending show.
        handler.postDelayed(ShowDialogRunnable(this, dialog), 300L)
    }

    /** Video for the sign-in double; callback runs once /point/receiveDoubleSignPoint answered. */
    fun requestDoublePoint(callback: DoneCallback) {
        val activity = activity ?: return
        // A fresh request id per video, stored in adVideoRewardRequestId.
        adVideoRewardRequestId = UUID.randomUUID().toString()
        // The video's result goes to DoubleSignVideoListener together with callback;
        // TrackingEventMapper.autoSign is passed as its tracking tag.
        AdManager.loadRewardAd(videoRewardAdId.toString(), adVideoRewardRequestId, activity,
            DoubleSignVideoListener(this, callback), TrackingEventMapper.autoSign)
    }

    /**
     * The sign-in popup after /point/doSign: 3-2-1, then the open button offers the double
     * (AutoSignFirstOpenClickListener); the close button ends it.
     */
    fun showPendingDialog() {
        // Silently skipped without an activity, or before a sign-in has stored doublePointDetail.
        val activity = activity ?: return
        val detail = doublePointDetail ?: return
        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_storm_success, null)
        view.findViewById<ImageView>(R.id.iv_gift).setImageResource(R.drawable.icon_big_gold)
        view.findViewById<TextView>(R.id.tv_gift_des).text =
            Html.fromHtml("签到成功，获得<font color='#FFED54'>${detail.receivePoint}</font>金币")
        view.findViewById<TextView>(R.id.tv_my_gold).text = "${detail.point}≈${detail.money}元"
        // Everything the countdown task and listeners change sits in Ref wrappers, so they all see
        // the same counter, views and timer. The counter starts at 4 while the label shows "3".
        val counterRef = Ref.IntRef()
        counterRef.element = 4
        val countdownRef = Ref.ObjectRef<TextView>()
        countdownRef.element = view.findViewById(R.id.tv_countdownNum)
        countdownRef.element.text = "3"
        val buttonRef = Ref.ObjectRef<TextView>()
        buttonRef.element = view.findViewById(R.id.tv_button)
        // Same double rule as showRewardDialog, but the button background stays as inflated.
        buttonRef.element.text = if (detail.accessDoublePoint == 1 && AdShowConfig.isShowAd()) "奖励翻倍" else "开心收下"
        val closeRef = Ref.ObjectRef<ImageView>()
        closeRef.element = view.findViewById(R.id.iv_close)
        closeRef.element.visibility = View.GONE
        val timerRef = Ref.ObjectRef<Timer>()
        timerRef.element = Timer()
        val taskRef = Ref.ObjectRef<UiTimeoutTask>()
        // Scheduled at once and then each second on the Timer thread; the task also receives the
        // activity.
        taskRef.element = UiTimeoutTask(this, activity, counterRef, countdownRef, buttonRef, closeRef, timerRef)
        timerRef.element.schedule(taskRef.element, 0L, 1000L)
        val trackingMap = Ref.ObjectRef<HashMap<String, String>>()
        trackingMap.element = HashMap()
        // The open button gets the Ref wrappers themselves, while the close button gets their
        // current contents. A later swap of taskRef or timerRef is therefore seen only by the open
        // button.
        buttonRef.element.setOnClickListener(AutoSignFirstOpenClickListener(this, trackingMap, taskRef, timerRef, dialog))
        closeRef.element.setOnClickListener(
            AutoSignCloseClickListener(this, trackingMap.element, taskRef.element, timerRef.element, dialog, activity)
        )
        dialog.setContentView(view)
        dialog.setOnShowListener(FullScreenOnShowListener(dialog))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Delayed and dropped on destroy as in showRewardDialog.
        handler.postDelayed(ShowDialogRunnable2(this, dialog), 300L)
    }

    /** The download-and-try ad has loaded: its dialog shows the download button. */
    fun showAdAfterLoad(dialog: Dialog, ad: CoralAD, rewardInfo: SignInInfo.DailyTask) {
        // An ad callback arriving after the fragment left its activity does nothing.
        if (isDetached) return
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_coral_download, null)
        // The given dialog gets new content each time, replacing whatever it showed before.
        dialog.setContentView(view)
        // btnDownload now points at this dialog's button, so later reads see the latest one.
        btnDownload = view.findViewById(R.id.tv_cta)
        btnDownload.text = "立即下载"
        // The button sits in the ad's area: a tap there runs the ad's download/try flow, which
        // AdLoadListener follows to the star-task claim.
        view.findViewById<ADContainer>(R.id.ad_container).setAdModel(ad)
        // A tap is passed on to the button's parent view; the cast requires that parent to be
        // present.
        btnDownload.setOnClickListener { (it.parent as View).performClick() }
        view.findViewById<View>(R.id.iv_close).setOnClickListener(DismissDialogClickListener3(this, dialog))
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // gone; the login-change handler checks viewCreated before fetching.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_earn_gold, null)
        }
        val parent = rootView!!.parent
        // A view can have only one parent, so the cached root is detached from its old container
        // before it is returned for a new one.
        if (parent != null) (parent as ViewGroup).removeView(rootView)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops the delayed dialog shows still queued; countdowns posted on row views are not on
        // this handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Back on the shown tab (from a screen it opened), the page is fetched again, as selecting the tab does.
        if (viewCreated && !loading && (lastRequestTime == 0L || userVisibleHint)) {
            loadData()
        }
        // Separate from the fetch: the page ad reloads only when the day string has changed, e.g.
        // on the first resume after midnight.
        val today = dateFormat.format(Date())
        if (lastDateKey != today) {
            lastDateKey = today
            loadAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: views are bound and listeners set before viewCreated lets the event,
        // resume and visibility paths fetch, and only then does the first fetch start.
        bindViews(view)
        initProgressViews()
        initClickListeners()
        viewCreated = true
        loadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible fetches only when lastRequestTime is 0, i.e. after onFinish or a login
        // change zeroed it.
        if (isVisibleToUser && viewCreated && lastRequestTime == 0L) {
            loadData()
        }
    }
}
