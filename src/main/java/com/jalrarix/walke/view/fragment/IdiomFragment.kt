/*
 * Runs an idiom-guessing screen. It builds a 4-by-6 grid from an IdiomGuessDetail, in which one
 * idiom runs across the answer row and a second runs down one column, leaving a blank where they
 * cross. It also wires four option buttons: each tap first requests a feed ad into a container
 * attached to the activity window, and whether that ad loads or fails, it submits the guess
 * through IdiomFragmentPresenter, stores the returned detail and re-renders through showData.
 * refreshProgress derives the cumulative reward progress and today's countdown from IdiomDataStore
 * counters. onViewCreated must run before the presenter is used, and onResume and
 * setUserVisibleHint reload the puzzle when the user id or the day key changes.
 */
package com.jalrarix.walke.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.jallenia.base.BaseActivity
import com.jallenia.biz.bean.AppConfig
import com.jallenia.presenter.IdiomFragmentPresenter
import com.jallenia.util.DialogHelper
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseFragment
import com.jalrarix.walke.view.activity.MainActivity
import com.csxx.walker.R
import lib.core.ad.AdPolicy
import lib.core.ad.callback.FeedAdCallback
import lib.core.data.bean.EarnGoldEvent
import lib.core.data.bean.IdiomCell
import lib.core.data.bean.IdiomGuessDetail
import app.ads.AdShowConfig as AdPool
import app.ads.UserSession as UserInfoManager
import app.ads.AdContainerHelper
import lib.core.util.ClickHelper
import lib.core.util.DensityUtil
import ads.mediation.LoadingDialogHelper as LoadingUtil
import ads.mediation.CoinCalculator as MoneyUtil
import ads.mediation.DensityUtil as ScreenUtil
import ads.mediation.ToastUtil
import app.util.DateUtil
import lib.core.helper.IdiomDataStore
import lib.ui.recycler.grid.idiom.GridSpaceItemDecoration
import lib.ui.recycler.grid.idiom.IdiomAdapter
import org.greenrobot.eventbus.EventBus

class IdiomFragment : BaseFragment() {
    var nativeAd: TTNativeAd? = null
    var rootView: View? = null
    var tvDes: TextView? = null
    var tvGold: TextView? = null
    var progressBar: ProgressBar? = null
    var tvProgress: TextView? = null

    private var tvTodayNum: TextView? = null
    var tvCorrectNum: TextView? = null

    var recyclerView: RecyclerView? = null
    var tvWord1: TextView? = null
    var tvWord2: TextView? = null
    var tvWord3: TextView? = null
    var tvWord4: TextView? = null

    private var guessDetail: IdiomGuessDetail? = null
    private var adapter: IdiomAdapter? = null
    private var ivGold: ImageView? = null
    var wordViews: ArrayList<TextView?> = ArrayList()
    /**
     * Set to true only by the rewarded-ad callback behind the every-rewardInterval gate, and
     * cleared whenever a guess is submitted; while true, refreshProgress shows a full interval
     * instead of 0.
     */
    private var rewardAvailable: Boolean = false //答题次数是否已发放
    /**
     * Set at the end of onViewCreated; setUserVisibleHint ignores visibility until then because
     * presenter is lateinit.
     */
    var initialized = false

    private lateinit var presenter: IdiomFragmentPresenter
    var adRequested = false
    /**
     * User id seen at the last resume or stop; onResume reloads the puzzle when the current id
     * differs.
     */
    var lastAccount: String = ""
    /**
     * Day key recorded on every setUserVisibleHint call, so a differing key means the day rolled
     * over since the last visibility change.
     */
    var lastSwitchKey: String = "" //跨天重置

    /**
     * FrameLayout added to the activity's decor view in initViews; the per-guess ad is loaded
     * here, not into ll_ad_content.
     */
    private lateinit var feedAdContainer: ViewGroup


    /**
     * Seeded from IdiomDataStore in onViewCreated, bumped on every detail load and every submit,
     * and passed to the presenter with each request.
     */
    private var guessCount = 0

    /**
     * Cumulative reward tiers parsed in onViewCreated; refreshProgress draws nothing while this is
     * null.
     */
    private var rewardParams: List<AppConfig.IdiomExtraRewardParams>? = null

