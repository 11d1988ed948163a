/*
 * Builds, fills and shows the app's modal dialogs: new-user red packets, sign-in and reward
 * prizes, race sign-up, agreement prompts, earning rules and idiom-quiz results. Most public
 * builders pick a layout per package name through DialogLayoutEnum, inflate it, and bind text from
 * the arguments, AppConfigHolder's config or UserInfoManager's session. They then wire each button
 * to a caller callback and attach and show the dialog only when the activity is non-null,
 * returning that same activity. Show listeners stretch the window to full screen after it appears.
 * Where the ad pool allows it, an express ad is loaded into the layout's ad container. The object
 * keeps no state of its own; its two red-packet getters are recomputed from the config on every
 * read.
 */
package com.jallenia.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.AdPolicy
import app.ads.AppConfigHolder
import app.sign.model.IdiomResult as IdiomAnswerData
import app.sign.model.IdiomExtraStatus as IdiomProgressData
import app.util.IdiomStats as IdiomHelper
import app.ads.AdShowConfig as AdPool
import app.ads.UserSession as UserInfoManager
import app.ads.AdContainerHelper
import lib.core.util.ClickHelper
import ads.mediation.CoinCalculator as MoneyUtil
import app.core.util.hide
import app.core.util.show
import app.core.util.startAnimation
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.jalrarix.walke.base.BaseActivity
import app.ads.AdManager
import ads.mediation.PrefsHelper as PolicyStore
import com.jallenia.biz.R
import com.jallenia.biz.bean.AppConfig
import com.jallenia.enums.DialogLayoutEnum
import com.jalrarix.walke.view.weight.RunHalfViewGroup
import com.jallenia.weight.StrokeTextView
import app.data.repository.ProfileApi
import app.sign.model.DoublePointDetail
import app.ui.dialog.DialogDismissInvokeListener
import app.ui.dialog.DismissThenInvokeListener
import app.ui.dialog.TextViewDismissListener
import app.ui.dialog.WindowFullWidthListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.math.BigDecimal
import android.content.Context
import app.ui.dialog.DialogDismissListener
import app.ui.dialog.InvokeThenDismissListener

/**
 * Stateless singleton: each call builds a fresh Dialog and view tree, and nothing is cached
 * between calls, so a new config or user balance shows up in the next dialog shown.
 */
object DialogHelper {
    /** The new-user red packet in yuan, as the server config (AppConfig.redPacketAmt) gives it. */
    private val redPacketAmount: String
        get() = AppConfigHolder.appConfig?.redPacketAmt ?: ""

    /** The red packet once the video has doubled it: twice redPacketAmount. */
    private val redPacketDoubleAmount: String
        get() = redPacketAmount.toBigDecimalOrNull()?.multiply(BigDecimal(2))?.stripTrailingZeros()?.toPlainString()
            ?: redPacketAmount

    /**
     *
     * description  展示新用户红包弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showNewUserDialog(activity: Activity?, onOK: (Dialog) -> Unit, onCancel: () -> Unit = {}): Activity? {
        // Resolves the layout for this package; with a null activity the package name passed in is
        // null and DialogLayoutEnum decides the fallback.
        val dialogLayoutEnum = DialogLayoutEnum.getRedPacketDialog(activity?.packageName)
        // The view tree is inflated and wired before the activity null check; only setContentView,
        // the listeners and show() sit inside that check.
        Dialog(activity, R.style.NewADDialogStyle)
            .apply {
                val view =
                    LayoutInflater.from(activity).inflate(dialogLayoutEnum, null)
                val open = view.findViewById<ImageView>(R.id.iv_open)
                val close = view.findViewById<ImageView>(R.id.iv_close)
                val tv88: TextView = view.findViewById(R.id.tv_88)
                // The close button is made visible 3000 ms after the view is built, so for the
                // first three seconds only the open button can end the dialog.
                view.postDelayed({
                    close.showNewUserCloseButton()
                }, 3000)
                open.show()
                tv88.text = redPacketAmount
                // onOK receives the dialog itself and this click does not dismiss it, so the
                // caller must. The show(activity, onClose, onOpen) wrapper dismisses it as its
                // first step.
                ClickHelper.click(open) {
                    onOK(this@apply)
                }
                // Close dismisses before running onCancel, so the callback never sees this dialog
                // still on screen.
                ClickHelper.click(close) {
                    this.dismiss()
                    onCancel()
                }
                if (activity != null) {
                    setContentView(view)
                    setOnShowListener { onNewUserShown() }
                    setOnDismissListener {
                        open.onOpenIconDismissed()
                    }
                    // Back key and outside touches are both disabled, so the open and close
                    // buttons are the only exits.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        // Returns the argument unchanged, null included, so a caller can tell a shown dialog from
        // a skipped one.
        return activity
    }

    /**
     * Runs from the show listener, once the window is up, and sets it to MATCH_PARENT in both
     * directions, replacing whatever size the dialog style gives.
     */
    private fun Dialog.onNewUserShown() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 红包弹窗开按钮消失回调
     */
    private fun ImageView.onOpenIconDismissed() {
        // Called from the dismiss listener, so the open icon is hidden whether the dialog ends
        // through open, close or dismiss from the caller.
        hide()
    }

    /**
     *
     * description 展示新用户弹窗关闭按钮
     */
    private fun ImageView.showNewUserCloseButton() {
        // Posted with a 3000 ms delay by showNewUserDialog; the layout decides whether the button
        // starts hidden.
        visibility = View.VISIBLE
    }
    /**
     * 红包双倍弹窗展示回调
     */
    private fun Dialog.onRedPacketGotShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * 红包双倍弹窗领取按钮消失回调
     */
    private fun TextView.onRedPacketButtonDismissed() {
        hide()
    }

