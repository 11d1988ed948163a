package com.jalrarix.walke.view.fragment

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.jallenia.enums.ApplicationEnum
import com.jallenia.enums.NewbieTaskEnum
import com.jallenia.presenter.EarnFragmentPresenter
import com.jallenia.util.DialogHelper
import com.jallenia.util.TuiaRequestUtil
import com.jallenia.view.activity.WebViewActivity
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseFragment
import com.jalrarix.walke.view.activity.GuaGuaActivity
import com.jalrarix.walke.view.activity.MainActivity
import com.jalrarix.walke.view.activity.PhoneLoginActivity
import com.jalrarix.walke.view.activity.RaceActivity
import com.jalrarix.walke.view.activity.WithDrawActivity
import com.csxx.walker.R
import modules.common.ad.AdPolicy
import modules.common.ad.callback.FeedAdCallback
import modules.common.config.AppConfig2
import modules.common.config.Constants
import modules.common.model.bean.DownloadClickEvent
import modules.common.model.bean.EarnGoldBean
import modules.common.model.bean.EarnGoldBean.DayTaskBean
import modules.common.model.bean.EarnGoldBean.NewTaskBean
import modules.common.model.bean.EarnGoldBean.SportTaskBean
import modules.common.model.bean.InitEarnPageEvent
import modules.common.model.bean.ShareBean
import modules.common.manager.AdPool
import modules.common.manager.UserInfoManager
import modules.common.util.AdContainerHelper
import modules.common.util.ApkUtil
import modules.common.util.ClickHelper
import modules.common.util.MoneyUtil
import modules.common.util.ToastUtil
import modules.common.util.ViewUtil
import modules.common.date.DateUtil
import modules.common.contract.view.EarnDataListener
import modules.social.ui.dialog.TipDialog
import modules.social.ui.share.ShareHelper
import i.k.a.a
import i.k.a.i_2
import i.k.a.q_2
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EarnFragment : BaseFragment(), EarnDataListener {

    private var rootView: View? = null

    private lateinit var motionTaskLayout: LinearLayout
    private lateinit var dayTaskLayout: LinearLayout
    private lateinit var newTaskFrame: LinearLayout
    private lateinit var newTaskLayout: LinearLayout

    private var obveVioBean: EarnGoldBean? = null

    private var adRequested = false
    private var lastAdLoadTime = 0L

    private var scrollView: ScrollView? = null
    private var hotItem1: ImageView? = null
    private var hotItem2: ImageView? = null
    private var hotItem3: ImageView? = null

    private var dayTaskContainer: LinearLayout? = null

    private lateinit var btnDownload: TextView
    private lateinit var btnProgress: ProgressBar
    private var downloadListener: i_2? = null
    private var viewCreated = false
    private lateinit var presenter: EarnFragmentPresenter
    private var lotteryCount = 0
    private var inviteRewardReady = false
    private var weatherTaskRequested = false
    private var lotteryRefreshPending = false
    private var weatherTaskPending = false
    private var requestId = java.util.UUID.randomUUID().toString()
    private var lastLoginKey = ""
    private var lastDateKey = ""
    private var tuiaAdUrl = ""
    private var reportClickUrl: String? = null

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

        if (!AdPool.isEnabled(MyApplication.context!!)) {
            dayTaskContainer?.visibility = View.GONE
        } else {
            dayTaskContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * 启动下载
     */
    private fun startDownload(url: String, savePath: String, listener: i_2): a {
        val task = q_2.c().b(url)
        task.h(savePath)
        task.K(listener)
        task.start()
        return task
    }

    /**
     * 获取或创建下载监听器
     *
     */
    private fun getOrCreateDownloadListener(): i_2? {
        if (downloadListener == null) {
            downloadListener = object : i_2() {
                override fun g(task: a, current: Int, total: Int) {

                }

                override fun f(task: a, current: Int, total: Int) {

                }

                override fun b(task: a) {
                    btnProgress.progress = 100
                    val savePath = ApkUtil.getApkPath(MyApplication.context!!, AppConfig2.weatherPackage)
                    Runtime.getRuntime().exec("chmod 755 $savePath")
                    ApkUtil.installApk(MyApplication.context!!, savePath, MyApplication.context!!.packageName, requestId)
                    weatherTaskPending = true
                }

                override fun d(task: a, e: Throwable) {
                    ToastUtil.showToast(MyApplication.context!!, "下载失败，请重新尝试")
                    btnProgress.progress = 0
                    ApkUtil.deleteApk(MyApplication.context!!)
                }

                override fun h(task: a, current: Int, total: Int) {
                    val progress = (task.u() / task.f().toFloat() * 100).toInt()
                    btnProgress.progress = progress
                }

                override fun k(task: a) {
                    ToastUtil.showToast(MyApplication.context!!, "下载失败，请重新尝试")
                    btnProgress.progress = 0
                    ApkUtil.deleteApk(MyApplication.context!!)
                }

            }
        }
        return downloadListener
    }

    /**
     * 初始化点击监听器
     */
    private fun initClickListeners() {
        hotItem1?.let {
            ClickHelper.setOnClick(it) {
                (activity as MainActivity).switchToHomeTab()
            }
        }

        hotItem2?.let {
            ClickHelper.setOnClick(it) {
                startActivity(Intent(MyApplication.context!!, GuaGuaActivity::class.java))
            }
        }

        hotItem3?.let {
            ClickHelper.setOnClick(it) {
                startActivity(Intent(MyApplication.context!!, RaceActivity::class.java))
            }
        }
    }

    /**
     * 初始化进度条
     */
    private fun initProgressViews() {
        btnDownload = TextView(requireContext())
        btnProgress = ProgressBar(requireContext())
    }

    /**
     * 加载原生广告
     */
    private fun loadNativeAd() {
        if (!AdPool.isEnabled(MyApplication.context!!)) return
        if (adRequested && System.currentTimeMillis() - lastAdLoadTime < 30 * 1000) {
            return
        }
        if (adRequested)  {
            lastAdLoadTime = System.currentTimeMillis().toLong()
        }

        if (!isAdded || ll_ad_content == null) return

        adRequested = true

        (activity as MainActivity).loadFeedAd(ll_ad_content, false, object : FeedAdCallback {
            override fun onAdLoaded(ad: TTNativeAd) {
                lastAdLoadTime = System.currentTimeMillis()
                ll_ad_content?.removeAllViews()
                AdContainerHelper.prepare(ad.expressView)
                ll_ad_content?.addView(ad.expressView)
                ll_ad_content?.let { AdContainerHelper.show(it) }
            }

            override fun onAdFailed() {
                loadNativeAd()
            }

            override fun onAdRenderFailed(adView: View) {
                loadNativeAd()
            }
        })
    }

    private fun refreshTaskViews() { refreshTaskViews2() }

    /**
     * 滚动到底部
     */
    private fun scrollToBottomDelayed() {
        scrollView?.postDelayed({ scrollView?.fullScroll(View.FOCUS_DOWN) }, 100)
    }

    private fun reportEarnPageView() { ShareHelper().track("earn") }

    /**
     * 更新运动时间倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun updateSportCountdown(sportTask: SportTaskBean, tv: TextView) {
        val seconds = sportTask.remainingSeconds
        val min = "${seconds / 60}"
        val sec = "${seconds % 60}"
        val minStr = if (min.length == 1) "0$min" else min
        val secStr = if (sec.length == 1) "0$sec" else sec
        if (seconds > 0) {
            tv.setBackgroundResource(R.drawable.bg_earn_gold_gray)
            tv.text = "$minStr:$secStr"
            tv.postDelayed({
                sportTask.remainingSeconds--
                updateSportCountdown(sportTask, tv)
            }, 1000)
        } else {
            sportTask.state = 2
            tv.text = "立即领取"
            ViewUtil.enable(tv)
            tv.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
        }
    }

    /**
     * 添加日常任务布局
     *
     */
    @SuppressLint("SetTextI18n")
    private fun addDayTaskView(dayTask: DayTaskBean, showLine: Boolean) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_task, null)
        val ivIcon = itemView.findViewById<ImageView>(R.id.iv_task_icon)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_task_title)
        val tvGold = itemView.findViewById<TextView>(R.id.tv_task_gold_num)
        val tvDesc = itemView.findViewById<TextView>(R.id.tv_task_des)
        val tvBtn = itemView.findViewById<TextView>(R.id.tv_task_button)
        val etProcess = itemView.findViewById<ProgressBar>(R.id.pb_motion_process)
        val tvProcess = itemView.findViewById<TextView>(R.id.tv_motion_process)
        val llPb = itemView.findViewById<LinearLayout>(R.id.ll_pb)

        if (dayTask.type == 2 || dayTask.type == 4) {  // 2:看视频
            llPb.visibility = View.VISIBLE
        } else {
            llPb.visibility = View.GONE
        }

        val line = itemView.findViewById<View>(R.id.line)
        val gold = UserInfoManager.getUserInfo(MyApplication.context!!).goldBalance
        tvGold.text = "+" + MoneyUtil.calcGold(
            gold,
            UserInfoManager.getUserInfo(MyApplication.context!!).goldRatio,
            dayTask.rewardGold
        )

        if (showLine) {
            line.visibility = View.VISIBLE
        } else {
            line.visibility = View.INVISIBLE
        }

        when (dayTask.type) {
            1 -> {  // 1:幸运抽奖
                ivIcon.setImageResource(R.drawable.icon_earn_gold_luck)
                tvDesc.text = "每日抽奖3次，即可领取奖励"
                if (dayTask.progress == 1) { // 已完成
                    tvBtn.text = "已完成"
                    tvTitle.text = "抽奖赚金币3/3"
                    tvBtn.setTextColor(resources.getColor(R.color.c999999))
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_gray)
                } else if (lotteryCount >= 3) {  // 可领取
                    tvTitle.text = "抽奖赚金币3/3"
                    tvBtn.text = "立即领取"
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
                } else {  // 去抽奖
                    tvTitle.text = "抽奖赚金币" + lotteryCount + "/3"
                    tvBtn.text = "抽一抽"
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
                }
                line.visibility = View.VISIBLE
            }
            2 -> {  // 2:看视频
                ivIcon.setImageResource(R.drawable.icon_earn_gold_video)
                tvTitle.text = "看视频赚金币"
                tvDesc.text = "安全保障，赚得更安心"
                if (dayTask.progress >= dayTask.total) { // 已完成
                    ViewUtil.disable(tvBtn)
                    tvBtn.text = "已完成"
                    tvBtn.setTextColor(resources.getColor(R.color.c999999))
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_gray)
                } else if (dayTask.remainingSeconds > 0) {   // 有cd 倒计时文案
                    updateVideoCountdown(dayTask, tvBtn)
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
                if (inviteRewardReady) {
                    ViewUtil.enable(tvBtn)
                    dayTask.claimState = 1
                    tvBtn.text = "立即领取"
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
                } else {   // 去邀请
                    ViewUtil.disable(tvBtn)
                    tvBtn.text = "去邀请"
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
                }
                line.visibility = View.VISIBLE
            }
            else -> {
                itemView.visibility = View.GONE
            }
        }

        if (dayTask.type != 4) {   // 4:天气APP
            etProcess.max = dayTask.total
            etProcess.progress = dayTask.progress
            tvProcess.text = "${dayTask.progress}" + "/" + "${dayTask.total}"
        } else {
            btnProgress = etProcess // 用于监听进度
            if (ApkUtil.isInstalled(MyApplication.context!!, AppConfig2.weatherPackage)) {
                etProcess.max = 100
                etProcess.progress = 100
                tvProcess.text = "已安装"
            } else {
                val savePath = ApkUtil.getApkPath(MyApplication.context!!, AppConfig2.weatherPackage)
                if (File(savePath).exists()) {
                    etProcess.max = 100
                    etProcess.progress = 100
                    tvProcess.text = "已下载"
                } else {
                    etProcess.max = 100
                    etProcess.progress = 0
                    tvProcess.text = "下载进度"
                }
            }
        }

        ClickHelper.setOnClick(tvBtn) {
            when (dayTask.type) {
                1 -> {  // 抽奖
                    if (dayTask.progress != 1 && lotteryCount >= 3) {
                        presenter.receiveTaskPointWithAd(activity, "/point/receiveLotteryPoint") {
                            dayTask.progress = 1
                            refreshTaskViews2()
                        }
                    } else if (lotteryCount < 3) {   // 跳转抽奖网页
                        lotteryRefreshPending = true
                        if (tuiaAdUrl == "") {
                            val tuiaAppKey = ApplicationEnum.getTuiaAppKey(MyApplication.context!!.packageName)
                            val tuiaAdKey = ApplicationEnum.getTuiaLotteryKey(MyApplication.context!!.packageName)
                            TuiaRequestUtil.requestAd(tuiaAppKey, tuiaAdKey) {
                                tuiaAdUrl = if (it != null) it.adUrl + "&userId=" + UserInfoManager.getUserId(MyApplication.context!!) else ""
                                reportClickUrl = if (it != null) it.clickUrl else ""
                                if (it != null) TuiaRequestUtil.get2(it.exposureUrl)
                                val intent = Intent(activity, WebViewActivity::class.java)
                                intent.putExtra("url", tuiaAdUrl)
                                activity?.startActivity(intent)
                            }
                        } else {
                            val intent = Intent(activity, WebViewActivity::class.java)
                            intent.putExtra("url", tuiaAdUrl)
                            activity?.startActivity(intent)
                        }
                    }
                }
                2 -> {  // 看视频
                    if (dayTask.progress < dayTask.total && dayTask.remainingSeconds <= 0) {
                        val adPosId = Constants.breakVideo
                        presenter.receiveTaskPointWithAd(activity, "/point/receiveVideoPoint", showAd = true, adPosId = adPosId) {
                            dayTask.progress++
                            refreshTaskViews2()
                        }
                    }
                }
                3 -> {  // 去邀请
                    if (dayTask.claimState == 1) {
                        presenter.receiveTaskPointWithAd(activity, "point/receiveOtherWithdrawPoint", showAd = true) {
                            inviteRewardReady = false
                            dayTask.claimState = 0
                            refreshTaskViews2()
                        }
                    } else {
                        val shareHelper = ShareHelper()
                        val shareBean = ShareBean()
                        shareBean.imageUrl = ""
                        shareBean.title = "每天走几步就能挣钱，健康收益两不误"
                        shareBean.content = "我在" + ApplicationEnum.getAppName(MyApplication.context!!.packageName) + "App每天挣几十，你也一起来赚零花钱吧!"
                        shareBean.url = ApplicationEnum.getShareUrl(MyApplication.context!!.packageName)
                        (shareHelper::share)(false, shareBean)
                    }
                }
                4 -> {  // 天气APP
                    if (ApkUtil.isInstalled(MyApplication.context!!, AppConfig2.weatherPackage)) {
                        val intent = Intent()
                        intent.component = ComponentName(AppConfig2.weatherPackage, AppConfig2.weatherActivity)
                        intent.putExtra("activateKey", requestId)
                        startActivity(intent)
                    } else {
                        val savePath = ApkUtil.getApkPath(MyApplication.context!!, AppConfig2.weatherPackage)
                        if (File(savePath).exists()) {
                            Runtime.getRuntime().exec("chmod 755 $savePath")
                            ApkUtil.installApk(MyApplication.context!!, savePath, MyApplication.context!!.packageName, requestId)
                            weatherTaskPending = true
                        } else {
                            ToastUtil.showToast(MyApplication.context!!, "下载中，请稍后~")
                            getOrCreateDownloadListener()
                            startDownload(AppConfig2.weatherApkUrl, savePath, downloadListener!!)
                        }
                    }
                }
            }
        }
        dayTaskLayout.addView(itemView)
    }


    /**
     * 更新看视频倒计时
     *
     */
    private fun updateVideoCountdown(dayTask: DayTaskBean, tv: TextView) {
        val seconds = dayTask.remainingSeconds
        val min = "${seconds / 60}"
        val sec = "${seconds % 60}"
        val minStr = if (min.length == 1) "0$min" else min
        val secStr = if (sec.length == 1) "0$sec" else sec
        tv.text = "$minStr:$secStr"
        if (seconds >= 0) {
            dayTask.remainingSeconds--
            tv.setBackgroundResource(R.drawable.bg_earn_gold_gray)
            tv.postDelayed({ updateVideoCountdown(dayTask, tv) }, 1000)
        } else {
            if (dayTask.type == 4) {  // 4:天气APP
                tv.text = "去下载"
            } else {
                tv.text = "看一看"
            }
            tv.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
        }
    }

    /**
     * 添加新手任务布局
     *
     * @param newTask 新手任务实体
     */
    @SuppressLint("SetTextI18n")
    private fun addNewTaskView(newTask: NewTaskBean) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_task, null)
        val ivIcon = itemView.findViewById<ImageView>(R.id.iv_task_icon)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_task_title)
        val tvGold = itemView.findViewById<TextView>(R.id.tv_task_gold_num)
        val tvDesc = itemView.findViewById<TextView>(R.id.tv_task_des)
        val tvBtn = itemView.findViewById<TextView>(R.id.tv_task_button)
        tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
        ViewUtil.disable(tvBtn)
        val gold = UserInfoManager.getUserInfo(MyApplication.context!!).goldBalance
        tvGold.text = "+" + MoneyUtil.calcGold(
            gold,
            UserInfoManager.getUserInfo(MyApplication.context!!).goldRatio,
            newTask.rewardGold
        )

        when (newTask.type) {
            1 -> {  // 首次提现
                ivIcon.setImageResource(R.drawable.icon_earn_gold_wall)
                tvTitle.text = "首次提现"
                tvDesc.text = "首次提现送金币"
                tvBtn.text = "去提现"
                ClickHelper.setOnClick(tvBtn) {
                    if (newTask.status == 0) {
                        val intent = Intent(activity, WithDrawActivity::class.java)
                        startActivity(intent)
                    } else {
                        presenter.receiveTaskPointWithAd(activity, "/point/receiveWithdrawPoint") {
                            newTask.status = -1
                            refreshTaskViews2()
                        }
                    }
                }
            }
            2 -> {  // 绑定手机号
                ivIcon.setImageResource(R.drawable.icon_earn_gold_phone)
                tvTitle.text = "绑定手机号"
                tvDesc.text = "安全保障，赚得更安心"
                tvBtn.text = "去绑定"
                ClickHelper.setOnClick(tvBtn) {
                    if (newTask.status == 0) {
                        val intent = Intent(activity, PhoneLoginActivity::class.java)
                        intent.putExtra("from", 1)
                        startActivity(intent)
                    } else {
                        presenter.receiveTaskPointWithAd(activity, "/point/receiveBindMobilePoint") {
                            newTask.status = -1
                            refreshTaskViews2()
                        }
                    }
                }
            }
            3 -> {  // 绑定微信号
                ivIcon.setImageResource(R.drawable.icon_earn_gold_wechat)
                tvTitle.text = "绑定微信号"
                tvDesc.text = "绑定微信，福利领不停"
                tvBtn.text = "去绑定"
                ClickHelper.setOnClick(tvBtn) {
                    val wechatBound = UserInfoManager.getUserInfo(MyApplication.context!!).wechatBound
                    if (wechatBound == 0) {
                        reportEarnPageView()
                    } else {
                        presenter.receiveTaskPointWithAd(activity, "/point/receiveBindWechatPoint") {
                            newTask.status = -1
                            refreshTaskViews2()
                        }
                    }
                }
            }
            4 -> {  // 填写邀请码
                ivIcon.setImageResource(R.drawable.icon_earn_gold_code)
                tvTitle.text = "填写邀请码"
                tvDesc.text = "填入邀请人的邀请码得奖励"
                tvBtn.text = "去填写"
                ClickHelper.setOnClick(tvBtn) {
                    if (newTask.status == 0) {
                        DialogHelper.showInviteCodeDialog(requireActivity()) { dialog, code ->
                            val userCode = UserInfoManager.getUserInfo(MyApplication.context!!).inviteCode
                            if (code == userCode) {
                                ToastUtil.showToast(MyApplication.context!!, "不能填自己的邀请码")
                                return@showInviteCodeDialog
                            }
                            val map = HashMap<String, String>()
                            map["inviteCode"] = code
                            presenter.receiveTaskPointWithAd(activity, "/point/receiveBindParentPoint", map) {
                                dialog.dismiss()
                                newTask.status = -1
                                refreshTaskViews2()
                            }
                        }
                    }
                }
            }
            else -> {
                itemView.visibility = View.GONE
            }
        }

        if (newTask.status == 1) {
            tvBtn.text = "立即领取"
            tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
            ViewUtil.enable(tvBtn)
        }

        newTaskLayout.addView(itemView)
    }

    /**
     * 添加日常运动布局
     *
     */
    @SuppressLint("SetTextI18n")
    private fun addSportTaskView(sportTask: SportTaskBean, showLine: Boolean) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_motion, null)
        val ivIcon = itemView.findViewById<ImageView>(R.id.iv_motion_icon)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_motion_title)
        val tvGold = itemView.findViewById<TextView>(R.id.tv_motion_gold_num)
        val tvDesc = itemView.findViewById<TextView>(R.id.tv_motion_des)
        val tvBtn = itemView.findViewById<TextView>(R.id.tv_motion_button)
        val etProcess = itemView.findViewById<ProgressBar>(R.id.pb_motion_process)
        val tvProcess = itemView.findViewById<TextView>(R.id.tv_motion_process)
        val line = itemView.findViewById<View>(R.id.line)

        if (showLine) {
            line.visibility = View.VISIBLE
        } else {
            line.visibility = View.INVISIBLE
        }

        val gold = UserInfoManager.getUserInfo(MyApplication.context!!).goldBalance
        tvGold.text = "+" + MoneyUtil.calcGold(
            gold,
            UserInfoManager.getUserInfo(MyApplication.context!!).goldRatio,
            sportTask.rewardGold
        )

        etProcess.max = sportTask.total
        etProcess.progress = sportTask.progress
        tvProcess.text = "${sportTask.progress}" + "/" + "${sportTask.total}"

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
                itemView.visibility = View.GONE
            }

        }

        if (sportTask.progress >= sportTask.total) {    // 已完成
            ViewUtil.disable(tvBtn)
            tvBtn.text = "已完成"
            tvBtn.setTextColor(MyApplication.context!!.resources.getColor(R.color.c999999))
            tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_gray)
        } else {
            when (sportTask.state) {
                0 -> {
                    ViewUtil.disable(tvBtn)
                    tvBtn.text = "做运动"
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
                }
                1 -> {  // 有cd 倒计时文案
                    ViewUtil.disable(tvBtn)
                    updateSportCountdown(sportTask, tvBtn)
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_gray)
                }
                2 -> {  // 可领取
                    ViewUtil.disable(tvBtn)
                    tvBtn.text = "立即领取"
                    tvBtn.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
                }
            }

            ClickHelper.setOnClick(tvBtn) {
                if (sportTask.progress == sportTask.total)
                    return@setOnClick

                when (sportTask.state) {
                    0 -> {
                        val map = HashMap<String, String>()
                        map["type"] = "${sportTask.type}"
                        presenter.postWithLoading(activity, "/point/startSportPoint", map) {
                            sportTask.state = 1
                            sportTask.remainingSeconds = sportTask.durationSeconds
                            refreshTaskViews2()
                        }
                    }
                    2 -> {  // 可领取
                        val map = HashMap<String, String>()
                        map["type"] = "${sportTask.type}"
                        presenter.receiveTaskPointWithAd(activity, "/point/receiveSportPoint", map, AdPool.isEnabled(MyApplication.context!!)) {
                            sportTask.state = 0
                            sportTask.progress++
                            refreshTaskViews2()
                        }
                    }
                }
            }
        }
        motionTaskLayout.addView(itemView)
    }

    private fun refreshTaskViews2() {
        newTaskLayout.removeAllViews()
        var rewardedCount = 0

        for (newTask in obveVioBean!!.pointNewTaskList) {
            val withdrawalType = newTask.type
            if (NewbieTaskEnum.FIRST_WITHDRAWAL.code?.let { withdrawalType.equals(it) } == true) {
                val gold = UserInfoManager.getUserInfo(MyApplication.context!!).firstWithdrawn
                if (gold == 1 && newTask.status == 0) {
                    newTask.status = 1
                }
            }
            val mobileType = newTask.type
            if (NewbieTaskEnum.BIND_MOBILE.code?.let { mobileType.equals(it) } == true) {
                val gold = UserInfoManager.getUserInfo(MyApplication.context!!).mobileBound
                if (gold == 1 && newTask.status == 0) {
                    newTask.status = 1
                }
            }
            val wechatType = newTask.type
            if (NewbieTaskEnum.BIND_WECHAT.code?.let { wechatType.equals(it) } == true) {
                val gold = UserInfoManager.getUserInfo(MyApplication.context!!).wechatBound
                if (gold == 1 && newTask.status == 0) {
                    newTask.status = 1
                }
            }
            val invitationType = newTask.type
            if (NewbieTaskEnum.INVITATION_CODE.code?.let { invitationType.equals(it) } == true) {
                val gold = UserInfoManager.getUserInfo(MyApplication.context!!).inviteBound
                if (gold == 1 && newTask.status == 0) {
                    newTask.status = 1
                }
            }

            if (newTask.status == -1) {
                rewardedCount++
            } else {
                addNewTaskView(newTask)
            }
        }

        if (rewardedCount == obveVioBean!!.pointNewTaskList.size) {
            newTaskFrame.visibility = View.GONE
        } else {
            newTaskFrame.visibility = View.VISIBLE
        }

        if (AdPool.isEnabled(MyApplication.context!!)) {
            dayTaskLayout.removeAllViews()
            var i = 0
            while (i < obveVioBean!!.pointDailyTaskList.size) {
                val dayTask = obveVioBean!!.pointDailyTaskList[i]
                addDayTaskView(dayTask, i != obveVioBean!!.pointDailyTaskList.size - 1)
                i++
            }
            motionTaskLayout.removeAllViews()
            var sportIndex = 0
            while (sportIndex < obveVioBean!!.sportsClockInList.size) {
                if (TextUtils.isEmpty(obveVioBean!!.sportsClockInList[sportIndex].startTime)) {
                    obveVioBean!!.sportsClockInList[sportIndex].startTime = System.currentTimeMillis().toString()
                }
                val sportTask = obveVioBean!!.sportsClockInList[sportIndex]
                addSportTaskView(sportTask, sportIndex != obveVioBean!!.sportsClockInList.size - 1)
                sportIndex++
            }
        }
    }

    override fun onObveVioLoaded(bean: EarnGoldBean) {
        val event = InitEarnPageEvent()
        event.obveVioBean = bean
        EventBus.getDefault().post(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_earn_gold, null)
        }
        val parent = rootView!!.parent
        if (parent != null) (parent as ViewGroup).removeView(rootView)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadClickEvent) { btnDownload.performClick() }

    override fun onResume() {
        super.onResume()
        if (UserInfoManager.getLoginKey(MyApplication.context!!) != lastLoginKey) {
            lotteryCount = 0
            inviteRewardReady = false
            weatherTaskRequested = false
            requestId = java.util.UUID.randomUUID().toString()
            presenter.fetchEarnPage()
        }
        if (lotteryRefreshPending && lotteryCount < 3) {
            lotteryRefreshPending = false
            presenter.fetchCount { count ->
                if (lotteryCount < count) {
                    lotteryCount = count
                    refreshTaskViews2()
                }
            }
        }
        if (!weatherTaskRequested) {
            presenter.activate(requestId, {
                presenter.receiveTaskPointWithAd(activity, "point/receiveWeatherTaskPoint") { 
                    weatherTaskRequested = true
                    refreshTaskViews2()
                }
            }, {
                if (weatherTaskPending) {
                    weatherTaskPending = false
                    if (ApkUtil.isInstalled(MyApplication.context!!, AppConfig2.weatherPackage)) {
                        TipDialog.show(activity, "天气任务提示", "点击进入天气首页即可获取奖励哦", "一会再说", "立即领取", {}) {
                            val intent = Intent()
                            intent.component = ComponentName(AppConfig2.weatherPackage, AppConfig2.weatherActivity)
                            intent.putExtra("activateKey", requestId)
                            startActivity(intent)
                        }
                    }
                }
            })
        }
        lastLoginKey = UserInfoManager.getLoginKey(MyApplication.context!!)
        if (lastDateKey != DateUtil.today()) {
            adRequested = false
            loadNativeAd()
            weatherTaskRequested = false
            requestId = java.util.UUID.randomUUID().toString()
            presenter.startSign(activity)
            AdPolicy.refresh()
        }
        lastDateKey = DateUtil.today()
    }

    override fun onStop() {
        super.onStop()
        lastLoginKey = UserInfoManager.getLoginKey(MyApplication.context!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initProgressViews()
        initClickListeners()
        presenter = EarnFragmentPresenter(MyApplication.context!!, this)
        viewCreated = true
        lastLoginKey = UserInfoManager.getLoginKey(MyApplication.context!!)
        lastDateKey = DateUtil.today()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && viewCreated) {
            if (lastDateKey != DateUtil.today()) {
                adRequested = false
                loadNativeAd()
                weatherTaskRequested = false
                requestId = java.util.UUID.randomUUID().toString()
                presenter.startSign(activity)
                AdPolicy.refresh()
            } else {
                loadNativeAd()
                if (obveVioBean == null) { presenter.fetchEarnPage() }
                presenter.fetchUserInfo {
                    if (!inviteRewardReady) {
                        inviteRewardReady = true
                        refreshTaskViews2()
                    }
                }
                if (lotteryCount < 3) {
                    presenter.fetchCount { count ->
                        if (lotteryCount < count) {
                            lotteryCount = count
                            refreshTaskViews2()
                        }
                    }
                }
            }
        }
        lastDateKey = DateUtil.today()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: InitEarnPageEvent) {
        obveVioBean = event.obveVioBean
        refreshTaskViews()
    }
}
