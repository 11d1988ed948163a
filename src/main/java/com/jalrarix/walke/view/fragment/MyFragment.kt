/*
 * Builds a profile tab that shows login state, avatar, nickname, invite code, income and join
 * counts from UserInfoManager, a seven-day sign-in strip and a feed ad slot. The root view is
 * inflated once and reused. onViewCreated creates the presenter and then runs initViews,
 * refreshUserInfo and initListeners in that order, and onResume repeats that trio when the stored
 * user id differs from lastUserId. When the fragment becomes visible for a new token, the
 * presenter loads earn data and posts it as a sticky InitEarnPageEvent, which onEventMainThread
 * stores before redrawing the sign strip.
 */
package com.jalrarix.walke.view.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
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

import com.bumptech.glide.Glide
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.jallenia.enums.ApplicationEnum
import com.jallenia.presenter.MyFragmentPresenter
import com.jallenia.util.DialogHelper
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseFragment
import com.jalrarix.walke.view.activity.ChooseLoginActivity
import com.jalrarix.walke.view.activity.FeedBackActivity
import com.jalrarix.walke.view.activity.MainActivity
import com.jalrarix.walke.view.activity.PersonalActivity
import com.jalrarix.walke.view.activity.SettingActivity
import com.jalrarix.walke.view.activity.WithDrawActivity
import com.jalrarix.walke.view.weight.CircleImageView
import com.csxx.walker.R

import core.common.ad.listener.FeedAdCallback
import com.jalrarix.walke.model.bean.ObveVioBean as EarnGoldBean
import core.common.data.bean.InitEarnPageEvent
import core.common.data.bean.ShareBean
import app.ads.AdShowConfig as AdPool
import app.ads.UserSession as UserInfoManager
import app.ads.AdContainerHelper
import lib.core.util.ClickHelper
import ads.mediation.CoinCalculator as MoneyUtil
import ads.mediation.ToastUtil
import ads.mediation.TextViewUtils as ViewUtil
import core.common.ad.AdPolicy
import app.ads.LoginManager
import core.social.share.helper.ShareHelper