    /**
     * Every 20 answers in a day the user must watch a rewarded ad before continuing; the same
     * value is the countdown shown in tvTodayNum.
     */
    private val rewardInterval = 20
    private val dailyLimit = 80

    /**
     * The gold icon disables itself before loading to block repeat taps, and both the success and
     * failure callbacks re-enable it and dismiss the loading dialog. Claiming in the extra-reward
     * dialog calls receiveExtraReward, whose callback clicks the icon again to reopen the flow
     * with fresh data.
     */
    private fun initListener() {
        ivGold?.let { view ->
            ClickHelper.setClick(view) {
                ivGold?.isClickable = false
                LoadingUtil.showLoadingDialog(requireActivity(), "数据加载中")
                presenter.loadIdiomList({
                    DialogHelper.showIdiomExtraRewardDialog(it, rewardParams!!, requireActivity(), {
                        presenter.receiveExtraReward(activity, it) {
                            ivGold?.performClick()
                        }
                    })
                    ivGold?.isClickable = true
                    LoadingUtil.dismissLoadingDialog()
                }) {
                    ivGold?.isClickable = true
                    LoadingUtil.dismissLoadingDialog()
                }
            }
        }
    }

    private var lastAdTime: Long = 0 // 记录上一次显示广告的时间戳
    /**
     * The first request goes out immediately. Once adRequested is set, a new request is allowed
     * only 30 s after lastAdTime. Example: if a first request fails while lastAdTime is still 0,
     * the retry passes the check and stamps the current time, so a second failure within 30 s
     * stops the retry loop.
     */
    private fun loadFeedAd() {
        if (!AdPool.canShowAd(MyApplication.context!!)) {
            return
        }
        if (adRequested) {
            // 检查是否超过冷却时间（30秒）
            if (System.currentTimeMillis() - lastAdTime < 30000) {
                return
            }
            lastAdTime = System.currentTimeMillis()
        }
        // When the fragment is detached or the layout had no ad holder, nothing is requested and
        // adRequested keeps its old value.
        if (!isAdded ||ll_ad_content==null) {
            return
        }
        adRequested = true
        (activity as MainActivity).loadFeedAd(ll_ad_content, false, object : FeedAdCallback {
            override fun onSingleLoaded(ad: TTNativeAd) {
                lastAdTime = System.currentTimeMillis()
                // Clears the previous ad so the holder only ever shows the newest one.
                ll_ad_content?.removeAllViews()
                AdContainerHelper.prepare(ad.expressView)
                ll_ad_content?.addView(ad.expressView)
                ll_ad_content?.let { AdContainerHelper.show(it) }
            }

            override fun onRenderFailed(adView: View) {
                loadFeedAd()
            }

            override fun onAdLoadedFail() {
                loadFeedAd()
            }
        })
    }


