package app.dialog.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.AdShowConfig
import app.ads.AppConfigHolder
import app.ads.UserSession
import app.data.repository.PointRepository2
import org.greenrobot.eventbus.EventBus
import app.game.ui.GridSpacingDecoration
import app.game.ui.IdiomWordAdapter
import app.sign.model.DoublePointDetail
import app.sign.model.EmptyRecordB
import app.sign.model.EmptyRecordH
import app.sign.model.IdiomExtraStatus
import app.sign.model.IdiomQuiz
import app.sign.model.IdiomResult
import app.sign.model.ToggleState
import app.time.TimeChangeManager
import app.util.IdiomStats
import ads.mediation.CoinCalculator
import ads.mediation.DensityUtil
import ads.mediation.TextViewUtils
import com.jalrarix.walke.base.BaseFragment
import com.jallenia.weight.StrokeTextView
import com.csxx.walker.R
import java.util.Timer
import java.util.UUID
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IdiomFragment : BaseFragment() {
    val guessLimit = 20
    val rewardThreshold = 80

    private val requestId: String = UUID.randomUUID().toString()
    private var rootView: View? = null
    private var ruleIcon: ImageView? = null
    var goldIcon: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var descText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    var todayNumText: TextView? = null
    private var correctNumText: TextView? = null

    private var goldText: TextView? = null
    var currentCell: ToggleState? = null
    var guessInfo: IdiomQuiz? = null
    var hintShown = false

    var idiomAdapter: IdiomWordAdapter? = null
    var canClaim = false

    private var word1: TextView? = null
    private var word2: TextView? = null
    private var word3: TextView? = null
    private var word4: TextView? = null
    private val wordViews = ArrayList<TextView?>()
    val mainHandler = Handler(Looper.getMainLooper())

    var startTime = 0L

    var rewardFlag = false

    private val coinListener = RewardAdCallback(this)
    /**
     * Event and time-change registration follow the fragment's lifetime rather than its view's,
     * and are undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册
        EventBus.getDefault().register(this)
        TimeChangeManager.addListener  (coinListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is inflated only once and reused for every onCreateView, so its views and
        // listeners survive view recreation. It is inflated without a parent, so the container's
        // layout params are not applied.
        if (rootView == null) rootView = inflater.inflate(R.layout.fragment_idiom, null)
        (rootView!!.parent as ViewGroup?)?.removeView(rootView)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销
        EventBus.getDefault().unregister(this)
        TimeChangeManager.removeListener(coinListener)
        // Drops every pending runnable on the main handler, so none runs after the fragment is
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Delivered on the main thread, so the progress views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: EmptyRecordH) {
        updateProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        IdiomStats.INSTANCE.updateTodayTime(requireContext(), UserSession.instance.userId)
        bindViews()
        requestStatus()
        setGoldClickListener()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The ad is loaded here only when state is being restored.
        savedInstanceState?.let {
            loadAd()
        }
    }
    private var adLoaded = false
    private var adPosition = "1"
    /**
     * The page ad is requested at most once per fragment instance, using the fixed requestId. When
     * ads are off, the container is hidden instead. Nothing happens before bindViews has set
     * ll_ad_content.
     */
    override fun loadAd() {
        ll_ad_content?.let {
            if (AdShowConfig.isShowAd()) {
                if (!adLoaded) {
                    AdManager.loadExpressAd(requireActivity(), adPosition,requestId,it,"" )
                    it?.visibility = View.VISIBLE
                }
                adLoaded = true
            } else {
                it.visibility = View.GONE
            }
        }
    }
    /**
     * While hintShown is false, every time the page becomes visible another status request is
     * made. requestStatus calls requireContext, so it needs the fragment to be attached.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !hintShown) {
            requestStatus()
        }
    }

    override fun loadData() {
    }

    fun requestStatus() {
        val req = HashMap<String, String>()
        req["number"] = IdiomStats.INSTANCE.getTotalCompleteNum(requireContext()).toString()
        PointRepository2.fetchIdiomGuessInfo(req).subscribe(
            DataLoadSuccessAction(this), GuessInfoErrorAction(this)
        )
    }

    fun requestRewardInfo() {
        val req = HashMap<String, String>()
        PointRepository2.fetchDoublePointInfo(req).subscribe(
            ClickableResultHandler(this), LoadErrorAction(this)
        )
    }

    /**
     * Does nothing when the app config or its extra-reward params are absent.
     */
    fun updateProgress() {
        AppConfigHolder.instance.appConfig?.idiomExtraRewardParams?.let { params ->
            val correctNum =
                IdiomStats.INSTANCE.getTodayCorrectNum(requireContext(), UserSession.instance.userId)
            var successGuessNum = 0
            // Each entry's successGuessNum is the size of one tier, so tier ends are cumulative.
            // Example: tiers 10, 20, 30 with correctNum 25 give ends 10 and 30. Tier 1 shows "5
            // more", max 20, progress 20 - 5 = 15. Passed tiers before the last write nothing; an
            // empty list writes no tier text.
            for ((index, it) in params.withIndex()) {
                successGuessNum += it.successGuessNum
                if (correctNum >= successGuessNum) {
                    // The bar is shown full only when every tier, including the last, has been
                    // reached.
                    if (index == (params.size - 1)) {
                        descText?.text = "恭喜您，完成任务，点击领取奖励"
                        progressBar?.max = it.successGuessNum
                        progressBar?.progress = it.successGuessNum
                        goldText?.text =
                            "+${
                                CoinCalculator.calculate(
                                    UserSession.instance.userInfo.point.toLong(),
                                    UserSession.instance.userInfo.coinNum,
                                    it.rewardPoint.toLong()
                                )
                            }金币"
                        progressText?.text =
                            Html.fromHtml("${it.successGuessNum}<font color='#7A310C'>/${it.successGuessNum}</font>")
                    }
                } else {
                    descText?.text =
                        Html.fromHtml("再答对<font color='#E53A1E'>${successGuessNum - correctNum}</font>题领取奖励")
                    progressBar?.max = it.successGuessNum
                    progressBar?.progress = it.successGuessNum - (successGuessNum - correctNum)
                    goldText?.text =
                        "+${
                            CoinCalculator.calculate(
                                UserSession.instance.userInfo.point.toLong(),
                                UserSession.instance.userInfo.coinNum,
                                it.rewardPoint.toLong()
                            )
                        }金币"
                    progressText?.text =
                        Html.fromHtml("${it.successGuessNum - (successGuessNum - correctNum)}<font color='#7A310C'>/${it.successGuessNum}</font>")
                    // Only the first unfinished tier is shown.
                    break
                }
            }
            val completeNum =
                IdiomStats.INSTANCE.getTodayCompleteNum(requireContext(), UserSession.instance.userId)
            //分别针对刚好没完成与有完成的
            if (completeNum == 0) {
                todayNumText?.text = guessLimit.toString()
            } else {
                val completeNumInner = completeNum % guessLimit

                val sub = guessLimit - completeNumInner
                if (sub == guessLimit) {
                    if (canClaim) {
                        todayNumText?.text = guessLimit.toString()
                    } else {
                        todayNumText?.text = "0"
                    }
                } else {
                    todayNumText?.text = sub.toString()
                }
            }
            correctNumText?.text =
                IdiomStats.INSTANCE.getTodayCorrectNum(requireContext(), UserSession.instance.userId)
                    .toString()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: EmptyRecordB) {
        updateProgress()
    }

    fun refreshGrid() {
        updateProgress()
        //刷新表格
        if (idiomAdapter == null) {
            idiomAdapter = IdiomWordAdapter(R.layout.item_idiom, null)
            recyclerView?.layoutManager = GridLayoutManager(requireContext(), 6)
            recyclerView?.addItemDecoration(
                GridSpacingDecoration(
                    DensityUtil.dp2px(
                        requireContext(), 4f
                    )
                )
            )
            recyclerView?.adapter = idiomAdapter
        }
        //重新对表格数据进行赋值
        val rawData = ArrayList<ToggleState>()
        guessInfo?.let {
            // The grid is 4 rows by 6 columns, matching the span of 6, for 24 cells in row-major
            // order. idiomTwo runs down column idiomOneAnswerPosition + 1 and idiomOne runs across
            // row idiomTwoAnswerPosition in columns 1 to 4. Both idioms therefore need at least
            // four characters.
            for (row in 0..3) {
                for (col in 0..5) {
                    val cell = ToggleState()

                    // The column test runs first, so the crossing cell lands here rather than in
                    // the row branch. It is an empty slot kept as currentCell. Example: positions 2
                    // and 1 put the blank at row 1, column 3, which is index 1 * 6 + 3 = 9.
                    if (col - 1 == it.idiomOneAnswerPosition) {
                        if (row == it.idiomTwoAnswerPosition) {
                            cell.enabled = true
                            cell.visible = false
                            currentCell = cell
                        } else {
                            cell.enabled = true
                            // 赋值向上
                            cell.text = it.idiomTwo[row].toString()
                        }
                    } else if (row == it.idiomTwoAnswerPosition && col % 5 != 0) {
                        cell.enabled = true
                        // 赋值向左
                        cell.text = it.idiomOne[col - 1].toString()
                    } else {
                        cell.enabled = false
                    }

                    rawData.add(cell)
                }
            }

            idiomAdapter?.setList(rawData)
            idiomAdapter?.notifyDataSetChanged()

            // Index i of wordViews matches option[i], so option must hold at least four entries.
            // The listener gets the same rawData list the adapter shows.
            for (i in 0..3) {
                wordViews[i]?.text = it.option[i]
                wordViews[i]?.setOnClickListener(
                    AnswerOptionClickListener(it, i, this, ref(rawData))
                )
            }
        }
    }

    /**
     * 显示提示弹窗
     */
    fun showPromptDialog() {
        activity?.let {
            val alertDialog = Dialog(it, R.style.RemoveRedDialog)
            val view = LayoutInflater.from(it).inflate(R.layout.dialog_idiom_prompt, null)
            val ivCancel: ImageView = view.findViewById(R.id.iv_cancel)
            val ivVideo: ImageView = view.findViewById(R.id.iv_video)
            ivCancel.setOnClickListener(DismissDialogClickListener4(this, alertDialog))
            ivVideo.setOnClickListener(PromptConfirmClickListener(this, alertDialog))
            alertDialog.setContentView(view)
            alertDialog.setOnShowListener(
                DialogFullScreenListener2(
                    alertDialog
                )
            )
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            // The dialog cannot be cancelled by back or by touching outside, so only its own
            // listeners dismiss it.
            alertDialog.show()
        }
    }

    /**
     * 金币点击提示
     */
    fun setGoldClickListener() {
        goldIcon?.setOnClickListener(
            ClickableImageListener(this)
        )
    }

    fun bindViews() {
        rootView?.let {
            ruleIcon = it.findViewById(R.id.iv_rule)
            descText = it.findViewById(R.id.tv_des)
            goldText = it.findViewById(R.id.tv_gold)
            progressBar = it.findViewById(R.id.pb_motion_process)
            progressText = it.findViewById(R.id.tv_progress)
            todayNumText = it.findViewById(R.id.tv_today_num)
            correctNumText = it.findViewById(R.id.tv_correct_num)
            recyclerView = it.findViewById(R.id.recyclerview)
            word1 = it.findViewById(R.id.tv_word_1)
            word2 = it.findViewById(R.id.tv_word_2)
            word3 = it.findViewById(R.id.tv_word_3)
            word4 = it.findViewById(R.id.tv_word_4)
            // The list is cleared before refilling, so repeated binding keeps exactly four entries
            // in word1 to word4 order.
            wordViews.clear()
            wordViews.add(word1)
            wordViews.add(word2)
            wordViews.add(word3)
            wordViews.add(word4)
            ll_ad_content = it.findViewById(R.id.ll_ad_content)

            goldIcon = it.findViewById(R.id.iv_gold)
        }
    }

    /**
     * 提交用户答案
     */
    fun submitAnswer(answer: String) {
        val req = HashMap<String, String>()
        // When guessInfo is null, the text "null" is sent as the id.
        req["idiomGuessId"] = guessInfo?.idiomId.toString()
        req["answer"] = answer

        PointRepository2.fetchStepInfo(req).subscribe(
            VipInfoCallback(this),
            ErrorHandler(this)
        )
    }

    /**
     * 显示答题结果弹窗
     */
    fun showAnswerResultDialog(result: IdiomResult) {
        result.pointInfo?.let {
            UserSession.instance.userInfo.point = it.point
            UserSession.instance.userInfo.money = it.money
            // The self-assignment goes through the userInfo property setter after point and money
            // have changed.
            UserSession.instance.userInfo = UserSession.instance.userInfo
        }
        activity?.let {
            val alertDialog = Dialog(it, R.style.RemoveRedDialog)
            val view = LayoutInflater.from(it).inflate(R.layout.dialog_idiom_answer, null)
            // 标题
            val ivTitle = view.findViewById<ImageView>(R.id.iv_title)
            // 关闭
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            // 金币
            val tvGetGold = view.findViewById<StrokeTextView>(R.id.tv_get_gold)
            // 答案1
            val tvText1 = view.findViewById<TextView>(R.id.tv_text1)
            // 答案2
            val tvText2 = view.findViewById<TextView>(R.id.tv_text2)
            // 描述汉字
            val tvDes = view.findViewById<TextView>(R.id.tv_des)
            // 查看详情
            val tvSeaDetaile = view.findViewById<TextView>(R.id.tv_sea_detaile)
            // 按钮
            val ivButton = view.findViewById<ImageView>(R.id.iv_button)
            // 翻倍
            val ivPopDouble = view.findViewById<ImageView>(R.id.iv_pop_double)
            // 下一个
            val tvNxt = view.findViewById<TextView>(R.id.tv_nxt)

            // 出处
            val tvSource = view.findViewById<TextView>(R.id.tv_source)
            val flADContent = view.findViewById<FrameLayout>(R.id.fl_ad_content)
            // Assigning, rather than or-ing, leaves only the underline flag set on this paint.
            tvSeaDetaile.paint.flags = Paint.UNDERLINE_TEXT_FLAG

            // A success result must carry pointInfo, because it is read with !! here.
            if (result.success == 1) {
                ivTitle.setImageResource(R.drawable.icon_idiom_title_success)
                tvGetGold.visibility = View.VISIBLE
                tvGetGold.text = "+${result.pointInfo!!.receivePoint}金币"
                if (result.pointInfo!!.accessDoublePoint == 1) {
                    ivButton.setImageResource(R.drawable.icon_idiom_dialog_double_button)
                    ivPopDouble.visibility = View.VISIBLE
                    ivButton.visibility = View.VISIBLE
                } else {
                    ivButton.setImageResource(R.drawable.icon_idiom_dialog_next_button)
                    tvNxt.visibility = View.GONE
                    ivPopDouble.visibility = View.GONE
                    ivButton.visibility = View.GONE
                }
                ivButton.setOnClickListener(
                    ExtraRewardClickListener(
                        this,
                        result,
                        ref(ivButton),
                        ref(tvNxt),
                        ref(ivPopDouble),
                        alertDialog
                    )
                )


                tvNxt.setOnClickListener(

                    CloseAdClickListener2(
                        this,
                        alertDialog
                    )

                )
            } else {
                ivTitle.setImageResource(R.drawable.icon_idiom_title_fail)
                ivButton.visibility = View.GONE
                tvGetGold.visibility = View.INVISIBLE
                ivPopDouble.visibility = View.GONE
                tvNxt.visibility = View.GONE

                ivButton.setImageResource(R.drawable.icon_idiom_dialog_next_button)
                ivButton.setOnClickListener(
                    InsertAdCloseClickListener(
                        this,
                        alertDialog
                    )
                )
            }
            // The visibility of next, button and close is adjusted 1200 ms after the dialog is
            // built, via the posted runnable.
            tvSeaDetaile.postDelayed(
                ViewVisibilityRunnable(result, ref(tvNxt), ref(ivButton), ref(ivClose)), 1200
            )
            tvSeaDetaile.setOnClickListener(
                ToggleSourceClickListener(
                    ref(tvSeaDetaile),
                    ref(tvSource)
                )
            )

            ivClose.setOnClickListener(
                InsertAdCloseClickListener2(
                    this,
                    alertDialog
                )
            )


            tvText1.text = guessInfo?.idiomOne
            tvText2.text = guessInfo?.idiomTwo


            tvDes.text =
                Html.fromHtml("<b><font>释义：</font></b>${result.idiomOneDesc}")
            tvSource.text =
                Html.fromHtml("<b><font>出处：</font></b>${result.idiomOneSource}")
            // The first idiom starts as the selected tab. The two tab listeners switch the
            // description and source between the idioms.
            tvText1.isSelected = true

            tvText1.setOnClickListener(
                SourceTabClickListener(
                    ref(tvText1),
                    ref(tvText2),
                    ref(tvDes),
                    result,
                    ref(tvSource)
                )
            )
            tvText2.setOnClickListener(
                MeaningTabClickListener(
                    ref(tvText1),
                    ref(tvText2),
                    ref(tvDes),
                    result,
                    ref(tvSource)
                )
            )

            // 展示答题弹窗中的feed广告
            AdManager.loadExpressAd(
                requireActivity(),
                getPopFeedAdId().toString(),
                UUID.randomUUID().toString(),
                flADContent,
                ""
            )
            alertDialog.setContentView(view)
            alertDialog.setOnShowListener(
                FullScreenShowListener(
                    alertDialog
                )
            )
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    /**
     * 显示额外奖励弹窗
     */
    fun showExtraRewardDialog(data: IdiomExtraStatus) {
        activity?.let {
            val alertDialog = Dialog(it, R.style.RemoveRedDialog)
            val view = LayoutInflater.from(it).inflate(R.layout.dialog_idiom_extra_reward, null)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            // 关闭
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            // 按钮
            val ivButton = view.findViewById<ImageView>(R.id.iv_button)
            val llContent = view.findViewById<LinearLayout>(R.id.ll_content)

            tvTitle.text =
                "当前累计答对：${
                    IdiomStats.INSTANCE.getTodayCorrectNum(
                        requireContext(),
                        UserSession.instance.userId
                    )
                }题"

            ivClose.setOnClickListener(
                DismissDialogClickListener5(alertDialog)
            )

            ivButton.setOnClickListener(
                DismissClickListener(alertDialog)
            )

            // total is the cumulative end of each tier, as in updateProgress. Missing config falls
            // back to 10 per tier and 2000 reward points. Status entries are matched to config
            // params by index.
            var total = 0
            data.idiomExtraRewardStatus.forEachIndexed { index, c ->
                total += (AppConfigHolder.instance.appConfig?.idiomExtraRewardParams?.getOrNull(index)?.successGuessNum
                    ?: 10)
                val extraRewardView = LayoutInflater.from(requireContext()).inflate(
                    R.layout.view_idiom_extra_reward, null
                )

                val tvTitle1 = extraRewardView.findViewById<TextView>(R.id.tv_title1)
                // 奖励金币
                val tvGold1 = extraRewardView.findViewById<TextView>(R.id.tv_gold_1)
                // 领取
                val tvButton1 = extraRewardView.findViewById<TextView>(R.id.tv_button1)
                // 进度
                val pbMotionProcess1 =
                    extraRewardView.findViewById<ProgressBar>(R.id.pb_motion_process1)
                tvGold1.text =
                    "+${
                        CoinCalculator.calculate(
                            UserSession.instance.userInfo.point.toLong(),
                            UserSession.instance.userInfo.coinNum,
                            (AppConfigHolder.instance.appConfig?.idiomExtraRewardParams?.getOrNull(index)?.rewardPoint
                                ?: 2000).toLong()
                        )
                    }金币"
                // 是否领取
                when (c.toString()) {
                    "1" -> {
                        // A claimed tier shows a full bar, because max and progress are both 10
                        // whatever the tier size.
                        tvTitle1.text = "已完成"
                        tvButton1.text = "已领取"
                        pbMotionProcess1.max = 10
                        pbMotionProcess1.progress = 10
                        tvButton1.setTextColor(Color.parseColor("#C0B39F"))
                        tvButton1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                    }
                    else -> {
                        // 是否完成
                        if (IdiomStats.INSTANCE.getTodayCorrectNum(
                                requireContext(),
                                UserSession.instance.userId
                            ) >= total
                        ) {
                            tvTitle1.text = "已完成"
                            tvButton1.text = "领取"
                            tvButton1.setTextColor(Color.parseColor("#FF2212"))
                            tvButton1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_red)
                            tvButton1.setOnClickListener(
                                WatchVideoClickListener(
                                    this,
                                    index,
                                    ref(tvButton1),
                                    ref(tvTitle1)
                                )
                            )
                            pbMotionProcess1.max = 10
                            pbMotionProcess1.progress = 10
                        } else {
                            tvButton1.setTextColor(Color.parseColor("#C0B39F"))
                            tvTitle1.text =
                                "再答对${
                                    total - IdiomStats.INSTANCE.getTodayCorrectNum(
                                        requireContext(),
                                        UserSession.instance.userId
                                    )
                                }题"
                            tvButton1.text = "未完成"
                            tvButton1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                            pbMotionProcess1.max =
                                (AppConfigHolder.instance.appConfig?.idiomExtraRewardParams?.getOrNull(index)?.successGuessNum
                                    ?: 10)
                            // Progress is the tier size minus the questions still needed, floored
                            // at 0. Example: tiers 10 and 20, correct 25: the second tier's total
                            // is 30, so progress is 20 - 5 = 15. With correct 5 it would be 20 -
                            // 25, which is shown as 0.
                            pbMotionProcess1.progress =
                                if ((AppConfigHolder.instance.appConfig?.idiomExtraRewardParams?.getOrNull(
                                        index
                                    )?.successGuessNum
                                        ?: 10) - (total - IdiomStats.INSTANCE.getTodayCorrectNum(
                                        requireContext(),
                                        UserSession.instance.userId
                                    )) < 0
                                ) {
                                    0
                                } else {
                                    (AppConfigHolder.instance.appConfig?.idiomExtraRewardParams?.getOrNull(
                                        index
                                    )?.successGuessNum
                                        ?: 10) - (total - IdiomStats.INSTANCE.getTodayCorrectNum(
                                        requireContext(),
                                        UserSession.instance.userId
                                    ))
                                }
                        }
                    }
                }

                llContent.addView(extraRewardView)
            }

            alertDialog.setContentView(view)
            alertDialog.setOnShowListener(
                DialogFullWidthListener2(
                    alertDialog
                )
            )
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    /**
     * 激励视频启动
     */
    fun showVideoRewardAd(
        onComplete: () -> Unit,
        onClose: () -> Unit = {}
    ) {
        // Each reward ad load gets a fresh request id, stored for use after the ad call returns.
        adVideoRewardRequestId = UUID.randomUUID().toString()
        AdManager.loadRewardAd(
            getVideoRewardAdId().toString(),
            adVideoRewardRequestId,
            requireActivity(),
            RewardVideoListener(onClose, onComplete),
            ""
        )
    }

    /**
     * 显示雷暴奖励确认弹窗
     */
    fun showStormSuccessDialog(detail: DoublePointDetail) {
        UserSession.instance.userInfo.point = detail.point
        UserSession.instance.userInfo.money = detail.money
        UserSession.instance.userInfo = UserSession.instance.userInfo
        activity?.let {
            val alertDialog = Dialog(it, R.style.ADDialogStyle)
            val view = LayoutInflater.from(it).inflate(R.layout.dialog_storm_success, null)
            // 奖励图标
            val ivGift = view.findViewById<ImageView>(R.id.iv_gift)
            // ×2
            val ivDouble = view.findViewById<ImageView>(R.id.iv_x2)
            // 恭喜获得
            val tvGiftDes = view.findViewById<TextView>(R.id.tv_gift_des)
            // 按钮
            val tvButton = view.findViewById<TextView>(R.id.tv_button)
            // 我的金币
            val tvMyPoint = view.findViewById<TextView>(R.id.tv_my_gold)
            // 倒计时
            val tvCountDownNum = view.findViewById<TextView>(R.id.tv_countdownNum)
            // 关闭
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            // This field is overwritten each time the dialog is built, so it always refers to the
            // latest dialog's container.
            fl_ad_content = view.findViewById(R.id.fl_ad_content)
            val ivLight = view.findViewById<View>(R.id.iv_light)
            TextViewUtils.startRotateAnimation(ivLight)
            var cnt = 4
            var timer: Timer? = null
            // The Timer runs the task on its own thread, first at once and then every 1000 ms. The
            // timer and task go to the close and button listeners so they can be stopped there.
            timer = Timer()
            val task = RewardCountdownTask(this, Ref.IntRef().apply { element = cnt }, ref(tvCountDownNum), detail, ref(tvButton), ref(ivClose), ref(timer))
            timer.schedule(task, 0, 1000) // 每秒更新一次 UI
            ivClose.setOnClickListener(
                DialogCloseClickListener2(this, ref(task), ref(timer), alertDialog)
            )

            // 展示图片
            ivGift.setImageResource(R.drawable.icon_big_gold)
            tvGiftDes.text =
                Html.fromHtml("恭喜获得<font color='#FFED54'>${detail.receivePoint}</font>金币")
            tvButton.setOnClickListener(
                AdRewardClickListener(
                    this,
                    detail,
                    ref(it),
                    ref(task),
                    ref(timer),
                    alertDialog
                )
            )
            // Doubling is offered only when the server allows it and ads are shown.
            if (detail.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
                tvButton.text = "奖励翻倍"
                ivDouble.visibility = View.VISIBLE
                TextViewUtils.startScaleAnimation(tvButton)
                tvButton.setBackgroundResource(R.drawable.bg_luck_rule_button)
            } else {
                tvButton.setBackgroundResource(R.drawable.bg_round_gray_20)
                // This must stay after setOnClickListener, which makes the view clickable again.
                tvButton.isClickable = false
                tvButton.text = "开心收下"
                ivDouble.visibility = View.GONE
            }
            tvMyPoint.text = "${detail.point}≈${detail.money}元"
            tvCountDownNum.text = "3"
            if (AdShowConfig.isShowAd()) {
                AdManager.loadExpressAd(
                    it,
                    getPopFeedAdId().toString(),
                    UUID.randomUUID().toString(),
                    fl_ad_content!!,
                    ""
                )
            } else {
                fl_ad_content!!.visibility = View.GONE
            }

            alertDialog.setOnDismissListener(
                DialogDismissListener(
                    ref(tvButton)
                )
            )
            alertDialog.setContentView(view)
            alertDialog.setOnShowListener(
                FullScreenOnShowListener2(
                    alertDialog
                )
            )
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    private fun <T> ref(value: T): Ref.ObjectRef<T> = Ref.ObjectRef<T>().apply { element = value }
}
