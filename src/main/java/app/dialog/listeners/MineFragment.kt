/*
 * Shows the user's profile, coin and money balances, a seven-day sign-in strip, a double-gold
 * switch and reward-video dialogs, all filled from UserSession.instance.userInfo and the last
 * SignInInfo received. onCreateView inflates one root view and reuses it, and onViewCreated then
 * runs bindViews, refreshUserViews and bindListeners in that order, because the later two read
 * lateinit views that only bindViews assigns. EventBus events on the main thread trigger loadData,
 * refreshUserViews, fetchObveVioInfo or refreshSignIn. obveVioBean is the state shared between the
 * SignInInfo event and refreshSignIn, and it must be stored before the strip is drawn.
 */
package app.dialog.listeners

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseFragment
import de.hdodenhof.circleimageview.CircleImageView
import com.jalrarix.walke.view.weight.RunHalfViewGroup
import com.csxx.walker.R

import app.ads.AdManager
import app.ads.AdShowConfig
import app.ads.UserSession
import ads.mediation.CoinCalculator
import ads.mediation.TextViewUtils
import app.data.repository.RawApi
import app.image.ImageLoader
import app.sign.model.DoublePointDetail
import app.sign.model.EmptyRecordB
import app.sign.model.SignInInfo
import app.sign.model.UserInfoChangedEvent

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.UUID

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment() {

    /* --------------------------- 视图 --------------------------- */
    lateinit var sportLayout: RelativeLayout
    /**
     * Nullable, unlike the other views, so every access in this class goes through a safe call.
     */
    var earnWayImage: ImageView? = null
    lateinit var loginText: TextView
    lateinit var settingImage: ImageView
    lateinit var headImage: CircleImageView
    lateinit var notLoginLayout: LinearLayout
    lateinit var loginLayout: LinearLayout
    lateinit var userNameText: TextView
    lateinit var inviteCodeText: TextView
    lateinit var copyText: TextView
    lateinit var beforeTotalIncomeText: TextView
    lateinit var beforeJoinNumText: TextView
    lateinit var bannerImage: ImageView
    lateinit var feedbackLayout: RelativeLayout
    lateinit var switchButton: Switch
    lateinit var withdrawLayout: RelativeLayout
    lateinit var doubleGoldPanel: LinearLayout
    lateinit var doubleGoldLayout: RelativeLayout
    lateinit var signLayout: LinearLayout
    lateinit var totalSignDayText: TextView
    lateinit var signItem1: View
    lateinit var signItem2: View
    lateinit var signItem3: View
    lateinit var signItem4: View
    lateinit var signItem5: View
    lateinit var signItem6: View
    lateinit var signItem7: View
    /* --------------------------- 广告 --------------------------- */
    var adRequestId: String = UUID.randomUUID().toString()

    /**
     * Passed unchanged as the slot argument to AdManager.loadExpressAd in loadAd.
     */
    var adSlot = "2"
    var rootView: View? = null
    var lastRewardTime: Long = 0
    /**
     * Set after the first load in loadAd and cleared in onDestroyView, so each new view built on
     * the reused root gets one load.
     */
    var adLoaded = false   // 仅做内存级标记
    var switchOn = false
    var doublePointDetail: DoublePointDetail? = null

    /* --------------------------- 工具 --------------------------- */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Works only when ll_ad_content is non-null. The return inside the inline apply block leaves
     * loadAd itself, so hiding the container also skips setting adLoaded. With ads on, the first
     * call loads and shows the container, and every later call does nothing until adLoaded is
     * reset.
     */
    override fun loadAd() {
        ll_ad_content?.apply {
            if (!AdShowConfig.isShowAd()) {
                visibility = View.GONE
                return
            }

            if (!adLoaded) {
                AdManager.loadExpressAd(requireActivity(), adSlot, adRequestId, this, "")
                visibility = View.VISIBLE
            }
            adLoaded = true
        }
    }

    /**
     * Returns early until isFirst is true. onViewCreated sets isFirst after bindViews, so in the
     * shown paths the lateinit text views are assigned before they are written.
     */
    override fun loadData() {
        if (!isFirst) return
        // The pattern "#,###" groups digits in thousands, so a point value of 1234567 is shown as
        // "1,234,567".
        beforeTotalIncomeText.text = DecimalFormat("#,###").format(UserSession.instance.userInfo.point)
        beforeJoinNumText.text = UserSession.instance.userInfo.money.toString()
        switchButton.isChecked = UserSession.instance.userInfo.switchState == 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts for the fragment's whole lifetime, not its view's, and onDestroy
        // balances it with unregister.
        EventBus.getDefault().register(this)
    }

    /**
     * The view is inflated with a null parent only once, and the same instance is returned on
     * every later call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my, null)
        }
        val parent = rootView!!.parent
        // A View can have only one parent, so the reused root is detached from its previous
        // container first. Otherwise the framework's addView would throw IllegalStateException.
        if (parent != null) {
            (parent as ViewGroup).removeView(rootView)
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        //注销注册
        EventBus.getDefault().unregister(this)
        // This drops any pending StormDelayedTask post so a storm dialog is not shown after the
        // fragment is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Clearing the flag here lets loadAd request an ad again when the reused root is attached to a
     * new view lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adLoaded = false
    }

    /**
     * Reloads the balance texts and switch state whenever user info changes. loadData still skips
     * this before the first onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserInfoChangedEvent) {
        loadData()
    }

    /**
     * Redraws the profile and fetches the raw data again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: EmptyRecordB) {
        refreshUserViews()
        fetchObveVioInfo()
    }

    /* --------------------------- 生命周期 --------------------------- */

    override fun onResume() {
        // The profile and switch are redrawn from UserSession each time the fragment resumes. Any
        // exception from super.onResume or the redraw is discarded.
        try {
            super.onResume()
            refreshUserViews()
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: refreshUserViews and bindListeners touch lateinit views that bindViews
        // assigns, and reading one earlier throws UninitializedPropertyAccessException.
        bindViews()
        refreshUserViews()
        bindListeners()

        // Fetches data when dataLoaded is false. Otherwise only the cached balances from
        // UserSession are written back into the texts.
        if (!dataLoaded) {
            fetchObveVioInfo()
        } else {
            beforeTotalIncomeText.text =
                DecimalFormat("#,###").format(UserSession.instance.userInfo.point)
            beforeJoinNumText.text = UserSession.instance.userInfo.money.toString()
        }
        isFirst = true
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The ad is reloaded only when state is being restored. A fresh view with no saved state
        // does not load it here.
        if (savedInstanceState != null) {
            loadAd()
        }
    }


    var refreshing = false

    /**
     * Shows or hides the double-gold views and the earn-way icon according to AdShowConfig. It
     * then draws either the logged-out or the logged-in layout from userInfo. The withdraw and
     * head listeners are installed again on each call.
     */
    fun refreshUserViews() {
        if (AdShowConfig.isShowAd()) {
            doubleGoldLayout.visibility = View.VISIBLE
            doubleGoldPanel.visibility = View.VISIBLE
            earnWayImage?.visibility = View.VISIBLE
        } else {
            doubleGoldLayout.visibility = View.GONE
            doubleGoldPanel.visibility = View.GONE
            earnWayImage?.visibility = View.GONE
        }
        withdrawLayout.setOnClickListener(OpenWithdrawClickListener(this@MineFragment))

        // A loginState of 0 selects the logged-out layout, and any other value selects the
        // logged-in one.
        if (UserSession.instance.userInfo.loginState == 0) {
            headImage.setImageResource(R.drawable.icon_my_default_head)
            loginLayout.visibility = View.GONE
            notLoginLayout.visibility = View.VISIBLE
        } else {
            if (TextUtils.isEmpty(UserSession.instance.userInfo.headUrl)) {
                headImage.setImageResource(R.drawable.icon_my_default_head)
            } else {
                // The image loader is skipped once the fragment is detached, since context!! would
                // then be null.
                if (!isDetached) {
                    ImageLoader.with(context!!)
                        .load(UserSession.instance.userInfo.headUrl)
                        .into(headImage)
                }
            }
            loginLayout.visibility = View.VISIBLE
            notLoginLayout.visibility = View.GONE
            // A null nickname or invite code is shown as an empty string, so the invite line reads
            // just the prefix.
            userNameText.text = UserSession.instance.userInfo.nickname ?: ""
            inviteCodeText.text = "邀请码：" + (UserSession.instance.userInfo.inviteCode ?: "")

        }
        headImage.setOnClickListener(OpenPersonalClickListener(this@MineFragment))
        // onViewCreated runs this before bindListeners, so DoubleModeCheckListener is not yet
        // attached then. On later calls, and in loadData, CompoundButton.setChecked invokes that
        // listener whenever the value actually changes, just as a user toggle would.
        switchButton.isChecked = UserSession.instance.userInfo.switchState == 1

        refreshing = false
    }

    /**
     * Builds a dialog with four fixed explanation texts. In each text, Html.fromHtml colors only
     * the bracketed heading. Touching outside does not close it, and tv_button is the only view
     * given a listener.
     */
    fun showEarnWayDialog() {
            val dialog: Dialog = Dialog(context!!, R.style.NewADDialogStyle)
            val view: View = LayoutInflater.from(context!!).inflate(R.layout.dialog_earn_way, null)
            val tvButton = view.findViewById<TextView>(R.id.tv_button)
            val textView1 = view.findViewById<TextView>(R.id.tv_earn_way1)
            val textView2 = view.findViewById<TextView>(R.id.tv_earn_way2)
            val textView3 = view.findViewById<TextView>(R.id.tv_earn_way3)
            val textView4 = view.findViewById<TextView>(R.id.tv_earn_way4)


            textView1.text = Html.fromHtml("<font color='#333333'>【走路赚钱】</font>用户每天运动产生的步数可以兑换金币，金币可以在APP中提现，10000金币=1元现金。当日步数每天24:00清零，当日不兑换则失效。每日登陆频率越高，步数统计更准确。")
            textView2.text = Html.fromHtml("<font color='#333333'>【做任务赚钱】</font>参加APP内的任务、活动，观看趣味视频，每天可获得大量金币奖励，玩得越多，赚得越多。")
            textView3.text = Html.fromHtml("<font color='#333333'>【邀请好友赚钱】</font>邀请新用户成功提现，并在赚金币页面填写邀请人的邀请码，邀请人即可获得大额现金奖励。")
            textView4.text = Html.fromHtml("<font color='#333333'>【幸运奖励】</font>每天会根据用户使用APP内功能的频次和时长，产生额外奖励，使用频繁的用户将有更大机率在抽奖中获得手机、现金奖励。")
            tvButton.setOnClickListener(DismissClickListener3(dialog))
            dialog.setContentView(view)
            dialog.setOnShowListener(EarnWayShowListener(dialog))
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
    }

    /**
     * Shows the two-button row and hides the single tv_now_open button. With setCancelable(false),
     * neither the back key nor an outside touch closes the dialog, so only the three listeners can
     * end it.
     */
    fun showDoubleGoldDialog() {
            val dialog: Dialog = Dialog(context!!, R.style.NewADDialogStyle)
            val view: View = LayoutInflater.from(context!!).inflate(R.layout.dialog_double_gold, null)
            val tvNowOpen = view.findViewById<TextView>(R.id.tv_now_open)
            val llTwoButton = view.findViewById<LinearLayout>(R.id.ll_twoButton)

            val textView1 = view.findViewById<TextView>(R.id.tv_close_task)
            val textView2 = view.findViewById<TextView>(R.id.tv_continue_open)


            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            llTwoButton.visibility = View.VISIBLE
            tvNowOpen.visibility = View.GONE
            textView1.setOnClickListener(CloseDoubleModeDialogListener(dialog))
            ivClose.setOnClickListener(ConfirmCheckClickListener(this@MineFragment, dialog))
            textView2.setOnClickListener(EnableDoubleModeDialogListener(this@MineFragment, dialog))
            dialog.setContentView(view)
            dialog.setOnShowListener(FullScreenDialogListener(dialog))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
    }


    /**
     * A fresh UUID is stored in adVideoRewardRequestId before the load, and that same value is
     * passed to loadRewardAd.
     */
    fun requestRewardVideo() {
        val randomUUID = UUID.randomUUID().toString()
        this.adVideoRewardRequestId = randomUUID


        AdManager.loadRewardAd(
            videoRewardAdId.toString(),
            this.adVideoRewardRequestId,
            activity!!,
            VideoRewardListener(this@MineFragment),
            ""
        )
    }

    /**
     * Holds one amount per sign-in item. refreshSignIn indexes it with the signViews index, so
     * signViews must never hold more than seven views.
     */
    var signRewardAmounts = arrayOf(666, 888, 1888, 2888, 3888, 5888, 8888)
    var signViews = ArrayList<View>()
    var cashClaimed = false // 现金奖励是否已领取

    /**
     * Draws the seven sign-in items from obveVioBean.continuityDays. Items before today show as
     * done, today's item shows either a cash prompt or done, and later items show their amounts.
     * It returns early without a context, and it force-unwraps obveVioBean, so a SignInInfo must
     * have arrived first.
     */
    fun refreshSignIn() {
        if (context == null) return

        signLayout.visibility = View.VISIBLE
        totalSignDayText.text =
            Html.fromHtml("已连续签到<font color='#20cf89'>${obveVioBean?.continuityDays}</font>天")

        // For continuityDays = 3, signedIndex is 2: items 0 and 1 are done, item 2 is today, and
        // items 3 to 6 are future. For continuityDays = 0, signedIndex is -1, and every item takes
        // the future branch.
        val signedIndex = obveVioBean!!.continuityDays - 1

        for (index in signViews.indices) {
            val itemView = signViews[index]
            val tv_suspension = itemView.findViewById<TextView>(R.id.tv_suspension)
            val ivureIcon = itemView.findViewById<ImageView>(R.id.iv_seize_gold_icon)
            val tvureNum = itemView.findViewById<TextView>(R.id.tv_seize_gold_num)
            val tvureDesc = itemView.findViewById<TextView>(R.id.tv_seize_gold_des)

            TextViewUtils.startFloatAnimation(tv_suspension)

            // The shown number is computed by CoinCalculator from the user's current points and
            // that day's amount.
            tvureNum.text = CoinCalculator.calculate(
                UserSession.instance.userInfo.point.toLong(),
                0,
                signRewardAmounts[index].toLong()
            ).toString()

            tv_suspension.setText("最高8元")

            //已完成
            if (index < signedIndex) {
                tvureNum.visibility = View.GONE
                ivureIcon.setImageResource(R.drawable.icon_storm_gold_gray)
                tv_suspension.visibility = View.INVISIBLE
                tvureDesc.text = "已完成"
                tvureDesc.setTextColor(resources.getColor(R.color.c999999))
            } else if (index == signedIndex) { // 当天
                // The cash prompt needs both an unclaimed reward and ads enabled. Failing either,
                // today is drawn exactly like a completed day.
                if (!cashClaimed && AdShowConfig.isShowAd()) { // 现金奖励未领取
                    tvureNum.visibility = View.GONE
                    // Only the last item, index 6, uses the red-wall icon instead of the video
                    // icon.
                    if (index == signRewardAmounts.size - 1) {
                        ivureIcon.setImageResource(R.drawable.icon_sign_red_wall)
                    } else {
                        ivureIcon.setImageResource(R.drawable.icon_sign_video)
                    }
                    tv_suspension.visibility = View.VISIBLE
                    tvureDesc.text = "领现金"
                    tvureDesc.setTextColor(resources.getColor(R.color.c333333))
                } else {
                    // 已领取或未开启广告时显示为已完成
                    tvureNum.visibility = View.GONE
                    ivureIcon.setImageResource(R.drawable.icon_storm_gold_gray)
                    tv_suspension.visibility = View.INVISIBLE
                    tvureDesc.text = "已完成"
                    tvureDesc.setTextColor(resources.getColor(R.color.c999999))
                }
            } else { // 未来的天数
                // The last future day hides its number and shows the red-wall icon, while the
                // other future days show their computed number.
                if (index == signRewardAmounts.size - 1) {
                    tvureNum.visibility = View.GONE
                    ivureIcon.setImageResource(R.drawable.icon_sign_red_wall)
                } else {
                    tvureNum.visibility = View.VISIBLE
                    ivureIcon.setImageResource(R.drawable.icon_storm_gold_light)
                }
                tv_suspension.visibility = View.INVISIBLE
                // The day's amount replaces "最高8元" here, but the view stays invisible for future
                // days.
                tv_suspension.text = signRewardAmounts[index].toString()
                // The label is 1-based, so index 3 reads "4天".
                tvureDesc.text = "${(index + 1)}天"
                tvureDesc.setTextColor(resources.getColor(R.color.c333333))
            }
        }
    }


    /**
     * Sends an empty parameter map. Results go to a GoldCountAction holding this fragment, and
     * errors go to SilentErrorAction.instance.
     */
    fun fetchObveVioInfo() {
        val hashMap = HashMap<String, Int>()
        RawApi.instance.fetchRawData(hashMap)
            .subscribe(GoldCountAction(this@MineFragment), SilentErrorAction.instance)
    }

    /**
     * Stays null until the first SignInInfo event arrives. refreshSignIn dereferences it with !!.
     */
    var obveVioBean: SignInInfo? = null


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(obveVioBean: SignInInfo) {
        // The bean is stored before refreshSignIn runs because refreshSignIn reads it through
        // obveVioBean.
        this.obveVioBean = obveVioBean
        refreshSignIn()
    }

    var dataLoaded = false

    /* --------------------------- 初始化 --------------------------- */
    fun bindViews() {
        // rootView!! requires that onCreateView has already run.
        sportLayout = rootView!!.findViewById(R.id.rl_sport)
        earnWayImage = rootView!!.findViewById(R.id.iv_earn_waay)
        loginText = rootView!!.findViewById(R.id.tv_login)
        settingImage = rootView!!.findViewById(R.id.iv_setting)
        headImage = rootView!!.findViewById(R.id.iv_head)
        notLoginLayout = rootView!!.findViewById(R.id.ll_not_login)
        loginLayout = rootView!!.findViewById(R.id.ll_login)
        userNameText = rootView!!.findViewById(R.id.tv_user_name)
        inviteCodeText = rootView!!.findViewById(R.id.tv_invite_code)
        copyText = rootView!!.findViewById(R.id.tv_copy)
        beforeTotalIncomeText = rootView!!.findViewById(R.id.tv_before_total_income)
        beforeJoinNumText = rootView!!.findViewById(R.id.tv_before_join_num)
        bannerImage = rootView!!.findViewById(R.id.iv_banner)
        feedbackLayout = rootView!!.findViewById(R.id.rl_fankui)
        switchButton = rootView!!.findViewById(R.id.switch_button)

        // The ad container is assigned here, so loadAd finds it null until bindViews has run.
        ll_ad_content = rootView!!.findViewById(R.id.ll_ad_content)
        withdrawLayout = rootView!!.findViewById(R.id.ll_withdraw)
        doubleGoldPanel = rootView!!.findViewById(R.id.ll)
        doubleGoldLayout = rootView!!.findViewById(R.id.rl_double_gold)

        rootView?.let {
            signLayout = it.findViewById(R.id.ll_sign)
            totalSignDayText = it.findViewById<TextView>(R.id.tv_total_sign_day)

            signItem1 = it.findViewById(R.id.sign_item1)
            signItem2 = it.findViewById(R.id.sign_item2)
            signItem3 = it.findViewById(R.id.sign_item3)
            signItem4 = it.findViewById(R.id.sign_item4)
            signItem5 = it.findViewById(R.id.sign_item5)
            signItem6 = it.findViewById(R.id.sign_item6)
            signItem7 = it.findViewById(R.id.sign_item7)
            // bindViews runs on every onViewCreated over the same reused root. Without clearing,
            // the list would grow by seven each time, and refreshSignIn would then index
            // signRewardAmounts past its last entry, index 6.
            signViews.clear()
            signViews.add(signItem1)
            signViews.add(signItem2)
            signViews.add(signItem3)
            signViews.add(signItem4)
            signViews.add(signItem5)
            signViews.add(signItem6)
            signViews.add(signItem7)
        }
    }


    fun bindListeners() {
        sportLayout.setOnClickListener(SportRecordClickListener(this@MineFragment))
        earnWayImage?.setOnClickListener(PrimaryClickListener(this@MineFragment))
        loginText.setOnClickListener(LoginClickListener(this@MineFragment))
        // The switch gets both a touch listener and a checked-change listener. Programmatic
        // setChecked calls reach only the second.
        switchButton.setOnTouchListener(FragmentTouchListener(this@MineFragment))
        switchButton.setOnCheckedChangeListener(DoubleModeCheckListener(this@MineFragment))
        settingImage.setOnClickListener(OpenSettingsClickListener(this@MineFragment))
        copyText.setOnClickListener(CopyInviteCodeListener(this@MineFragment))
        notLoginLayout.setOnClickListener(ChooseLoginClickListener(this@MineFragment))
        loginLayout.setOnClickListener(PersonalCenterClickListener(this@MineFragment))
        feedbackLayout.setOnClickListener(FeedbackClickListener(this@MineFragment))
        bannerImage.setOnClickListener(ShareClickListener(this@MineFragment))
        for (index in this.signViews.indices) {
            // Each item's listener is given its own index, matching the order in which bindViews
            // filled signViews.
            this.signViews[index].setOnClickListener(MotionDayClickListener(this@MineFragment, index))
        }
    }

    /**
     * Returns true once the clip is set. Any exception returns false instead, including a null
     * MyApplication.appContext from the !!.
     */
    fun copyToClipboard(text: String?): Boolean {
        return try {
            val clipboard = (MyApplication.appContext!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            val clip = ClipData.newPlainText("Label", text)
            clipboard.setPrimaryClip(clip)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Works like requestRewardVideo, but its listener wraps the caller's rewardAdCallback. Each
     * call overwrites adVideoRewardRequestId with a new UUID.
     */
    fun playRewardVideo(rewardAdCallback: ObveVioFragment.RewardAdCallback) {
        val uuid = UUID.randomUUID().toString()
        adVideoRewardRequestId = uuid
        AdManager.loadRewardAd(
            videoRewardAdId.toString(),
            adVideoRewardRequestId,
            activity!!,
            VideoAdListener2(
                this@MineFragment, rewardAdCallback
            ),
            ""
        )
    }

    /**
     * Holds only the most recent dialog built by showStormDialog, so dismissDialog closes that
     * one.
     */
    var stormDialog: Dialog? = null

    /** Closes the storm dialog once its doubled reward has been paid. */
    fun dismissDialog() {
        stormDialog?.dismiss()
    }

    /**
     * Builds the reward dialog from doublePointDetail and starts a countdown before the dialog is
     * shown. The double-reward button, the close icon and the timer task all share the same
     * counter, Timer and dialog. Showing is deferred through mainHandler.
     */
    fun showStormDialog(
        doublePointDetail: DoublePointDetail, pointDouble: Boolean,
        rewardAdCallback: ObveVioFragment.RewardAdCallback
    ) {
        // Nothing is built, stored or posted when the fragment has no activity.
        val weakReference = activity
        if (weakReference != null) {
            val activity = weakReference
            val dialog = Dialog(activity, R.style.ADDialogStyle)
            stormDialog = dialog
            val itemView = LayoutInflater.from(activity).inflate(R.layout.dialog_storm_success, null)
            val ivGift = itemView.findViewById<ImageView>(R.id.iv_gift)
            val ivX2 = itemView.findViewById<ImageView>(R.id.iv_x2)
            val tvGiftDes = itemView.findViewById<TextView>(R.id.tv_gift_des)
            val tvButton = itemView.findViewById<TextView>(R.id.tv_button)
            val tvMyGold = itemView.findViewById<TextView>(R.id.tv_my_gold)
            val tvCountdown = itemView.findViewById<TextView>(R.id.tv_countdownNum)
            val ivClose = itemView.findViewById<ImageView>(R.id.iv_close)

            fl_ad_content = itemView.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)

            val ivLight = itemView.findViewById<View>(R.id.iv_light)
            TextViewUtils.startRotateAnimation(ivLight)

            // Ref cells are used so that TaskProgressTimerTask and the close and button listeners
            // hold the same mutable counter and Timer instance. The counter starts at 4.
            val timerTask = Ref.IntRef()
            timerTask.element = 4
            val refTime = Ref.ObjectRef<Timer>()
            refTime.element = Timer()

            val timerShowTask = run {
                val refValue = timerTask
                val refCountdown = tvCountdown
                val doublePointDetail2 = doublePointDetail
                val refButton = tvButton
                val refTime2 = refTime
                TaskProgressTimerTask(this, refValue, refCountdown, doublePointDetail2, refButton, ivClose, refTime2)
            }

            // The first run is immediate, then the task repeats every 1000 ms on the Timer's own
            // background thread, not the main thread.
            refTime.element.schedule(timerShowTask, 0, 1000)
            val timerRef = refTime
            val countdownTask = timerShowTask
            val refDialog = dialog
            // The close listener gets the same task, timer and dialog as the button, plus
            // pointDouble.
            ivClose.setOnClickListener(PopupCloseClickListener(this, countdownTask, timerRef, refDialog, pointDouble))

            ivGift.setImageResource(R.drawable.icon_big_gold)
            tvGiftDes.text =
                Html.fromHtml("恭喜获得<font color='#FFED54'>" + doublePointDetail.receivePoint + "</font>金币")

            val buttonView = tvButton
            buttonView.setOnClickListener(
                VideoRewardClickListener2(
                    this,
                    doublePointDetail,
                    countdownTask,
                    timerRef,
                    refDialog,
                    rewardAdCallback,
                    pointDouble
                )
            )


            // Doubling is offered only when accessDoublePoint is 1 and ads are enabled. Otherwise
            // the button is gray and unclickable and reads "开心收下".
            if (doublePointDetail.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
                buttonView.text = "奖励翻倍"
                ivX2.visibility = View.VISIBLE
                TextViewUtils.startScaleAnimation(buttonView)
                buttonView.setBackgroundResource(R.drawable.bg_luck_rule_button)
            } else {
                buttonView.setBackgroundResource(R.drawable.bg_round_gray_20)
                // This has to follow setOnClickListener, because setting a click listener makes a
                // view clickable again.
                buttonView.isClickable = false
                buttonView.text = "开心收下"
                ivX2.visibility = View.GONE
            }

            val runCountdown = tvMyGold
            // For example, point 12000 and money 1.2 display "12000≈1.2元".
            runCountdown.text = doublePointDetail.point.toString() + "≈" + doublePointDetail.money + "元"



            val toResTimer = tvCountdown
            // The countdown text starts at "3", while the shared counter starts at 4.
            toResTimer.text = "3"


            //加载弹窗广告
            if (AdShowConfig.isShowAd()) {
                // A new UUID is generated for each popup ad request, and the ad fills
                // fl_ad_content inside this dialog.
                AdManager.loadExpressAd(
                    requireActivity(),
                    popFeedAdId.toString(),
                    UUID.randomUUID().toString(),
                    fl_ad_content,
                    ""
                )
            } else {
                fl_ad_content.visibility = View.GONE
            }

            dialog.setOnDismissListener(TextViewDismissListener(buttonView))
            dialog.setContentView(itemView)
            dialog.setOnShowListener(FullScreenDialogShowListener(dialog))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // The dialog is handed to StormDelayedTask 150 ms later on the main looper instead of
            // being shown here, and the Timer has already started by then.
            mainHandler.postDelayed(StormDelayedTask(this, dialog), 150)

        }
    }


}