    /**
     * Cells are filled row by row, 4 rows by 6 columns, and column crossIndex+1 holds the vertical
     * idiom. Example: with crossIndex 2 and answerRow 1, column 3 shows idiomTwo in rows 0, 2 and
     * 3. Row 1 shows idiomOne[0], [1] and [3] in columns 1, 2 and 4, with a hidden, unclickable
     * blank at column 3. Columns 0 and 5 stay empty padding.
     */
    private fun showData() {
        refreshProgress()

        // The adapter, the 6-span grid and the spacing decoration are set up only once, so later
        // re-renders do not stack extra decorations.
        if (adapter == null) {
            adapter = IdiomAdapter(R.layout.item_idiom, null)
            recyclerView?.layoutManager =
                GridLayoutManager(MyApplication.context!!, 6)
            recyclerView?.addItemDecoration(
                GridSpaceItemDecoration(
                    ScreenUtil.dp2px(
                        MyApplication.context!!,
                        4F
                    )
                )
            )
            recyclerView?.adapter = adapter
        }
        val rst = ArrayList<IdiomCell>()
        guessDetail?.let {
            for (i in 0..3) {
                for (j in 0..5) {
                    val idiomCell = IdiomCell()
                    if (j - 1 == it.crossIndex) {
                        if (i == it.answerRow) {
                            idiomCell.visible = false
                            idiomCell.visible = false
                            idiomCell.clickable = false
                        } else {
                            idiomCell.visible = true
                            idiomCell.text = it.idiomTwo[i].toString()
                        }
                    } else {
                        if (i == it.answerRow && j % 5 != 0) {
                            idiomCell.visible = true
                            idiomCell.text = it.idiomOne[j - 1].toString()
                        } else {
                            idiomCell.visible = false
                        }
                    }
                    rst.add(idiomCell)
                }
            }
            adapter?.D(rst)
            adapter?.notifyDataSetChanged()

            // wordViews is filled in initViews in button order, so button index matches
            // option[index]. Each listener captures the detail from this render, so a tap submits
            // against the puzzle that was on screen.
            for (index in 0..3) {
                wordViews[index]?.text = it.option[index]
                wordViews[index]?.let { wordView ->
                    ClickHelper.setClick(wordView) { view ->
                        val post = UserInfoManager.getUserId(MyApplication.context!!)
                        val todayCount = IdiomDataStore.getTodayCount(MyApplication.context!!, post)
                        // The checks run in a fixed order: the daily cap, then the pending-answer
                        // guard, then the reward gate. Example: at 80 answers the cap message wins
                        // even though 80 is also a multiple of 20.
                        if (todayCount >= dailyLimit) {
                            ToastUtil.show(MyApplication.context!!,"每日答题上限" + dailyLimit + "题，请0点后继续答题")
                            return@setClick
                        }

                        if (loadingAnswer) {
                            ToastUtil.show(MyApplication.context!!,"正在查询答案，请耐心等待")
                            return@setClick
                        }

                        // At 20, 40 or 60 answers today, with no reward granted yet, the tap opens
                        // the rewarded-ad dialog instead of submitting. Its callback sets
                        // rewardAvailable, so the next tap gets past this gate.
                        if (todayCount % rewardInterval == 0 && todayCount != 0 && !rewardAvailable) {
                            DialogHelper.showNewUserDialog(requireActivity(), {
                                (activity as MainActivity).showRewardWithCallback {
                                    rewardAvailable = true
                                    tvTodayNum?.text = rewardInterval.toString()
                                    ToastUtil.show(MyApplication.context!!,"次数已发放，请继续答题")
                                }
                            })
                            return@setClick
                        }
                        // Both ad callbacks below submit the same guess, so an ad failure never
                        // blocks an answer.
                        LoadingUtil.showLoadingDialog(activity, "提交答案中")
                        (activity as BaseActivity).loadFeedAd(
                            feedAdContainer,
                            false,
                            object : FeedAdCallback {
                                override fun onSingleLoaded(ad: TTNativeAd) {
                                    LoadingUtil.dismissLoadingDialog()
                                    // Only this path stores a new ad; the failure path passes
                                    // whatever nativeAd already holds.
                                    nativeAd = ad
                                    rewardAvailable = false
                                    adapter?.notifyDataSetChanged()

                                    // Raised before submitting so further taps are refused until
                                    // the presenter's success or error callback clears it.
                                    loadingAnswer = true
                                    guessCount++
                                    presenter.submitIdiom(activity,it.id,it.option[index],it.idiomOne,it.idiomTwo,guessCount,nativeAd,{ idiomGuessDetail ->
                                        loadingAnswer = false
                                        guessDetail = idiomGuessDetail
                                        // Re-rendering rebinds the grid and all four buttons to
                                        // the next puzzle returned by the presenter.
                                        showData()
                                    },{
                                        loadingAnswer = false
                                    })
                                }

                                override fun onAdLoadedFail() {
                                    LoadingUtil.dismissLoadingDialog()
                                    rewardAvailable = false
                                    adapter?.notifyDataSetChanged()
                                    loadingAnswer = true
                                    guessCount++
                                    presenter.submitIdiom(activity,it.id,it.option[index],it.idiomOne,it.idiomTwo,guessCount,nativeAd,{ idiomGuessDetail ->
                                        loadingAnswer = false
                                        guessDetail = idiomGuessDetail
                                        showData()
                                    },{
                                        loadingAnswer = false
                                    })

                                }
                            },
                            3
                        )
                    }
                }
            }
        }
    }

    /**
     * Guard flag shared by the four option buttons; true while a submit is in flight.
     */
    private var loadingAnswer = false