import java.text.DecimalFormat
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : BaseFragment() {


    private var earnWaayIcon: ImageView? = null//获赚攻略

    /**
     * Set once a feed ad request has started. Together with lastAdTime it throttles loadAd, and it
     * is cleared when the view is destroyed or the visible token changes.
     */
    private var adLoaded = false

    /**
     * Guards setUserVisibleHint, which can run before onViewCreated has assigned the lateinit
     * views and the presenter.
     */
    private var viewCreated = false

    /**
     * Assigned in onViewCreated. setUserVisibleHint and the sign click handler both call it, so
     * they must not run before that point.
     */
    lateinit var presenter: MyFragmentPresenter

    /**
     * Wall-clock milliseconds of the last ad load or refresh, compared against a 30 second window
     * in loadAd.
     */
    private var lastAdTime = 0L

    /**
     * Kept across view recreation, so the lateinit view fields keep pointing at the same
     * hierarchy.
     */
    private var rootView: View? = null

    //登录布局
    private lateinit var tvLogin: TextView
    private lateinit var settingButton: ImageView
    private lateinit var avatarView: CircleImageView

    private lateinit var notLoginLayout: LinearLayout
    private lateinit var loginLayout: LinearLayout
    private lateinit var tvUserName: TextView
    private lateinit var tvInviteCode: TextView
    private lateinit var tvCopy: TextView
    private lateinit var tvBeforeTotalIncome: TextView
    private lateinit var tvBeforeJoinNum: TextView//昨日参与
    private lateinit var ivBanner: ImageView//邀请好友
    private lateinit var rlFankui: RelativeLayout
    private lateinit var rlSport: RelativeLayout
    private lateinit var switchButton: Switch
    private lateinit var rlDoubleGold: RelativeLayout
    private lateinit var rlWithdraw: RelativeLayout
    private lateinit var llMain: LinearLayout
    private lateinit var llSign: LinearLayout//签到
    private lateinit var tvTotalSignDay: TextView
    private lateinit var signItem1: View
    private lateinit var signItem2: View
    private lateinit var signItem3: View
    private lateinit var signItem4: View
    private lateinit var signItem5: View
    private lateinit var signItem6: View
    private lateinit var signItem7: View
    private var obveVioBean: EarnGoldBean? = null
    /**
     * Holds signItem1 to signItem7 in order. Index i lines up with rewardValues[i], so both must
     * keep seven entries.
     */
    private val signViews = ArrayList<View>()

    /**
     * Per-day values passed to MoneyUtil.calculate and shown for future days. The last day's slot
     * shows the red-wall icon instead of a number.
     */
    private val rewardValues = arrayOf(666, 888, 1888, 2888, 3888, 5888, 8888)


    /**
     * Returns true once the clip is set and false if any step throws, including a null application
     * context hitting the !! check.
     */
    private fun copyToClipboard(text: String): Boolean {
        var result = false
        try {
            val clip = ClipData.newPlainText("Label", text)
            val cmb = MyApplication.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(clip)
            result = true
        } catch (e: Exception) {
            result = false
        }

        return result

    }

    /**
     * Needs rootView from onCreateView. It runs again from onResume when the user id changes,
     * rebinding every field to the same cached hierarchy.
     */
    fun initViews() {

        rlSport = rootView!!.findViewById(R.id.rl_sport)
        earnWaayIcon = rootView!!.findViewById(R.id.iv_earn_waay)
        tvLogin = rootView!!.findViewById(R.id.tv_login)
        settingButton = rootView!!.findViewById(R.id.iv_setting)
        avatarView = rootView!!.findViewById(R.id.iv_head)
        notLoginLayout = rootView!!.findViewById(R.id.ll_not_login)
        loginLayout = rootView!!.findViewById(R.id.ll_login)
        tvUserName = rootView!!.findViewById(R.id.tv_user_name)
        tvInviteCode = rootView!!.findViewById(R.id.tv_invite_code)
        tvCopy = rootView!!.findViewById(R.id.tv_copy)
        tvBeforeTotalIncome = rootView!!.findViewById(R.id.tv_before_total_income)
        tvBeforeJoinNum = rootView!!.findViewById(R.id.tv_before_join_num)
        ivBanner = rootView!!.findViewById(R.id.iv_banner)
        rlFankui = rootView!!.findViewById(R.id.rl_fankui)
        switchButton = rootView!!.findViewById(R.id.switch_button)
        ll_ad_content = rootView!!.findViewById(R.id.ll_ad_content)
        rlWithdraw = rootView!!.findViewById(R.id.ll_withdraw)
        llMain = rootView!!.findViewById(R.id.ll)
        rlDoubleGold = rootView!!.findViewById(R.id.rl_double_gold)
        rootView?.let {
            llSign = it.findViewById(R.id.ll_sign)
            tvTotalSignDay = it.findViewById(R.id.tv_total_sign_day)
            signItem1 = it.findViewById(R.id.sign_item1)
            signItem2 = it.findViewById(R.id.sign_item2)
            signItem3 = it.findViewById(R.id.sign_item3)
            signItem4 = it.findViewById(R.id.sign_item4)
            signItem5 = it.findViewById(R.id.sign_item5)
            signItem6 = it.findViewById(R.id.sign_item6)
            signItem7 = it.findViewById(R.id.sign_item7)

            // Clearing matters because initViews can run more than once. Without it a second call
            // would leave fourteen entries, and updateSignUi would read rewardValues[7] and throw.
            signViews.clear()
            signViews.add(signItem1)
            signViews.add(signItem2)
            signViews.add(signItem3)
            signViews.add(signItem4)
            signViews.add(signItem5)
            signViews.add(signItem6)
            signViews.add(signItem7)
        }

        // Both views are hidden here on every call, so nothing else in this class can bring them
        // back.
        switchButton.visibility = View.GONE
        rlSport.visibility = View.GONE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Returns the cached root instead of re-inflating, so view state and bound fields survive the
     * fragment's view being destroyed and recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == rootView) {
            // Inflated with no parent, so layout params from the container are not applied to the
            // root.
            rootView = inflater.inflate(R.layout.fragment_my, null)
        }
        val parent = rootView!!.parent
        // A view can have only one parent. Detaching the cached root from its old container
        // prevents an IllegalStateException when the fragment attaches it again.
        if (null != parent) (parent as ViewGroup).removeView(rootView)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adLoaded = false
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Because the event is posted sticky,
     * the latest one is also delivered when this subscriber registers after the post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(initEarnPageEvent: InitEarnPageEvent) {
        this.obveVioBean = initEarnPageEvent.obveVioBean
        updateSignUi()
    }

    private var lastUserId = ""

    /**
     * Rebuilds views, data and listeners only when the signed-in user id has changed since onStop,
     * onViewCreated or the previous resume, for example after logging in elsewhere.
     */
    override fun onResume() {
        super.onResume()
        if (UserInfoManager.getUserId(MyApplication.context!!) != lastUserId) {
            initViews()
            refreshUserInfo()
            initListeners()
        }
        lastUserId = UserInfoManager.getUserId(MyApplication.context!!)
    }

    /**
     * Records the user id on leaving, so a login or logout done in another activity is detected on
     * the next onResume.
     */
    override fun onStop() {
        super.onStop()

        lastUserId = UserInfoManager.getUserId(MyApplication.context!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = MyFragmentPresenter(MyApplication.context!!)
        initViews()
        refreshUserInfo()
        initListeners()
        viewCreated = true
        lastUserId = UserInfoManager.getUserId(MyApplication.context!!)

    }

    /**
     * Click handlers open login, settings, personal, feedback and withdraw screens, copy the
     * invite code, share an invite link and route the avatar by login state.
     */
    fun initListeners() {
        earnWaayIcon?.let { ClickHelper.setClick(it) { DialogHelper.showHomeRuleDialog(requireActivity()) } }
        ClickHelper.setClick(tvLogin) {
            //登录页
            val intent = Intent(activity, ChooseLoginActivity::class.java)
            startActivity(intent)
        }
        ClickHelper.setClick(settingButton) {
            //设置页
            val intent = Intent(activity, SettingActivity::class.java)
            startActivity(intent)
        }
        ClickHelper.setClick(tvCopy) {
            val code = UserInfoManager.getUserInfo(MyApplication.context!!).inviteCode
            copyToClipboard(code)
            ToastUtil.show(MyApplication.context!!, "复制成功")
        }
        // Uses a plain listener rather than ClickHelper, so this layout does not go through
        // ClickHelper's handling.
        notLoginLayout.setOnClickListener { startActivity(Intent(context, ChooseLoginActivity::class.java)) }
        ClickHelper.setClick(loginLayout) {
            //个人中心页
            val intent = Intent(activity, PersonalActivity::class.java)
            startActivity(intent)
        }
        ClickHelper.setClick(rlFankui) {
            val intent = Intent(activity, FeedBackActivity::class.java)
            startActivity(intent)
        }
        ClickHelper.setClick(rlWithdraw) {
            val intent = Intent(activity, WithDrawActivity::class.java)
            startActivity(intent)
        }
        ClickHelper.setClick(ivBanner) {
            val shareHelper = ShareHelper()
            val shareBean = ShareBean()
            shareBean.title = "每天走几步就能挣钱，健康收益两不误"
            shareBean.content = "我在" + ApplicationEnum.getAppName(MyApplication.context!!.packageName) + "App每天挣几十，你也一起来赚零花钱吧!"
            shareBean.url = ApplicationEnum.getShareUrl(MyApplication.context!!.packageName)
            shareHelper.share(false, shareBean)

        }

        // A loginState of 0 is treated as logged out and opens the login chooser. Any other value
        // opens the personal page.
        ClickHelper.setClick(avatarView) {
            if (UserInfoManager.getUserInfo(MyApplication.context!!).loginState == 0) {
                val intent = Intent(context, ChooseLoginActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(context, PersonalActivity::class.java)
                startActivity(intent)
            }
        }

    }


    /**
     * Shows the ad-dependent sections only when ads are enabled. It then fills the profile from
     * UserInfoManager and ends by redrawing the sign strip, which returns early until earn data
     * arrives.
     */
    @SuppressLint("SetTextI18n")
    fun refreshUserInfo() {

        if (AdPool.isAdEnabled(MyApplication.context!!)) {//广告是否开启
            rlDoubleGold.visibility = View.VISIBLE
            llMain.visibility = View.VISIBLE

        } else {
            rlDoubleGold.visibility = View.GONE
            llMain.visibility = View.GONE
        }
        if (UserInfoManager.getUserInfo(MyApplication.context!!).loginState == 0) {
            avatarView.setImageResource(R.drawable.icon_my_default_head)
            loginLayout.visibility = View.GONE
            notLoginLayout.visibility = View.VISIBLE
        } else {
            if (TextUtils.isEmpty(UserInfoManager.getUserInfo(MyApplication.context!!).avatar)) {
                avatarView.setImageResource(R.drawable.icon_my_default_head)
            } else {
                // Glide is skipped once the fragment is detached, because requireContext would
                // throw there.
                if (!isDetached) {
                    Glide.with(requireContext()).load(UserInfoManager.getUserInfo(MyApplication.context!!).avatar).into(avatarView)
                }
            }
            loginLayout.visibility = View.VISIBLE
            notLoginLayout.visibility = View.GONE
            tvUserName.text = UserInfoManager.getUserInfo(MyApplication.context!!).nickname ?: ""
            val inviteCode = UserInfoManager.getUserInfo(MyApplication.context!!).inviteCode ?: ""
            tvInviteCode.text = "邀请码：$inviteCode"
        }

        // Groups thousands, so a totalIncome of 1234567 is shown as 1,234,567 in the default
        // locale.
        val decimalFormat = DecimalFormat("#,###")
        tvBeforeTotalIncome.text = decimalFormat.format(UserInfoManager.getUserInfo(MyApplication.context!!).totalIncome)

        tvBeforeJoinNum.text = UserInfoManager.getUserInfo(MyApplication.context!!).joinNum.toString()

        // Only a switchState of exactly 1 checks the switch, although initViews keeps it hidden.
        switchButton.isChecked = UserInfoManager.getUserInfo(MyApplication.context!!).switchState == 1

        updateSignUi()
    }

    /**
     * Runs only when ads are enabled, the fragment is added and the ad container exists. It casts
     * the host to MainActivity, so it must be hosted there.
     */
    private fun loadAd() {
        if (!AdPool.isAdEnabled(MyApplication.context!!)) {
            return
        }
        if (adLoaded) {
            // Example: an ad loaded at 10,000 ms and a retry at 25,000 ms gives 15,000 < 30,000,
            // so it returns. A retry at 45,000 ms passes, stamps lastAdTime and loads again.
            if (System.currentTimeMillis() - lastAdTime < 30 * 1000) {
                return
            } else {
                lastAdTime = System.currentTimeMillis()
            }
        }
        // adLoaded is set before the request, so a later call within 30 seconds of lastAdTime is
        // throttled even while this request is pending.
        if (isAdded && null != ll_ad_content) {
            adLoaded = true
            (activity as MainActivity).loadFeedAd(ll_ad_content,
                    false, object : FeedAdCallback {
                override fun onAdLoaded(ad: TTNativeAd) {
                    lastAdTime = System.currentTimeMillis()
                    ll_ad_content?.removeAllViews()
                    // The express view is prepared before being added, then the container is shown
                    // only after the old views are removed.
                    AdContainerHelper.prepare(ad.expressView)
                    ll_ad_content?.addView(ad.expressView)
                    ll_ad_content?.let { AdContainerHelper.show(it) }
                }

                // Skip and failure both call loadAd again, and the 30 second throttle decides
                // whether a new request is made.
                override fun onAdSkipped() {
                    loadAd()
                }

                override fun onAdFailed(adView: View) {
                    loadAd()
                }
            })
        }
    }

    private var lastVisibleUserId = ""

    /**
     * Reacts only once the view exists. A changed token resets ad state, reloads earn data and
     * resets AdPolicy, while every visible call still tries an ad and refreshes the profile.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && viewCreated) {
            // Despite its name, lastVisibleUserId stores LoginManager's token, and it is updated
            // on every call, including when the fragment is hidden.
            if (lastVisibleUserId != LoginManager.getToken()) {
                adLoaded = false
                // The loaded data is wrapped in a sticky event, so this fragment and any later
                // subscriber both receive the same object through onEventMainThread.
                presenter.loadEarnInfo(activity) {
                    val initEarnPageEvent = InitEarnPageEvent()
                    initEarnPageEvent.obveVioBean = it
                    EventBus.getDefault().postSticky(initEarnPageEvent)
                }
                AdPolicy.reset()
            }
            loadAd()
            refreshUserInfo()
        }
        lastVisibleUserId = LoginManager.getToken()
    }


    /**
     * Draws the seven sign slots from obveVioBean and binds the click on today's slot. It does
     * nothing until earn data has arrived.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSignUi() {

        obveVioBean
                ?: return
        llSign.visibility = View.VISIBLE
        // A signDays of 0 still displays 1. For example, 0 shows 1 and 4 shows 4.
        tvTotalSignDay.text = Html.fromHtml("已连续签到<font color='#20cf89'>${if (obveVioBean!!.signDays == 0) 1 else obveVioBean!!.signDays}</font>天")
        // This is the zero-based slot for today, floored at 0. A signDays of 3 gives index 2, and
        // 0 gives index 0.
        val lastSignedDayIndex = if (obveVioBean!!.signDays - 1 < 0) 0 else obveVioBean!!.signDays - 1
        for (index in 0..signViews.size - 1) {
            val signView = signViews[index]
            val maxReward = signView.findViewById<TextView>(R.id.tv_suspension)
            val rewardIcon = signView.findViewById<ImageView>(R.id.iv_seize_gold_icon)
            val rewardNum = signView.findViewById<TextView>(R.id.tv_seize_gold_num)
            val rewardDes = signView.findViewById<TextView>(R.id.tv_seize_gold_des)
            ViewUtil.hide(maxReward)
            rewardNum.text = MoneyUtil.calculate(UserInfoManager.getUserInfo(MyApplication.context!!).totalIncome.toLong(), UserInfoManager.getUserInfo(MyApplication.context!!).switchState, rewardValues[index]).toString()
            maxReward.text = "最高8元"
            // Slots before today are greyed as done. Today's slot offers the cash action only
            // while doubleSignStatus is 0 and ads are enabled, and is otherwise greyed. Later
            // slots show their day number and reward.
            when {
                index < lastSignedDayIndex -> {
                    rewardNum.visibility = View.VISIBLE
                    rewardIcon.setImageResource(R.drawable.icon_storm_gold_gray)

                    maxReward.visibility = View.INVISIBLE

                    rewardDes.text = "已完成"
                    rewardDes.setTextColor(resources.getColor(R.color.c999999))
                }
                // On day seven (index 6) today's slot uses the red-wall icon, and days one to six
                // use the video icon.
                index == lastSignedDayIndex && obveVioBean!!.doubleSignStatus == 0 && AdPool.isAdEnabled(MyApplication.context!!) -> {
                    rewardNum.visibility = View.GONE
                    if (index == rewardValues.size - 1) {
                        rewardIcon.setImageResource(R.drawable.icon_sign_red_wall)
                    } else {
                        rewardIcon.setImageResource(R.drawable.icon_sign_video)
                    }

                    maxReward.visibility = View.VISIBLE

                    rewardDes.text = "领现金"
                    rewardDes.setTextColor(resources.getColor(R.color.c333333))
                }
                index == lastSignedDayIndex -> {//今天签到好了也要灰掉
                    rewardNum.visibility = View.VISIBLE
                    rewardIcon.setImageResource(R.drawable.icon_storm_gold_gray)

                    maxReward.visibility = View.INVISIBLE

                    rewardDes.text = "已完成"
                    rewardDes.setTextColor(resources.getColor(R.color.c999999))
                }
                else -> {
                    // Future slots show the reward number, except the final day, which hides it
                    // behind the red-wall icon.
                    if (index == rewardValues.size - 1) {
                        rewardNum.visibility = View.GONE
                        rewardIcon.setImageResource(R.drawable.icon_sign_red_wall)
                    } else {
                        rewardNum.visibility = View.VISIBLE
                        rewardIcon.setImageResource(R.drawable.icon_storm_gold_light)
                    }

                    maxReward.visibility = View.INVISIBLE
                    maxReward.text = "${rewardValues[index]}"

                    rewardDes.text = "${index + 1}天"
                    rewardDes.setTextColor(resources.getColor(R.color.c333333))
                }
            }
        }

        // The click target is clamped to the last slot. A signDays of 9 gives index 8, which binds
        // slot 6, and by then every slot is drawn as done.
        ClickHelper.setClick(signViews[if (lastSignedDayIndex >= 7) 6 else lastSignedDayIndex]) {

            // Triggers doubleSign whenever doubleSignStatus is still 0, without checking whether
            // ads are enabled. On success it marks the status 1 and redraws, so that slot turns
            // grey.
            if (obveVioBean!!.doubleSignStatus == 0) {
                presenter.doubleSign(activity, obveVioBean!!.doubleSignedSecret) {
                    obveVioBean!!.doubleSignStatus = 1
                    updateSignUi()
                }
            }
        }
    }
}
