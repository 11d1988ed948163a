/*
 * Drives a withdrawal screen that shows the user's balance, a long rolling notice line, six
 * selectable amount items, and either a countdown or a withdraw button. onCreate fills dataList
 * and notifyText, binds the views and then writes the balances. onResume starts a per-second Timer
 * whose task posts each tick to the UI thread, and onPause cancels it. A withdraw tap passes a
 * one-second debounce, then the session's user flags choose between a bind prompt, a toast, a
 * notice dialog or the content request. An EventBus subscriber takes the auth result tagged
 * "withdraw" and sends its code to LabelRepository.
 */
package com.jalrarix.walke.view.activity

import org.greenrobot.eventbus.EventBus
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.sign.model.LabelledEntry as WeChatEvent
import app.data.repository.LabelRepository
import app.data.repository.ContentRepository
import app.ads.AdManager as AdLoader
import app.ads.AdShowConfig
import app.ads.UserSession
import app.ui.action.WithDrawCloseListener as BackClickListener
import app.ui.action.EmptyClickListener as BindWechatCancelListener
import app.ui.action.WithDrawAuthAction as BindWechatConfirmListener
import app.ui.action.SilentErrorAction as BindWechatErrorHandler
import app.ui.action.WithDrawDataConsumer as BindWechatSuccessHandler
import app.ui.action.WithDrawCountdownTask as CountdownTickRunnable
import app.ui.action.WithdrawAdClickListener as NoticeAllowClickListener
import app.ui.action.DialogDismissClickListener as NoticeDenyClickListener
import app.ui.action.DialogFullWidthListener as NoticeDialogShowListener
import app.ui.action.WithdrawClickListener as WithdrawButtonClickListener
import app.ui.action.WithdrawErrorAction as WithdrawErrorHandler
import app.ui.action.WithDrawClickListener as WithdrawItemClickListener
import app.ui.action.WithdrawResultAction as WithdrawSuccessHandler
import app.main.core.util.CountdownHelper
import ads.mediation.ConfirmDialog as DialogUtils
import ads.mediation.LoadingDialogHelper
import ads.mediation.PhoneNumberMasker as MaskedPhoneGenerator
import ads.mediation.ToastUtil as ToastUtils
import app.auth.AuthLauncher as WeChatAuthHelper
import com.jalrarix.walke.base.BaseActivity
import com.jalrarix.walke.view.weight.MyTextView
import com.csxx.walker.R
import java.text.DecimalFormat
import java.util.HashMap
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithDrawActivity : BaseActivity() {

    private val viws = ArrayList<View>()
    /**
     * Indexes both viws and dataList, so the item view and the amount at the same position stay
     * paired.
     */
    private var selectedIndex = 0// 选中项 默认选中第一项
    /**
     * After loadRewardItems this always holds six amounts, one for each item view added in
     * initViews.
     */
    private var dataList = ArrayList<Float>()

    private lateinit var iv_back: ImageView
    private lateinit var tv_withdraw_notify: MyTextView
    private lateinit var tv_withdraw_money: TextView
    private lateinit var tv_withdraw_gold: TextView
    private lateinit var tv_need_gold: TextView
    private lateinit var tv_withdraw_button: TextView
    private lateinit var tv_countdown_button: TextView

    /**
     * Rebuilt on every onResume, because a cancelled java.util.Timer throws if anything is
     * scheduled on it again.
     */
    private lateinit var countdownTimer: Timer
    private lateinit var countdownTimerTask: TimerTask
    /**
     * Whole seconds left on the countdown, set from CountdownHelper before the timer starts.
     */
    private var countdownSeconds: Long = 0
    /**
     * Updated on every tap, including blocked ones, so rapid tapping keeps pushing the allowed
     * time back.
     */
    private var lastClickTime = 0L

    private var notifyText = ""
    private var adSlotId = "6"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: loadRewardItems fills dataList and notifyText, and initViews binds the
        // views, before updateBalanceViews reads both.
        try {
            setContentView(R.layout.activity_withdraw)
            EventBus.getDefault().register(this)
            loadRewardItems()
            initViews()
            updateBalanceViews()
        } catch (e: Exception) {
            // Any exception here closes the screen, including a NullPointerException from the !!
            // checks when the session has no user info.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: WeChatEvent) {
        // Only events tagged "withdraw", the tag that requestWeChatAuth passes, are handled here;
        // all other events are ignored.
        if (weiXin.value != "withdraw") {
            return
        }
        val code = weiXin.label
        // An empty label sends no request.
        if (code.isNotEmpty()) {
            val map = HashMap<String, String>()
            map["code"] = code
            LabelRepository.getLabels(map).subscribe(BindWechatSuccessHandler<Any>(this), BindWechatErrorHandler.INSTANCE)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops ticks while the screen is hidden; onResume creates a fresh timer and task.
        countdownTimer.cancel()
        countdownTimerTask.cancel()
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownState()
    }

    private fun fetchWithdrawData() {
        LoadingDialogHelper.showLoadingDialog(this, "加载中")
        val map = HashMap<String, String>()
        // The map is empty, so the request carries no parameters.
        ContentRepository.getContents(map).subscribe(WithdrawSuccessHandler<Any>(this), WithdrawErrorHandler.INSTANCE)
    }

    /**
     * 生成提现提示，类似：1小时前用户xxx成功提现100元
     */
    private fun generateNotifyText(): String {
        // Picks 0..5, which covers exactly the six amounts below.
        val index = Random().nextInt(6)
        val number = arrayOf(100, 200, 300, 400, 500, 600)
        // The hour runs from 1 to 12; for example, nextInt(12) returning 4 gives "5".
        val s = (Random().nextInt(12) + 1).toString() + "小时前用户" + MaskedPhoneGenerator.instance.randomMaskedPhone() + "成功提现" + number[index] + "元"
        return s
    }

    private fun buildNotifyText() {
        val stringBuffer = StringBuffer()
        // 0..20 is inclusive, giving 21 entries; the separator is skipped after the last entry,
        // leaving 20 gaps.
        for (x in 0..20) {
            stringBuffer.append(generateNotifyText())
            if (x != 20) {
                stringBuffer.append("       ")
            }
        }
        notifyText = stringBuffer.toString()
    }

    private fun updateBalanceViews() {
        tv_withdraw_notify.text = notifyText
        // The !! throws if user info or money is null; inside onCreate that exception ends in
        // finish().
        tv_withdraw_money.text =
            (UserSession.instance.getUserInfo()?.money)!!.toString() + "元"
        tv_withdraw_gold.text = (UserSession.instance.getUserInfo()?.point)!!.toString()
        refreshItemViews()
    }

    private fun showWithdrawNoticeDialog() {
        val dialog = Dialog(this, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_withdraw_notice, null)
        val tvNotAllow = dialogView.findViewById<TextView>(R.id.tv_not_allow)
        val tvAllow = dialogView.findViewById<TextView>(R.id.tv_allow)
        tvAllow.setOnClickListener(NoticeAllowClickListener(this, dialog))
        tvNotAllow.setOnClickListener(NoticeDenyClickListener(dialog))
        dialog.setContentView(dialogView)
        dialog.setOnShowListener(NoticeDialogShowListener(dialog))
        // With both cancel paths off, only the two button listeners can close this dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun refreshCountdownState() {
        countdownTimer = Timer()
        countdownTimerTask = CountdownTask()
        // Only hasWithdraw 0 can run the countdown; any other value shows the withdraw button at
        // once.
        if ((UserSession.instance.getUserInfo()?.hasWithdraw)!! == 0) {
            if (!CountdownHelper.isFinished()) {
                // Integer division drops the leftover milliseconds; for example, 90500 ms becomes
                // 90 s. A delay of 0 makes the first tick run immediately.
                countdownSeconds = CountdownHelper.getRemainTime() / 1000
                countdownTimer.schedule(countdownTimerTask, 0, 1000)
            } else {
                tv_countdown_button.visibility = View.GONE
                tv_withdraw_button.visibility = View.VISIBLE
            }
        } else {
            tv_countdown_button.visibility = View.GONE
            tv_withdraw_button.visibility = View.VISIBLE
        }
    }

    private fun initViews() {
        iv_back = findViewById(R.id.iv_back)
        iv_back.setOnClickListener(BackClickListener(this))
        tv_withdraw_notify = findViewById(R.id.tv_withdraw_notify)
        tv_withdraw_money = findViewById(R.id.tv_withdraw_money)
        tv_withdraw_gold = findViewById(R.id.tv_withdraw_gold)
        tv_need_gold = findViewById(R.id.tv_need_gold)
        tv_withdraw_button = findViewById(R.id.tv_withdraw_button)
        tv_countdown_button = findViewById(R.id.tv_countdown_button)
        ll_ad_content = findViewById<LinearLayout>(R.id.ll_ad_content)
        tv_withdraw_button.setOnClickListener(WithdrawButtonClickListener(this))
        // The order item1..item6 maps to dataList indices 0..5 in refreshItemViews.
        viws.add(findViewById(R.id.item1))
        viws.add(findViewById(R.id.item2))
        viws.add(findViewById(R.id.item3))
        viws.add(findViewById(R.id.item4))
        viws.add(findViewById(R.id.item5))
        viws.add(findViewById(R.id.item6))
        // The ad container is shown and filled only when ads are enabled, with a new random UUID
        // on each load.
        if (AdShowConfig.isShowAd()) {
            ll_ad_content!!.visibility = View.VISIBLE
            AdLoader.loadExpressAd(this, adSlotId, UUID.randomUUID().toString(), ll_ad_content!!, "")
        } else {
            ll_ad_content!!.visibility = View.GONE
        }
    }

    private fun loadRewardItems() {
        // Both branches produce six entries to match the six item views; only the hasWithdraw != 1
        // branch puts 0.3 first.
        if ((UserSession.instance.getUserInfo()?.hasWithdraw)!! == 1) {
            dataList = arrayListOf(
                100f, 200f, 300f, 400f, 500f, 600f
            )
        } else {
            dataList = arrayListOf(
                0.3f, 100f, 200f, 300f, 400f, 500f
            )
        }
        // Built here so that notifyText is ready before updateBalanceViews displays it.
        buildNotifyText()
    }

    /**
     * 微信授权
     */
    private fun requestWeChatAuth() {
        // The "withdraw" tag must match the filter in onEventMainThread, or the auth result is
        // dropped.
        WeChatAuthHelper(this).requestAuth("withdraw")
    }

    private fun refreshItemViews() {
        dataList.forEachIndexed { index, money ->
            viws[index].apply {
                // Inside apply the receiver is the item view, so these lookups find that item's
                // own children, not the activity's.
                val rl_root: RelativeLayout = findViewById(R.id.rl_root)
                val iv_check: ImageView = findViewById(R.id.iv_check)
                val tv_money: TextView = findViewById(R.id.tv_money)
                tv_money.text = "￥$money"
                if (selectedIndex == index) {
                    iv_check.visibility = View.VISIBLE
                    tv_money.isSelected = true
                    rl_root.isSelected = true
                    // An exact float comparison works because the value is the same 0.3f literal
                    // stored in dataList.
                    if (money == 0.3f) {
                        iv_check.setImageResource(R.drawable.icon_withdraw_xinren_red)
                    } else {
                        iv_check.setImageResource(R.drawable.icom_withdraw_check)
                    }
                } else {
                    tv_money.isSelected = false
                    rl_root.isSelected = false
                    iv_check.visibility = View.GONE
                }
                // Shows the selected amount times 10000 with grouping; for example, 0.3 gives
                // "3,000" and 100 gives "1,000,000". The same value is written on every pass of
                // the loop.
                tv_need_gold.text = DecimalFormat("#,###").format(dataList[selectedIndex] * 10000)
                // Each item gets a listener carrying its own index.
                setOnClickListener(WithdrawItemClickListener(this@WithDrawActivity, index))
            }
        }
    }

    private fun onWithdrawClick() {
        val nowTime = System.currentTimeMillis()
        // With taps at 0, 600 and 1400 ms, only the first goes through, since each blocked tap
        // also resets lastClickTime.
        if (nowTime - lastClickTime < 1000) {
            lastClickTime = nowTime
            return
        }
        lastClickTime = nowTime
        // A user who is not bound gets the bind prompt and none of the checks below.
        if ((UserSession.instance.getUserInfo()?.bindWechat)!! != 1) {
            DialogUtils.showDialog(
                this,
                "温馨提示", "提现需要绑定微信哦", "取消", "去绑定", BindWechatCancelListener.INSTANCE,
                BindWechatConfirmListener(this)
            )
        } else {
            // Users with hasWithdraw 1 are stopped with a toast here and never reach a request.
            if (UserSession.instance.getUserInfo()?.hasWithdraw == 1) {
                ToastUtils.showToast("所需金币不足")
            } else {
                // When ads are shown, the notice dialog comes first; otherwise the content request
                // starts directly.
                if (AdShowConfig.isShowAd()) {
                    showWithdrawNoticeDialog()
                } else {
                    fetchWithdrawData()
                }
            }
        }
    }

    inner class CountdownTask : TimerTask() {
        /**
         * Exposes the enclosing activity to code that receives this task.
         */
        @JvmField val outer = this@WithDrawActivity

        override fun run() {
            // Timer calls run() on its own background thread, so the tick is posted to the main
            // thread before it can touch any views.
            runOnUiThread(CountdownTickRunnable(this))
        }

    }

    companion object {
        /**
         * These static functions expose private fields and methods so code outside the class can
         * reach them through an activity instance.
         */
        @JvmStatic
        fun getCountdownSeconds(activity: WithDrawActivity): Long = activity.countdownSeconds

        @JvmStatic
        fun setCountdownSeconds(activity: WithDrawActivity, seconds: Long) {
            activity.countdownSeconds = seconds
        }

        @JvmStatic
        fun getCountdownTimer(activity: WithDrawActivity): Timer = activity.countdownTimer

        @JvmStatic
        fun getDataList(activity: WithDrawActivity): ArrayList<Float> = activity.dataList

        @JvmStatic
        fun getSelectedIndex(activity: WithDrawActivity): Int = activity.selectedIndex

        @JvmStatic
        fun setSelectedIndex(activity: WithDrawActivity, index: Int) {
            activity.selectedIndex = index
        }

        @JvmStatic
        fun getTvCountdownButton(activity: WithDrawActivity): TextView = activity.tv_countdown_button

        @JvmStatic
        fun getTvWithdrawButton(activity: WithDrawActivity): TextView = activity.tv_withdraw_button

        @JvmStatic
        fun invokeFetchWithdrawData(activity: WithDrawActivity) = activity.fetchWithdrawData()

        @JvmStatic
        fun invokeInitViews(activity: WithDrawActivity) = activity.initViews()

        @JvmStatic
        fun invokeLoadRewardItems(activity: WithDrawActivity) = activity.loadRewardItems()

        @JvmStatic
        fun invokeOnWithdrawClick(activity: WithDrawActivity) = activity.onWithdrawClick()

        @JvmStatic
        fun invokeRefreshItemViews(activity: WithDrawActivity) = activity.refreshItemViews()

        @JvmStatic
        fun invokeRequestWeChatAuth(activity: WithDrawActivity) = activity.requestWeChatAuth()

        @JvmStatic
        fun invokeUpdateBalanceViews(activity: WithDrawActivity) = activity.updateBalanceViews()
    }
}