    @SuppressLint("SetTextI18n")
    fun refreshProgress() {
        // Tier thresholds are cumulative, and the first tier whose running total exceeds the
        // correct count is shown. Example with tiers 10, 20 and 30 (totals 10, 30 and 60) and 15
        // correct: the second tier matches with 15 remaining, so the bar shows 5 of 20. At 60 or
        // more correct, the last tier is drawn as full.
        rewardParams?.let {
            //累计正确个数
            val correctCount = IdiomDataStore.getCorrectCount(MyApplication.context!!, UserInfoManager.getUserId(MyApplication.context!!))
            var total = 0
            for (i in 0..it.size - 1) {
                val data = it[i]
                total += data.successGuessNum
                if (correctCount < total) {
                    tvDes?.text = Html.fromHtml("再答对<font color='#E53A1E'>${total - correctCount}</font>题领取奖励")
                    progressBar?.max = data.successGuessNum
                    progressBar?.progress = data.successGuessNum - (total - correctCount)
                    // The coin figure comes from MoneyUtil.calculate using the user's gold, the
                    // user's ratio and this tier's rewardPoint.
                    tvGold?.text = "+${
                        MoneyUtil.calculate(
                            UserInfoManager.getUserInfo(MyApplication.context!!).gold,
                            UserInfoManager.getUserInfo(MyApplication.context!!).ratio,
                            data.rewardPoint
                        )
                    }金币"
                    tvProgress?.text =
                        Html.fromHtml("${data.successGuessNum - (total - correctCount)}<font color='#7A310C'>/${data.successGuessNum}</font>")
                    break
                } else if (i == it.size - 1) {
                    tvDes?.text = "恭喜您，完成任务，点击领取奖励"
                    progressBar?.max = data.successGuessNum
                    progressBar?.progress = data.successGuessNum
                    tvGold?.text = "+${
                        MoneyUtil.calculate(
                            UserInfoManager.getUserInfo(MyApplication.context!!).gold,
                            UserInfoManager.getUserInfo(MyApplication.context!!).ratio,
                            data.rewardPoint
                        )
                    }金币"
                    tvProgress?.text =
                        Html.fromHtml("${data.successGuessNum}<font color='#7A310C'>/${data.successGuessNum}</font>")
                }
            }
            //距离下一次奖励的数量
            val todayCount = IdiomDataStore.getTodayCount(MyApplication.context!!, UserInfoManager.getUserId(MyApplication.context!!))
            // Shows answers left until the next reward gate. Example: 0 today shows 20 and 7 shows
            // 13. At 20 the remainder equals the interval, so it shows 20 after the rewarded ad
            // has been watched and 0 before.
            if(todayCount==0){
                tvTodayNum?.text = rewardInterval.toString()
            }else{
                val remainder = rewardInterval - todayCount%rewardInterval
                if (remainder == rewardInterval){
                    if(rewardAvailable){
                        tvTodayNum?.text = rewardInterval.toString()
                    }else{
                        tvTodayNum?.text = "0"
                    }
                }else{
                    tvTodayNum?.text = remainder.toString()
                }
            }
            //答对数
            tvCorrectNum?.text =
                IdiomDataStore.getCorrectCount(MyApplication.context!!, UserInfoManager.getUserId(MyApplication.context!!)).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated once and reused; it is detached from its old parent first because a
        // view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_idiom, null)
        }
        val viewParent = rootView!!.parent
        if (viewParent != null) {
            (viewParent as ViewGroup).removeView(rootView)
        }
        return rootView
    }

    /**
     * A different user id means another account's data, so that account's daily store is reset and
     * a new puzzle is loaded. lastAccount is updated afterwards either way.
     */
    override fun onResume() {
        super.onResume()
        // 检查账号切换
        if (UserInfoManager.getUserId(MyApplication.context!!) != lastAccount) {
            IdiomDataStore.resetDaily(
                MyApplication.context!!,
                UserInfoManager.getUserId(MyApplication.context!!)
            )
            presenter.loadIdiomDetail(activity,guessCount) {
                guessCount++
                guessDetail = it
                showData()
            }
        }
        lastAccount = UserInfoManager.getUserId(MyApplication.context!!)
    }

    override fun onStop() {
        super.onStop()
        // Recording the id on stop means only a switch made while this fragment was stopped
        // triggers the reload in onResume.
        lastAccount = UserInfoManager.getUserId(MyApplication.context!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews();
        initListener();

        // Fixed tier table: 10, 20 and 30 correct answers, worth 1000, 2000 and 3000 reward
        // points.
        rewardParams = JSON.parseArray("[{\"rewardPoint\":1000,\"successGuessNum\":10},{\"rewardPoint\":2000,\"successGuessNum\":20},{\"rewardPoint\":3000,\"successGuessNum\":30}]",AppConfig.IdiomExtraRewardParams::class.java)
        presenter = IdiomFragmentPresenter(MyApplication.context!!)
        initialized = true
        lastAccount = UserInfoManager.getUserId(MyApplication.context!!)
        lastSwitchKey = DateUtil.getTodayKey()


        // Restores the persisted guess counter so the numbering sent to the presenter continues
        // across launches.
        guessCount = IdiomDataStore.getGuessCount(MyApplication.context!!)
    }

    /**
     * On becoming visible on a new day, it clears adRequested so the ad loads without a cooldown,
     * resets daily data, reloads the puzzle, posts earn info as an EarnGoldEvent on EventBus and
     * refreshes AdPolicy. On the same day it only requests an ad, subject to the cooldown, and
     * loads a puzzle only if none is held yet.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && initialized) {
            if (lastSwitchKey != DateUtil.getTodayKey()) {
                adRequested = false
                loadFeedAd()
                IdiomDataStore.resetDaily(MyApplication.context!!, UserInfoManager.getUserId(MyApplication.context!!))
                IdiomDataStore.resetDaily(MyApplication.context!!, UserInfoManager.getUserId(MyApplication.context!!))

                presenter.loadIdiomDetail(activity,guessCount) {
                    guessCount++
                    guessDetail = it
                    showData()
                }

                presenter.loadEarnInfo(activity){
                    val obveVioEvent = EarnGoldEvent()
                    obveVioEvent.bean = it
                    EventBus.getDefault().post(obveVioEvent)
                }

                AdPolicy.refresh()
            } else {
                loadFeedAd()
                if (guessDetail == null) {
                    IdiomDataStore.resetDaily(MyApplication.context!!, UserInfoManager.getUserId(MyApplication.context!!))
                    presenter.loadIdiomDetail(activity,guessCount) {
                        guessCount++
                        guessDetail = it
                        showData()
                    }
                }
            }
        }
        lastSwitchKey = DateUtil.getTodayKey()
    }

    /**
     * Any earlier container is removed from the window first, so re-creating the view does not
     * leave extra containers on the decor view. The new one is 348 dp wide.
     */
    private fun initViews() {
        if (::feedAdContainer.isInitialized) {
            (feedAdContainer.parent as? ViewGroup)?.removeView(feedAdContainer)
        }
        feedAdContainer = FrameLayout(MyApplication.context!!)
        // 设置 LayoutParams
        val layoutParams = FrameLayout.LayoutParams(
            DensityUtil.dp2px(348f), // 宽度
            ViewGroup.LayoutParams.WRAP_CONTENT // 高度
        )
        // 添加到 Activity 的 Window
        (activity as BaseActivity).window.decorView.apply {
            this as ViewGroup
            addView(feedAdContainer, layoutParams)
        }

        rootView?.apply {
            val ivRule = findViewById<ImageView>(R.id.iv_rule)
            tvDes = findViewById(R.id.tv_des)
            tvGold = findViewById(R.id.tv_gold)
            progressBar = findViewById(R.id.pb_motion_process)
            tvProgress = findViewById(R.id.tv_progress)
            tvTodayNum = findViewById(R.id.tv_today_num)
            tvCorrectNum = findViewById(R.id.tv_correct_num)
            recyclerView = findViewById(R.id.recyclerview)
            tvWord1 = findViewById(R.id.tv_word_1)
            tvWord2 = findViewById(R.id.tv_word_2);
            tvWord3 = findViewById(R.id.tv_word_3)
            tvWord4 = findViewById(R.id.tv_word_4)
            // Cleared before refilling so repeated calls keep exactly four entries, in the order
            // showData indexes them.
            wordViews.clear()
            wordViews.add(tvWord1)
            wordViews.add(tvWord2)
            wordViews.add(tvWord3)
            wordViews.add(tvWord4)
            ll_ad_content = findViewById(R.id.ll_ad_content)
            ivGold = findViewById(R.id.iv_gold)
        }
    }
}