    /**
     * 新用户领取红包成功弹窗
     */
    fun showNewUserGotRedPacketDialog(activity: Activity?, onOK: () -> Unit): Activity? {
        // Uses the same double-packet layout as the red-packet result dialog and
        // showDoubleNewUserDialog.
        val dialogLayoutEnum = DialogLayoutEnum.getRedPacketDoubleDialog(activity?.packageName)
        Dialog(activity, R.style.NewADDialogStyle)
            .apply {
                val view = LayoutInflater.from(activity)
                    .inflate(dialogLayoutEnum, null)
                val tvMoney = view.findViewById<TextView>(R.id.tv_money)
                val tvReceive = view.findViewById<TextView>(R.id.tv_button)
                val close = view.findViewById<ImageView>(R.id.iv_close)
                // The doubled amount comes from redPacketDoubleAmount: a config value of "0.3"
                // shows "0.6", "1.50" becomes 3.00 and is stripped to "3", and a non-numeric or
                // empty value is shown unchanged.
                tvMoney.text = redPacketDoubleAmount
                tvReceive.show()
                // Close and the receive button do the same thing: dismiss, then onOK with no
                // argument, so the caller cannot tell them apart.
                ClickHelper.click(close) {
                    this.dismiss()
                    onOK()
                }
                ClickHelper.click(tvReceive) {
                    this.dismiss()
                    onOK()
                }
                if (activity != null) {
                    setContentView(view)
                    setOnShowListener {
                        onRedPacketGotShown()
                    }
                    setOnDismissListener {
                        tvReceive.onRedPacketButtonDismissed()
                    }
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        return activity
    }
    /**
     * MainActivity's new-user red packet: opening it claims the packet (/point/receiveRedPacketPoint)
     * and hands the claim to onOpen; ✕ closes it and runs onClose.
     */
    fun show(activity: Activity?, onClose: () -> Unit, onOpen: (DoublePointDetail) -> Unit): Activity? {
        // Wraps showNewUserDialog. The open click dismisses the dialog first and then starts the
        // request, so the dialog is gone before any result arrives.
        return showNewUserDialog(activity, { dialog ->
            dialog.dismiss()
            // Calls ProfileApi.fetchProfile with an empty map. onOpen runs only when the result is
            // non-null, its code is the string "200" and data is non-null. Any other successful
            // response runs neither callback, and an error runs onClose.
            ProfileApi.INSTANCE.fetchProfile(HashMap()).subscribe({ result ->
                if (result != null && result.code == "200" && result.data != null) {
                    onOpen(result.data)
                }
            }, { onClose() })
        }, onClose)
    }

    /**
     * MainActivity's red-packet result: shows the claimed amount; ✕ closes it and runs onClose,
     * the button closes it and runs onOk.
     */
    fun show(activity: Activity?, info: DoublePointDetail, onClose: () -> Unit, onOk: () -> Unit): Activity? {
        // Builds the dialog directly, without apply, so the listener classes can be handed the
        // dialog object.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity)
            .inflate(DialogLayoutEnum.getRedPacketDoubleDialog(activity?.packageName), null)
        val tvButton = view.findViewById<TextView>(R.id.tv_button)
        // receivePoint is divided by 10000.0 and printed with Double.toString: 3000 shows "0.3"
        // and 12345 shows "1.2345". A whole result keeps a trailing ".0", so 10000 shows "1.0".
        view.findViewById<TextView>(R.id.tv_money).text = (info.receivePoint / 10000.0).toString()
        // The x2 badge shows only when the server allows doubling (accessDoublePoint == 1) and
        // AdPool.isShowAd() is true; either condition failing sets it to GONE.
        view.findViewById<ImageView>(R.id.iv_x2).visibility =
            if (info.accessDoublePoint == 1 && AdPool.isShowAd()) View.VISIBLE else View.GONE
        // Close and the main button get different listener classes. Both receive the same dialog,
        // info and both callbacks, and which callback runs after which step is decided inside
        // those classes.
        view.findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener(DialogDismissInvokeListener(dialog, info, onClose, onOk))
        tvButton.setOnClickListener(DismissThenInvokeListener(dialog, info, onClose, onOk))
        if (activity != null) {
            dialog.setContentView(view)
            dialog.setOnShowListener(WindowFullWidthListener(dialog))
            dialog.setOnDismissListener(TextViewDismissListener(tvButton))
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            // The button is shown after dialog.show(), and the dismiss listener registered above
            // hides it again.
            tvButton.show()
        }
        return activity
    }

    /**
     * describe:达标赛报名弹窗
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    fun showRaceDialog(amount: Int, activity: Activity?, onOK: () -> Unit): Activity? {
        Dialog(activity, R.style.ADDialogStyle).apply {
            val view = LayoutInflater.from(activity)
                .inflate(DialogLayoutEnum.getRaceDialog(activity?.packageName), null)
            val tv_race_issue = view.findViewById<TextView>(R.id.tv_race_issue)
            val tv_step1_date = view.findViewById<TextView>(R.id.tv_step1_date)
            val tv_step2_date = view.findViewById<TextView>(R.id.tv_step2_date)
            val tv_step3_date = view.findViewById<TextView>(R.id.tv_step3_date)
            val tv_step4_date = view.findViewById<TextView>(R.id.tv_step4_date)
            val tvReceive = view.findViewById<TextView>(R.id.tv_button)

            // The issue label is tomorrow's month and day as four digits with no separator, in the
            // default locale and time zone.
            val sdf = SimpleDateFormat("MMdd")
            val tomorrow = Calendar.getInstance()
            // Calendar.add on DAY_OF_MONTH carries into the next month and year, so at a month's
            // end tomorrow correctly lands on the 1st.
            tomorrow.add(Calendar.DAY_OF_MONTH, 1)
            val afterTomorrow = Calendar.getInstance()
            afterTomorrow.add(Calendar.DAY_OF_MONTH, 2)

            // issueDay is computed the same way as tomorrow, so the issue number always equals
            // tomorrow's date.
            val issueDay = Calendar.getInstance()
            issueDay.add(Calendar.DAY_OF_MONTH, 1)

            tv_race_issue.text = "成功报名${sdf.format(issueDay.time)}期达标赛"
            // The four steps read today, tomorrow at 00:00, tomorrow at 23:59, and the day after
            // tomorrow at 00:00, all formatted as month and day with Chinese unit characters.
            tv_step1_date.text = "${SimpleDateFormat("MM月dd日").format(Date())}(今天)"
            tv_step2_date.text = "${SimpleDateFormat("MM月dd日").format(tomorrow.time)}(00:00)"
            tv_step3_date.text = "${SimpleDateFormat("MM月dd日").format(tomorrow.time)}(23:59)"
            tv_step4_date.text = "${SimpleDateFormat("MM月dd日").format(afterTomorrow.time)}(00:00)"
            tvReceive.text = "领取奖励${amount}金币"
            // A plain click listener rather than ClickHelper. It dismisses first and then runs
            // onOK.
            tvReceive.setOnClickListener {
                this.dismiss()
                onOK()
            }
            if (activity != null) {
                setContentView(view)
                setOnShowListener {
                    onRaceShown()
                }
                // setCancelable is not called, so the back key can still cancel the dialog, and
                // then onOK never runs.
                setCanceledOnTouchOutside(false)
                show()
            }
        }
        return activity
    }

    /**
     * 达标赛弹窗展示回调
     */
    private fun Dialog.onRaceShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * @param onOK 按钮回调
     */
    @SuppressLint("SetTextI18n")
    fun showSelectDialog(
        activity: Activity?,
        gold: Int,
        title: String,
        onOK: (Dialog) -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity? {
        // The coin figure on the button comes from MoneyUtil.calculate over the user's balance,
        // rate and the gold argument, not from gold directly. It falls to 0 when activity is null.
        val myGold = if (activity == null) 0 else MoneyUtil.calculate(
            UserInfoManager.getUserInfo(activity).goldCoins,
            UserInfoManager.getUserInfo(activity).goldRate,
            gold.toLong()
        ).toInt()

        Dialog(activity, R.style.ADDialogStyle).apply {
            val view = LayoutInflater.from(activity)
                .inflate(DialogLayoutEnum.getSelectDialog(activity?.packageName), null)
            val tvCoin = view.findViewById<TextView>(R.id.tv_button)
            val tv_my_gold = view.findViewById<TextView>(R.id.tv_my_gold)
            val iv_close = view.findViewById<ImageView>(R.id.iv_close)
            val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
            val tv_title = view.findViewById<TextView>(R.id.tv_title)
            val fbFree = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
            tv_title.text = title
            if (activity != null) {
                // The balance line reads coins≈money元, from two separate reads of the session user
                // info.
                tv_my_gold.text =
                    "${UserInfoManager.getUserInfo(activity).goldCoins}≈${UserInfoManager.getUserInfo(
                        activity
                    ).money}元"
                // activity must be a BaseActivity or this cast throws. Each load gets a fresh
                // random UUID and uses the activity's popFeedAdId as the slot.
                AdManager.loadExpressAd(activity, (activity as BaseActivity).popFeedAdId.toString(), UUID.randomUUID().toString(), fbFree, "")
            }

            tvCoin.show()
            // The label shows the computed myGold, so it can differ from the gold argument.
            tvCoin.text = "看视频领取${myGold}金币"
            ClickHelper.click(iv_close) {
                this.dismiss()
                onCancel()
            }
            ClickHelper.click(tv_cancel) {
                this.dismiss()
                onCancel()
            }
            // Close and cancel both run onCancel; only the coin button runs onOK, which receives
            // the already dismissed dialog.
            ClickHelper.click(tvCoin) {
                this.dismiss()
                onOK(this)
            }
            if (activity != null) {
                setOnDismissListener {
                    tvCoin.onSelectButtonDismissed()
                }
                setContentView(view)
                setOnShowListener {
                    onSelectShown()
                }
                // Back key cancellation stays enabled here. It fires the dismiss listener but runs
                // neither onOK nor onCancel.
                setCanceledOnTouchOutside(false)
                show()
            }
        }
        return activity
    }

    /**
     * 选择按钮消失回调
     */
    private fun TextView.onSelectButtonDismissed() {
        hide()
    }

    /**
     * 选择对话框展示回调
     */
    private fun Dialog.onSelectShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * 签到弹窗
     * @param onOK 按钮回调
     */
    @SuppressLint("SetTextI18n")
    fun showSignDialog(activity: Activity?, num: Int, gold: Int, onOK: (Dialog) -> Unit, onCancel: () -> Unit): Activity? {
        Dialog(activity, R.style.ADDialogStyle).apply {
            val view = LayoutInflater.from(activity)
                .inflate(DialogLayoutEnum.getSignDialog(activity?.packageName), null)
            val tv_sign_des = view.findViewById<TextView>(R.id.tv_sign_des)
            val tv_sign_notice = view.findViewById<TextView>(R.id.tv_sign_notice)
            val tv_sign_tip = view.findViewById<TextView>(R.id.tv_sign_tip)
            val fl_top_button = view.findViewById<FrameLayout>(R.id.fl_top_button)
            val fl_bottom_button = view.findViewById<FrameLayout>(R.id.fl_bottom_button)
            val tv_money = view.findViewById<TextView>(R.id.tv_money)
            val iv_close = view.findViewById<ImageView>(R.id.iv_close)
            val fl_ad_content = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
            // Starts the light animation on the iv_light view as soon as the tree is inflated,
            // before the dialog is shown.
            startAnimation(view.findViewById<View>(R.id.iv_light))
            // As in the new-user dialog, close becomes visible only 3000 ms after inflation.
            view.postDelayed({
                iv_close.showSignCloseButton()
            }, 3000)
            ClickHelper.click(iv_close) {
                dismiss()
                onCancel()
            }

            // Html.fromHtml renders the day count and coin count in the highlight color; num and
            // gold are inserted unescaped into the markup.
            tv_sign_des.text = Html.fromHtml("已签到<font color='#FFED54'>$num</font>天，获得<font color='#FFED54'>$gold</font>金币")
            tv_sign_notice.text = Html.fromHtml("连续签到7天领<font color='#FFED54'>最高88元现金红包</font>")
            if (activity != null) {
                tv_money.text =
                    "${UserInfoManager.getUserInfo(activity).goldCoins}≈${UserInfoManager.getUserInfo(
                        activity
                    ).money}元"
            }
            // Top and bottom buttons are interchangeable: both dismiss and pass the dialog to
            // onOK.
            ClickHelper.click(fl_top_button) {
                this.dismiss()
                onOK(this)
            }
            ClickHelper.click(fl_bottom_button) {
                this.dismiss()
                onOK(this)
            }
            // Only the top button and the tip are forced visible; the bottom button keeps whatever
            // visibility the layout gives it.
            fl_top_button.show()
            tv_sign_tip.visibility = View.VISIBLE
            if (activity != null) {
                // With no ad available the container is set to GONE so it takes no space. With
                // one, the activity must be a BaseActivity for the cast.
                if (AdPool.isAvailable(activity)) {
                    AdManager.loadExpressAd(
                        activity, (activity as BaseActivity).popFeedAdId.toString(), UUID.randomUUID().toString(), fl_ad_content, ""
                    )
                } else {
                    fl_ad_content.visibility = View.GONE
                }
            }

            if (activity != null) {
                setOnDismissListener {
                    fl_top_button.onSignLayoutDismissed()

                }
                setContentView(view)
                setOnShowListener {
                    onSignShown()
                }
                setCanceledOnTouchOutside(false)
                // Back key and outside touch are disabled, so onOK or onCancel always runs before
                // the dialog ends, unless the caller dismisses it.
                setCancelable(false)
                show()
            }
        }
        return activity
    }

    /**
     *
     * description 展示签到弹窗关闭按钮
     */
    private fun ImageView.showSignCloseButton() {
        visibility = View.VISIBLE
    }

    /**
     * 签到弹窗布局消失回调
     */
    private fun FrameLayout.onSignLayoutDismissed() {
        hide()
    }

    /**
     * 签到弹窗显示时回调
     */
    private fun Dialog.onSignShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * describe：显示提现须知(Dialog形式)
     */
    fun showWithdrawNoticeDialog(
        activity: Activity?,
        onOK: () -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity? {
        Dialog(activity, R.style.NewADDialogStyle).apply {
            val view = LayoutInflater.from(activity)
                .inflate(DialogLayoutEnum.getWithdrawDialog(activity?.packageName), null)
            val tv_not_allow = view.findViewById<TextView>(R.id.tv_not_allow)
            val tv_allow = view.findViewById<TextView>(R.id.tv_allow)

            // Allow runs onOK and not-allow runs onCancel, each after dismissing; there is no
            // other way out because cancelling is disabled.
            ClickHelper.click(tv_allow) {
                dismiss()
                onOK()
            }
            ClickHelper.click(tv_not_allow) {
                dismiss()
                onCancel()
            }
            if (activity != null) {
                setContentView(view)
                setOnShowListener { onWithdrawShown() }
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
        return activity
    }

    /**
     * 提现须知弹窗显示时回调
     */
    private fun Dialog.onWithdrawShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    /**
     * 协议弹窗
     * @param onAgree 按钮回调
     */
    @SuppressLint("InflateParams")
    fun showNewAgreementDialog(
        activity: Activity?,
        firstPop: Boolean = true,
        onAgree: () -> Unit = {},
        onExit: () -> Unit = {}
    ) {
        // Returns nothing, unlike most builders; the caller learns the outcome only through
        // onAgree and onExit.
        Dialog(activity, R.style.NewADDialogStyle).apply {
            val view = LayoutInflater.from(activity)
                .inflate(DialogLayoutEnum.getNewAgreementDialog(activity?.packageName), null)
            val tv_xieyi = view.findViewById<TextView>(R.id.tv_xieyi)
            val tv_not_allow = view.findViewById<TextView>(R.id.tv_not_allow)
            val tv_allow = view.findViewById<TextView>(R.id.tv_allow)
            // When the agreement comes back after the confirmation (firstPop false), rejecting it
            // exits.
            if (!firstPop) {
                tv_not_allow.text = "退出"
            }
            ClickHelper.click(tv_allow) {
                this.dismiss()
                onAgree()
            }

            // The span offsets are character indexes into this exact string. 22 to 28 covers the
            // first bracketed title with its 《》 marks, and 29 to 35 covers the second, ending at
            // the string's length of 35. Editing the text means recounting both ranges.
            val builder = SpannableStringBuilder(
                "您点击“同意”，即表示已充分阅读并理解我们的《服务条款》和《隐私政策》"
            )
            builder.setSpan(
                ServiceTermSpan(activity),
                22,
                28,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                PrivacyPolicySpan(activity),
                29,
                35,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the two
            // titles would be styled but not clickable.
            tv_xieyi.movementMethod = LinkMovementMethod.getInstance()
            tv_xieyi.text = builder
            // A first rejection asks for confirmation (its close shows the agreement again); a
            // second one runs onExit.
            if (activity != null) {
                // The reject button is wired only with a non-null activity, which
                // NewAgreementButtonClick receives together with this dialog, firstPop and both
                // callbacks.
                ClickHelper.click(tv_not_allow, NewAgreementButtonClick(this, firstPop, activity, onExit, onAgree))
            }
            if (activity != null) {
                setContentView(view)
                setOnShowListener { onNewAgreementShown() }
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * 协议弹窗显示时回调
     */
    private fun Dialog.onNewAgreementShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * This private nested class shares its name with a top-level class in the same package, so
     * onClick must name the top-level one fully qualified to reach it.
     */
    private class ServiceTermSpan(val activity: Activity?) : ClickableSpan() {
        override fun onClick(view: View) {
            com.jallenia.util.ServiceTermSpan(activity).onClick(view)
        }

        /**
         * Both spans draw underlined text in the same blue, overriding the TextView's own link
         * color.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.color = Color.parseColor("#4598FC")
        }
    }

    /**
     * Same pattern as ServiceTermSpan, delegating to the top-level PrivacyPolicySpan of this
     * package.
     */
    private class PrivacyPolicySpan(val activity: Activity?) : ClickableSpan() {
        override fun onClick(view: View) {

            com.jallenia.util.PrivacyPolicySpan(activity).onClick(view)

        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.color = Color.parseColor("#4598FC")
        }
    }

    /**
     * 广告策略允许时展示广告
     */
    fun showAdIfAllowed(activity: Activity?) {
        // When ads are allowed, activity must be a non-null BaseActivity, or the cast throws; when
        // they are not, activity is not touched.
        if (AdPolicy.isAdAllowed()) {
            (activity as BaseActivity).closePopShowInsertAd()
        }
    }

    /**
     * 未同意协议时弹出协议弹窗：nothing is stored under "policy:agree" yet; rejecting it twice
     * finishes the activity.
     */
    fun showAgreementIfNeeded(activity: Activity) {
        // Compares the stored value for the key "policy:agree" with an empty string; any other
        // stored value skips the dialog.
        if (PolicyStore.getString(activity, "policy:agree") == "") {
            // The trailing lambda binds to the last parameter, onExit, not onAgree; onAgree keeps
            // its empty default and firstPop defaults to true.
            showNewAgreementDialog(activity) {
                activity.finish()
            }
        }
    }

    /**
     * 确认弹窗：确定 runs onOK and closes the dialog, 取消 only closes it.
     */
    fun showDialog(context: Context, onOK: () -> Unit) {
        // Takes a plain Context and always shows, with no null check. It uses a fixed layout and
        // style instead of DialogLayoutEnum.
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common_sg, null)
        view.findViewById<TextView>(R.id.tv_right).setOnClickListener(InvokeThenDismissListener(onOK, dialog))
        view.findViewById<TextView>(R.id.tv_left).setOnClickListener(DialogDismissListener(dialog))
        dialog.setContentView(view)
        // setCancelable is not called, so the back key closes the dialog without running onOK.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 协议确认弹窗
     */
    fun showAgreementConfirmDialog(activity: Activity?, onOK: () -> Unit, onClose: () -> Unit) {
        // The confirmation layout is resolved per package before the dialog is built.
        val layoutId = DialogLayoutEnum.getNewAgreementConfirmDialog(activity?.packageName)
        Dialog(activity, R.style.NewADDialogStyle).apply {
            val view = LayoutInflater.from(activity)
                .inflate(layoutId, null)
            val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
            val tvClose = view.findViewById<TextView>(R.id.tv_close)
            // Allow runs onOK and close runs onClose, each after dismissing.
            ClickHelper.click(tvAllow) {
                this.dismiss()
                onOK()
            }
            ClickHelper.click(tvClose) {
                this.dismiss()
                onClose()
            }
            if (activity != null) {
                setContentView(view)
                setOnShowListener { onAgreementConfirmShown() }
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * 协议确认弹窗显示时回调
     */
    private fun Dialog.onAgreementConfirmShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    /**
     * 通用奖励弹窗
     * @param onOK 按钮回调
     */
    @SuppressLint("SetTextI18n")
    fun showCommonDialog(
        activity: Activity?,
        allowDouble: Boolean,
        coinCount: Int,
        myGold: Int,
        cashYuan: Float,
        landFirstNum: Int = 0,
        onOK: (Dialog) -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity? {
        Dialog(activity, R.style.ADDialogStyle).apply {
            val view = LayoutInflater.from(activity)
                .inflate(DialogLayoutEnum.getCommonDialog(activity?.packageName), null)
            // The views are captured here because the countdown task and click handlers below
            // reach them from their closures.
            val iv_gift = view.findViewById<ImageView>(R.id.iv_gift)//礼物
            val iv_x2 = view.findViewById<ImageView>(R.id.iv_x2)//x2字样
            val tv_show_msg = view.findViewById<TextView>(R.id.tv_gift_des)//描述
            val tvCoin = view.findViewById<TextView>(R.id.tv_button)//金币,领取按钮
            val tv_my_gold = view.findViewById<TextView>(R.id.tv_my_gold)//我的金币
            val tv_countdownNum = view.findViewById<TextView>(R.id.tv_countdownNum)//我的关闭时间
            val iv_close = view.findViewById<ImageView>(R.id.iv_close)//关闭
            val fbFree = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
            startAnimation(view.findViewById<View>(R.id.iv_light))
            /**
             * 倒计时
             */
            var countdown = 4
            // One Timer per dialog, firing at once and then every second. Run on the main thread,
            // the first tick shows 4. The following ticks show 3, 2 and 1, and at about four
            // seconds the countdown hides, the timer cancels itself and the coin button and close
            // appear.
            val timer = Timer()
            val task = object : TimerTask() {

                override fun run() {
                    // 在主线程更新UI
                    activity?.runOnUiThread {


                        // countdown is shared by all ticks; each tick is posted to the UI thread,
                        // so it is only read and changed there.
                        if (countdown > 0) {
                            tv_countdownNum.text = "$countdown"
                            countdown--
                        } else {
                            tv_countdownNum.visibility = View.GONE
                            timer.cancel()
                            tvCoin.show()
                            iv_close.show()
                        }
                    }
                }
            }
            // The task runs on the Timer's own thread and only posts work; with a null activity
            // nothing is posted.
            timer.schedule(task, 0, 1000)// 延迟0ms后每1s执行一次ui上的操作
            // Close cancels the task and the timer before dismissing, so no later tick can touch
            // the views of a closed dialog.
            ClickHelper.click(iv_close) {
                task.cancel()
                timer.cancel()
                dismiss()
                onCancel()
            }

            // A positive landFirstNum selects the fragment icon and message and ignores coinCount.
            // Zero or a negative value shows the gold icon with coinCount.
            if (landFirstNum > 0) {
                iv_gift.setImageResource(DialogLayoutEnum.getCommonDialogHuaweiIcon(activity?.packageName))

                tv_show_msg.text =
                    Html.fromHtml("恭喜获得<font color='#FFED54'>$landFirstNum</font>手机碎片")
            } else {
                iv_gift.setImageResource(DialogLayoutEnum.getCommonDialogGoldIcon(activity?.packageName))
                tv_show_msg.text =
                    Html.fromHtml("恭喜获得<font color='#FFED54'>$coinCount</font>金币")

            }
            // The click branch checks only allowDouble: true dismisses and passes the dialog to
            // onOK, false dismisses and runs onCancel. Ad availability plays no part here.
            ClickHelper.click(tvCoin) {
                task.cancel()
                timer.cancel()
                if (allowDouble) {//看广告领取2倍
                    this.dismiss()
                    onOK(this@apply)
                } else {
                    this.dismiss()
                    onCancel()
                }


            }

            activity?.let {
                // The doubling label, x2 badge and package-specific background need both
                // allowDouble and an available ad. Otherwise the button turns gray, says 开心收下 and
                // is not shown until the countdown ends.
                if (allowDouble && AdPool.isAvailable(it)) {
                    tvCoin.text = "奖励翻倍"
                    iv_x2.visibility = View.VISIBLE
                    tvCoin.show()
                    tvCoin.setBackgroundResource(
                        DialogLayoutEnum.getSignDialogButton(
                            it.packageName
                        )
                    )

                } else {
                    tvCoin.setBackgroundResource(R.drawable.bg_round_gray_20)
                    tvCoin.setClickable(true)
                    tvCoin.text = "开心收下"
                    iv_x2.visibility = View.GONE
                }
            }
            // The balance line uses the myGold and cashYuan arguments as given, not the session
            // user info.
            tv_my_gold.text = "${myGold}≈${cashYuan}元"
            // Set after the timer is scheduled. Called on the main thread, the first tick's posted
            // update runs later and replaces it with 4.
            tv_countdownNum.text = "3"
            if (activity != null) {
                // The ad loads only when the pool has one; otherwise the container is removed from
                // the layout with GONE.
                if (AdPool.isAvailable(activity)) {
                    AdManager.loadExpressAd(
                        activity, (activity as BaseActivity).popFeedAdId.toString(), UUID.randomUUID().toString(), fbFree, ""
                    )
                } else {
                    fbFree.visibility = View.GONE
                }
            }


            if (activity != null) {
                // Hiding the button on dismiss covers every exit, including the two button paths
                // that dismiss themselves.
                setOnDismissListener {
                    tvCoin.onCommonButtonDismissed()
                }
                setContentView(view)
                setOnShowListener { onCommonShown() }
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
        return activity
    }

    /**
     * 通用弹窗领取按钮按钮消失回调
     */
    private fun TextView.onCommonButtonDismissed() {
        hide()
    }

    /**
     * 通用弹窗显示时回调
     */
    private fun Dialog.onCommonShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     *
     * description  展示翻倍新用户红包弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showDoubleNewUserDialog(activity: Activity?, onOK: (Dialog) -> Unit, onCancel: () -> Unit): Activity? {
        val dialogLayoutEnum = DialogLayoutEnum.getRedPacketDoubleDialog(activity?.packageName)
        Dialog(activity, R.style.NewADDialogStyle)
            .apply {
                val view = LayoutInflater.from(activity)
                    .inflate(dialogLayoutEnum, null)
                val tvMoney = view.findViewById<TextView>(R.id.tv_money)
                val tvReceive = view.findViewById<TextView>(R.id.tv_button)
                val tv_x2 = view.findViewById<ImageView>(R.id.iv_x2)
                val close = view.findViewById<ImageView>(R.id.iv_close)
                // The dialog shows the single amount, and the button offers the same amount again
                // for watching a video; both read redPacketAmount.
                tvMoney.text = redPacketAmount
                tvReceive.show()
                tvReceive.text = "观看视频 再领${redPacketAmount}元现金"
                // The x2 badge is forced visible here with no ad-availability check.
                tv_x2.visibility = View.VISIBLE
                ClickHelper.click(close) {
                    this.dismiss()
                    onCancel()
                }
                // Receive dismisses and passes the dismissed dialog to onOK; close runs onCancel.
                ClickHelper.click(tvReceive) {
                    //看广告双倍领取
                    this.dismiss()
                    onOK(this@apply)
                }
                if (activity != null) {
                    setContentView(view)
                    setOnShowListener {
                        onDoubleNewUserShown()
                    }
                    setOnDismissListener {
                        tvReceive.onDoubleNewUserButtonDismissed()
                    }
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        return activity
    }

    /**
     *
     * description  翻倍新用户红包弹窗展示回调
     */
    private fun Dialog.onDoubleNewUserShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     *
     * description  翻倍新用户红包弹窗领取按钮消失事件回调
     */
    private fun TextView.onDoubleNewUserButtonDismissed() {
        hide()
    }

    /**
     * 双倍模式提示弹窗
     * @param onOK 按钮回调
     */
    fun showDoubleNoticeDialog(activity: Activity?, onOK: (Dialog) -> Unit, onCancel: () -> Unit): Activity? {
        Dialog(activity, R.style.NewADDialogStyle).apply {
            val layoutId = DialogLayoutEnum.getDoubleNoticeDialog(activity?.packageName)
            val view = LayoutInflater.from(activity)
                .inflate(layoutId, null)
            val tv_now_open = view.findViewById<TextView>(R.id.tv_now_open)
            val iv_close = view.findViewById<ImageView>(R.id.iv_close)
            val ll_twoButton = view.findViewById<LinearLayout>(R.id.ll_twoButton)
            val tv_close_task = view.findViewById<TextView>(R.id.tv_close_task)
            val tv_continue_open = view.findViewById<TextView>(R.id.tv_continue_open)
            val tv_des = view.findViewById<TextView>(R.id.tv_des)

            tv_des.text =
                Html.fromHtml("双倍模式——看视频开启，<font color='#e6454a'>可获得双倍奖励</font>")
            tv_close_task.text = "纯净模式"
            tv_continue_open.text = "开启双倍"

            // The layout holds two button styles: the two-button row is shown and the single 立即开启
            // style button is hidden.
            ll_twoButton.visibility = View.VISIBLE
            tv_now_open.visibility = View.GONE

            // Close and the 纯净模式 button both lead to onCancel; only 开启双倍 runs onOK.
            ClickHelper.click(iv_close) {
                this.dismiss()
                onCancel()
            }
            ClickHelper.click(tv_close_task) {
                this.dismiss()
                onCancel()

            }
            ClickHelper.click(tv_continue_open) {
                this.dismiss()
                onOK(this@apply)
            }

            if (activity != null) {
                setContentView(view)
                setOnShowListener { onDoubleNoticeShown() }
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
        return activity
    }

    /**
     * 双倍模式须知弹窗显示时回调
     */
    private fun Dialog.onDoubleNoticeShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * describe：显示赚钱规则(Dialog形式)
     */
    fun showHomeRuleDialog(
        activity: Activity?
    ): Activity? {
        Dialog(activity, R.style.NewADDialogStyle).apply {
            val layoutId = DialogLayoutEnum.getHomeRuleDialog(activity?.packageName)
            val view = LayoutInflater.from(activity)
                .inflate(layoutId, null)
            val buttonView = view.findViewById<TextView>(R.id.tv_button)
            val tv_earn_way1 = view.findViewById<TextView>(R.id.tv_earn_way1)
            val tv_earn_way2 = view.findViewById<TextView>(R.id.tv_earn_way2)
            val tv_earn_way3 = view.findViewById<TextView>(R.id.tv_earn_way3)
            val tv_earn_way4 = view.findViewById<TextView>(R.id.tv_earn_way4)
            // Four fixed rule paragraphs, each with a gray bracketed heading rendered through
            // Html.fromHtml.
            tv_earn_way1.text =
                Html.fromHtml("<font color='#333333'>【走路赚钱】</font>用户每天运动产生的步数可以兑换金币，金币可以在APP中提现，10000金币=1元现金。当日步数每天24:00清零，当日不兑换则失效。每日登陆频率越高，步数统计更准确。")
            tv_earn_way2.text =
                Html.fromHtml("<font color='#333333'>【做任务赚钱】</font>参加APP内的任务、活动，观看趣味视频，每天可获得大量金币奖励，玩得越多，赚得越多。")
            tv_earn_way3.text =
                Html.fromHtml("<font color='#333333'>【邀请好友赚钱】</font>邀请新用户成功提现，并在赚金币页面填写邀请人的邀请码，邀请人即可获得大额现金奖励。")
            tv_earn_way4.text =
                Html.fromHtml("<font color='#333333'>【幸运奖励】</font>每天会根据用户使用APP内功能的频次和时长，产生额外奖励，使用频繁的用户将有更大机率在抽奖中获得手机、现金奖励。")

            // The only button just dismisses; the dialog takes no callbacks.
            ClickHelper.click(buttonView) {
                dismiss()
            }

            if (activity != null) {
                setContentView(view)
                setOnShowListener { onHomeRuleShown() }
                // The back key can close this dialog, since setCancelable is not called.
                setCanceledOnTouchOutside(false)
                show()
            }
        }
        return activity
    }

    /**
     * 赚钱规则弹窗显示时回调
     */
    private fun Dialog.onHomeRuleShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    /**
     * 成语答题结果弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showIdiomAnswerDialog(
        idiomOne: String,
        idiomTwo: String,
        data: IdiomAnswerData,
        activity: Activity?,
        ad: TTNativeAd?,
        onOK: () -> Unit,
        onCancel: () -> Unit
    ): Activity? {
        // Uses RemoveRedDialog style and the idiom reward layout for this package.
        Dialog(activity, R.style.RemoveRedDialog).apply {
            val view = LayoutInflater.from(activity)
                .inflate(DialogLayoutEnum.getIdiomRewardDialog(activity?.packageName), null)


            val iv_title = view.findViewById<ImageView>(R.id.iv_title)
            val iv_close = view.findViewById<ImageView>(R.id.iv_close)
            val tv_get_gold = view.findViewById<StrokeTextView>(R.id.tv_get_gold)
            val tv_text1 = view.findViewById<TextView>(R.id.tv_text1)
            val tv_text2 = view.findViewById<TextView>(R.id.tv_text2)
            val tv_des = view.findViewById<TextView>(R.id.tv_des)//释义
            val tv_sea_detaile = view.findViewById<TextView>(R.id.tv_sea_detaile)//搜索详情
            val iv_button = view.findViewById<ImageView>(R.id.iv_button)//确定按钮
            val iv_pop_double = view.findViewById<ImageView>(R.id.iv_pop_double)//双倍按钮
            val tv_nxt = view.findViewById<TextView>(R.id.tv_nxt)//下一题按钮
            val tv_source = view.findViewById<TextView>(R.id.tv_source)//出处
            val fl_ad_content = view.findViewById<FrameLayout>(R.id.fl_ad_content)//广告布局
            // setFlags replaces the paint's whole flag set with only the underline flag.
            tv_sea_detaile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // success == 1 shows the win title and +receivePoint coins. When doubling is allowed,
            // the double button is visible at once and 下一题 appears after 1200 ms. Otherwise all
            // buttons start hidden and the next-button image appears after 1200 ms.
            if (data.success == 1) {//胜利
                iv_title.setImageResource(R.drawable.icon_idiom_title_success)
                tv_get_gold.visibility = View.VISIBLE
                tv_get_gold.text = "+${data.pointInfo.receivePoint}金币"
                if (data.pointInfo.accessDoublePoint == 1) {//是否可以双倍
                    iv_button.setImageResource(R.drawable.icon_idiom_dialog_double_button)
                    iv_pop_double.visibility = View.VISIBLE
                    iv_button.visibility = View.VISIBLE
                } else {
                    iv_button.setImageResource(R.drawable.icon_idiom_dialog_next_button)
                    iv_pop_double.visibility = View.GONE
                    iv_button.visibility = View.GONE
                    tv_nxt.visibility = View.GONE
                }
                // On a win, iv_button runs onOK whether it carries the double image or the next
                // image.
                ClickHelper.click(iv_button) {
                    this.dismiss()
                    onOK()
                }
                ClickHelper.click(tv_nxt) {
                    //下一题
                    this.dismiss()
                    onCancel()
                }
            } else {//失败
                // On a loss the coin text is INVISIBLE rather than GONE, so it keeps its space.
                // The next button, revealed after 1200 ms, runs onCancel.
                iv_title.setImageResource(R.drawable.icon_idiom_title_fail)
                iv_button.visibility = View.GONE
                tv_get_gold.visibility = View.INVISIBLE
                iv_pop_double.visibility = View.GONE
                tv_nxt.visibility = View.GONE
                iv_button.setImageResource(R.drawable.icon_idiom_dialog_next_button)
                ClickHelper.click(iv_button) {
                    this.dismiss()
                    onCancel()
                }
            }

            // After 1200 ms the remaining buttons and close are revealed, so the result cannot be
            // closed at once. The delay is posted on the view and is not cancelled by dismissal.
            tv_sea_detaile.postDelayed({
                revealIdiomAnswerViews(data, tv_nxt, iv_button, iv_close)
            }, 1200)
            // Toggles the source paragraph and swaps the link text between 出处 and 收起 based on the
            // paragraph's current visibility.
            ClickHelper.click(tv_sea_detaile) {
                //搜索详情
                if (tv_source.visibility == View.VISIBLE) {
                    tv_sea_detaile.text = "出处"
                    tv_source.visibility = View.GONE
                } else {
                    tv_sea_detaile.text = "收起"
                    tv_source.visibility = View.VISIBLE
                }
            }
            ClickHelper.click(iv_close) {
                this.dismiss()
                onCancel()
            }
            tv_text1.text = idiomOne
            tv_text2.text = idiomTwo
            tv_des.text = Html.fromHtml("<b><font>释义：</font></b>${data.idiomOneDesc}")
            tv_source.text =
                Html.fromHtml("<b><font>出处：</font></b>${data.idiomOneSource}")
            // The first idiom starts selected, with its meaning shown.
            tv_text1.isSelected = true//文字显示，一开始展示的是释义
            //文字1切换
            ClickHelper.click(tv_text1) {
                tv_text1.isSelected = true
                tv_text2.isSelected = false
                tv_des.visibility = View.VISIBLE
                tv_source.visibility = View.GONE
                tv_des.text = Html.fromHtml("<b><font>释义：</font></b>${data.idiomOneDesc}")
            }
            ClickHelper.click(tv_text2) {
                tv_text1.isSelected = false
                tv_text2.isSelected = true
                tv_des.visibility = View.GONE
                tv_source.visibility = View.VISIBLE
                tv_source.text = Html.fromHtml("<b><font>出处：</font></b>${data.idiomOneSource}")
            }
            // A non-null ad has its expressView prepared and placed in the emptied container, and
            // the container is then shown. With a null ad the container is left as the layout
            // defines it.
            ad?.let {
                fl_ad_content?.removeAllViews()
                AdContainerHelper.prepare(it.expressView)
                fl_ad_content?.addView(it.expressView)
                fl_ad_content?.let { AdContainerHelper.show(it) }
            }

            if (activity != null) {
                setContentView(view)
                setOnShowListener { onIdiomAnswerShown() }
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
        return activity
    }

    /**
     * 成语答题结果显示控件
     */
    private fun revealIdiomAnswerViews(
        data: IdiomAnswerData,
        tv_nxt: TextView,
        iv_button: ImageView,
        iv_close: ImageView
    ) {
        // Mirrors the win and doubling branches of showIdiomAnswerDialog. A doubling win reveals
        // 下一题, any other win or a loss reveals iv_button, and close is revealed in every case.
        if (data.success == 1) {
            if (data.pointInfo.accessDoublePoint == 1) {
                tv_nxt.visibility = View.VISIBLE
            } else {
                iv_button.visibility = View.VISIBLE
            }
        } else {
            iv_button.visibility = View.VISIBLE
        }
        iv_close.visibility = View.VISIBLE
    }

    /**
     * 成语答题结果弹窗显示时回调
     */
    private fun Dialog.onIdiomAnswerShown() {
        // Like the other show helpers, it stretches the window to full screen once shown.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * describe:成语答题额外奖励
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    fun showIdiomExtraRewardDialog(
        data: IdiomProgressData,
        idiomExtraRewardParams: List<AppConfig.IdiomExtraRewardParams>,
        activity: Activity?,
        onOK: (Int) -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity? {
        Dialog(activity, R.style.RemoveRedDialog).apply {
            val view =
                LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_idiom_extra_reward, null)
            val tv_title = view.findViewById<TextView>(R.id.tv_title)
            val iv_close = view.findViewById<ImageView>(R.id.iv_close)
            val iv_button = view.findViewById<ImageView>(R.id.iv_button)
            val ll_content = view.findViewById<LinearLayout>(R.id.ll_content)
            // The title reads today's correct count for the current user id. With a null activity
            // it keeps the layout's text.
            if (activity != null) {
                tv_title.text =
                    "当前累计答对：${
                        IdiomHelper.INSTANCE.getTodayCorrectNum(
                            activity,
                            UserInfoManager.getUserId(
                                activity
                            )
                        )
                    }题"
            }
            // Close and the bottom button both just dismiss and run onCancel; claiming happens
            // only through a row button.
            ClickHelper.click(iv_close) {
                this.dismiss()
                onCancel()
            }
            ClickHelper.click(iv_button) {
                this.dismiss()
                onCancel()
            }
            var lastNum = 0
            // One row is built for each character of data.idiomExtraRewardStatus. idiomExtraRewardParams must
            // have at least that many entries, or the indexing below throws. An empty answers
            // string gives an empty list.
            for (i in 0..(data.idiomExtraRewardStatus.length - 1)) {

                // lastNum accumulates thresholds across rows, already claimed ones included. With
                // successGuessNum values 5, 10 and 20, the rows need 5, 15 and 35 correct answers
                // in total.
                lastNum += idiomExtraRewardParams[i].successGuessNum

                val extraRewardItemLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.view_idiom_extra_reward, null)
                val tv_title1 = extraRewardItemLayout.findViewById<TextView>(R.id.tv_title1)
                val tv_gold_1 = extraRewardItemLayout.findViewById<TextView>(R.id.tv_gold_1)
                val tv_button1 = extraRewardItemLayout.findViewById<TextView>(R.id.tv_button1)
                val pb_motion_process1 =
                    extraRewardItemLayout.findViewById<ProgressBar>(R.id.pb_motion_process1)

                // Each row's reward is run through MoneyUtil.calculate with the user's balance and
                // rate, as in showSelectDialog.
                if (activity != null) {
                    tv_gold_1.text = "+${
                        MoneyUtil.calculate(
                            UserInfoManager.getUserInfo(activity).goldCoins,
                            UserInfoManager.getUserInfo(activity).goldRate,
                            idiomExtraRewardParams[i].rewardPoint.toLong()
                        )
                    }金币"

                }
                // The status character is compared as a string. "1" marks the row claimed, with a
                // full bar and gray button; any other character goes to the threshold check.
                if ("${data.idiomExtraRewardStatus[i]}" == "1") {//如果为1，表示这条奖励已经领取过了
                    tv_title1.text = "已完成"
                    tv_button1.text = "已领取"
                    pb_motion_process1.max = 10
                    pb_motion_process1.progress = 10
                    tv_button1.setTextColor(Color.parseColor("#C0B39F"))
                    tv_button1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                } else {//为0，表示没有领取过
                    if (activity != null) {
                        // With 12 correct and a cumulative threshold of 5, the row is claimable:
                        // the red button dismisses and runs onOK with the row index.
                        if (IdiomHelper.INSTANCE.getTodayCorrectNum(
                                activity,
                                UserInfoManager.getUserId(
                                    activity
                                )
                            ) >= lastNum
                        ) {//已完成
                            tv_title1.text = "已完成"
                            tv_button1.text = "领取"
                            tv_button1.setTextColor(Color.parseColor("#FF2212"))
                            tv_button1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_red)//可以领取点击
                            // onOK receives i, the position in idiomExtraRewardParams and in the
                            // status string.
                            ClickHelper.click(tv_button1) {
                                this.dismiss()
                                onOK(i)
                            }
                            pb_motion_process1.max = 10
                            pb_motion_process1.progress = 10
                        } else {//未完成,不可以领取点击
                            tv_button1.setTextColor(Color.parseColor("#C0B39F"))
                            tv_title1.text =
                                "再答对${(lastNum - IdiomHelper.INSTANCE.getTodayCorrectNum(activity, UserInfoManager.getUserId(
                                    activity)))}题"
                            tv_button1.text = "未完成"

                            tv_button1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                            // The bar spans only this row's own threshold. Continuing the example,
                            // 12 correct against 15 shows 再答对3题 and progress 10 - 3 = 7. Against
                            // 35, 20 - 23 is negative, so progress is clamped to 0.
                            pb_motion_process1.max = idiomExtraRewardParams[i].successGuessNum
                            pb_motion_process1.progress = if (idiomExtraRewardParams[i].successGuessNum -
                                (lastNum - IdiomHelper.INSTANCE.getTodayCorrectNum(activity, UserInfoManager.getUserId(activity))) < 0)
                                0 else
                                idiomExtraRewardParams[i].successGuessNum -
                                        (lastNum - IdiomHelper.INSTANCE.getTodayCorrectNum(activity, UserInfoManager.getUserId(activity)))
                        }
                    }

                }
                // Rows are appended in status-string order, so the list order is the reward tier
                // order.
                ll_content.addView(extraRewardItemLayout)
            }
            if (activity != null) {
                setContentView(view)
                setOnShowListener { onIdiomExtraRewardShown() }
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
        return activity
    }

    /**
     * 成语奖励弹窗显示回调
     */
    private fun Dialog.onIdiomExtraRewardShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    /**
     * 成语观看视频提示弹窗
     */
    fun showIdiomVideoNoticeDialog(
        activity: Activity?,
        onOK: () -> Unit = {},
        onCancel: () -> Unit = {}
    ): Activity? {
        // Uses the fixed prompt layout rather than a per-package one.
        Dialog(activity, R.style.RemoveRedDialog).apply {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_idiom_prompt, null)

            val iv_cancel = view.findViewById<ImageView>(R.id.iv_cancel)
            val iv_video = view.findViewById<ImageView>(R.id.iv_video)

            // Cancel runs onCancel and video runs onOK, each after dismissing.
            ClickHelper.click(iv_cancel) {
                this.dismiss()
                onCancel()
            }
            ClickHelper.click(iv_video) {
                //观看视频
                this.dismiss()
                onOK()
            }

            if (activity != null) {
                setContentView(view)
                setOnShowListener { onIdiomVideoNoticeShown() }
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
        return activity
    }

    /**
     *
     * describe 成语观看视频弹窗显示的回调
     */
    private fun Dialog.onIdiomVideoNoticeShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * describe:填写邀请码弹窗
     */
    fun showInviteCodeDialog(activity: Activity?, onOK: (Dialog, String) -> Unit): Activity? {
        // Uses a fixed invite-code layout.
        Dialog(activity, R.style.NewADDialogStyle).apply {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_write_invite_code, null)
            val et_code = view.findViewById<EditText>(R.id.et_code)
            val rl_submit = view.findViewById<RelativeLayout>(R.id.rl_submit)
            val iv_close = view.findViewById<ImageView>(R.id.iv_close)


            // Submit does not dismiss. onOK receives the dialog and the raw text, which may be
            // empty, so the caller validates and decides whether to close.
            ClickHelper.click(rl_submit) {//提交
                onOK(this, et_code.text.toString())
            }
            // Close dismisses without any callback.
            ClickHelper.click(iv_close) {
                this.dismiss()
            }

            if (activity != null) {
                setContentView(view)
                setOnShowListener { onInviteCodeShown() }
                // The back key can still close the dialog, again with no callback.
                setCanceledOnTouchOutside(false)
                show()
            }
        }
        return activity
    }

    /**
     * 邀请码弹窗显示的回调
     */
    private fun Dialog.onInviteCodeShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    /**
     * describe：显示幸运抽奖赚钱规则(Dialog形式)
     */
    fun showLuckRuleDialog(
        activity: Activity?
    ): Activity? {
        // Uses ADDialogStyle with a per-package layout; the only button dismisses.
        Dialog(activity, R.style.ADDialogStyle).apply {
            val layoutId = DialogLayoutEnum.getLuckRuleDialog(activity?.packageName)
            val view = LayoutInflater.from(activity)
                .inflate(layoutId, null)
            val buttonView = view.findViewById<TextView>(R.id.tv_button)

            ClickHelper.click(buttonView) {
                dismiss()
            }

            if (activity != null) {
                setContentView(view)
                setOnShowListener { onLuckRuleShown() }
                // Back key cancellation stays enabled, as in the home rules dialog.
                setCanceledOnTouchOutside(false)
                show()
            }
        }
        return activity
    }

    /**
     * 幸运抽奖赚钱规则弹窗显示时回调
     */
    private fun Dialog.onLuckRuleShown() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}
