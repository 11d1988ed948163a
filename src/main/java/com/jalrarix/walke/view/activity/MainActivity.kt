/*
 * Hosts the app's five-tab main screen and drives its start-up sequence of consent, permissions
 * and first-run reward dialogs. On creation it builds a bottom tab strip in ll_tab_host paired
 * with a ViewPager of fragments. It then either shows the privacy dialog or, if consent was
 * already stored, requests permissions, whose callback posts the floating view and the first
 * new-user dialog. The new-user flow chains from a first red-packet dialog to a second one whose
 * claim button plays a reward video and then redeems doubled points. Tab state lives in currentTab
 * and the fragments list, which loses one entry for one channel, shifting later indices; EventBus
 * events and companion accessors let other classes switch tabs, restart the session or open
 * dialogs here.
 */
package com.jalrarix.walke.view.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.sdk.AdGlobalState
import app.analytics.AppVersion
import app.analytics.PermissionHelper
import app.analytics.UmengReporter
import app.sign.model.CountHolder
import app.sign.model.DoublePointDetail
import app.sign.model.EmptyRecordB
import app.sign.model.EmptyRecordD
import app.sign.model.EmptyRecordF
import app.time.TimeChangeManager
import app.tracking.TrackingEventMapper as TrackingRequest
import com.jallenia.tracking.enums.LaunchActionEnum
import com.jallenia.tracking.enums.RedpacketActionEnum
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseActivity
import com.jalrarix.walke.base.BaseFragment
import app.ads.AdManager
import app.ads.AdShowConfig
import app.ads.CoralAdManager
import app.ads.DialogManager
import app.ads.StatisticsReporter
import app.ads.LoginManager
import app.ads.UserSession
import ads.mediation.AdRefreshTimer as CountdownPostRunnable
import ads.mediation.PrefsHelper
import com.jalrarix.walke.util.SessionLauncher
import ads.mediation.ToastUtil
import ads.mediation.UsageTimeTracker
import app.ui.action.AgreeClickListener
import app.ui.action.DialogFullScreenListener3
import app.ui.action.DoubleUserCallback
import app.ui.action.ErrorIgnoreCallback
import app.ui.action.FirstDialogRunnable
import app.data.repository.DoublePointRepository
import app.ui.action.DialogOptionClickListener
import app.ui.action.MainCloseClickListener
import app.ui.action.MainLoadTask
import app.ui.action.PolicyClickableSpan
import app.ui.action.ServiceTermSpan
import com.jalrarix.walke.view.action.ShowFloatRunnable
import app.ui.action.TabClickListener
import app.ui.action.TabPageChangeListener
import app.ui.action.VideoCompleteListener
import app.game.ui.MainPagerAdapter
import app.dialog.listeners.ObveVioFragment
import app.dialog.listeners.IdiomFragment
import app.dialog.listeners.LuckyWheelFragment as LuckFragment
import app.dialog.listeners.MainFragment
import app.dialog.listeners.MineFragment
import com.csxx.walker.R
import com.umeng.analytics.MobclickAgent
import com.jallenia.util.DialogHelper
import java.util.UUID
import kotlinx.android.synthetic.main.activity_main_viewpager.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {
    // Tab 图标资源
    val tabIcons = arrayOf(
        R.drawable.bg_yundong,
        R.drawable.bg_getgold,
        R.drawable.bg_idiom_tab,
        R.drawable.bg_zhuanpan,
        R.drawable.bg_my
    )

    // Tab 文字标签
    val tabTitles = arrayOf(
        "运动",
        "任务赚",
        "成语赚",
        "抽手机",
        "我的"
    )

    /**
     * Index of the highlighted tab; written only by updateTabSelection and compared in switchTab
     * to skip repeat selections.
     */
    var currentTab = 0
    /**
     * Pages in tab order, matching tabIcons and tabTitles by position; initTabs may remove the
     * entry at index 2, after which the lucky-wheel fragment sits at 2 instead of 3 and four pages
     * remain.
     */
    val fragments = arrayListOf<BaseFragment>(
        MainFragment(),
        ObveVioFragment(),
        IdiomFragment(),
        LuckFragment(),
        MineFragment()
    )
    /**
     * Preference key for consent, stored as an int where only 1 means accepted.
     */
    val agreeKey = "is_agree_agreement"
    /**
     * Preference key for a boolean that, when true, skips the privacy dialog even without accepted
     * consent.
     */
    val ignoreAgreementKey = "is_ignore_agreement"

    var privacyDialog: Dialog? = null      // 隐私政策弹窗
    /**
     * Milliseconds of the previous back press; starting at 0 makes the first press always show the
     * toast.
     */
    var lastBackPressTime = 0L             // 上次返回键时间

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Unregistered in onDestroy, so the receiver lives exactly as long as the activity.
        TimeChangeManager.registerTimeReceiver(this)
        // The layout must be set before initTabs, because the synthetic ll_tab_host and
        // vp_fragments references look up views in this content view.
        setContentView(R.layout.activity_main_viewpager)
        // Registration enables the @Subscribe handlers below; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        UmengReporter.INSTANCE.trackFirstMainEntered()
        initTabs()

        // Cleared before the consent check; onDestroy sets it back to true.
        MyApplication.isAgreementAccepted = false
        
        // 总是先检查隐私协议，再检查权限
        checkPolicyThenPermissions()

        // Uses the user id stored at this moment; the EmptyRecordF handler repeats the same call
        // later.
        SessionLauncher.start(this, UserSession.instance.getUserInfo().userId)

        CountdownPostRunnable.instance.start()
    }


    override fun onDestroy() {
        super.onDestroy()

        MyApplication.isAgreementAccepted = true

        EventBus.getDefault().unregister(this)
        TimeChangeManager.unregisterTimeReceiver(this)
    }


    /**
     * 跳转到成语tab
     */
    fun selectIdiomTab() {
        selectTab(2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(switchTab : CountHolder){
        // Moves the pager straight to the event's count without calling updateTabSelection, so the
        // count must be a valid page: 0–4, or 0–3 when the idiom tab was removed.
        vp_fragments.currentItem = switchTab.count
    }



    /**
     * 处理权限请求结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so PermissionHelper receives the results of requests it started, such as the
        // one in requestPermissions.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onResume() {
        super.onResume()

        if (!AdGlobalState.debugEnabled) {
            // Only evaluated while the flag is false, so once hasPermissions returns true the flag
            // stays on for later resumes.
            AdGlobalState.debugEnabled = CoralAdManager.hasPermissions(this)
        }
    }
    
    /**
     * 请求权限
     */
    fun requestPermissions() {
        //开始请求权限
        UmengReporter.INSTANCE.trackSplashPermissionRequest()
        // The lambda gets the denied permissions, logs them, and continues the start-up flow
        // whether or not any were granted.
        PermissionHelper.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) { denied: Array<String> ->
            Log.d("SplashActivty", " Denied ${denied.contentToString()}")
            showFloatAfterLayout()
            // After consent and permissions a new customer gets the red packet (dialog 1).
            ll_tab_host.post(FirstDialogRunnable(this))
        }
    }

    /**
     * 在布局完成后显示悬浮球
     */
    fun showFloatAfterLayout() {
        // Shown only for a logged-in user with ads enabled; either check failing ends the method.
        if (!LoginManager.isLoggedIn || !AdShowConfig.isShowAd()) {
            return
        }
        
        // Posting to ll_tab_host defers the work to the view's message queue, so it runs after the
        // current layout pass.
        ll_tab_host.post(ShowFloatRunnable(this))
    }


    /**
     * 检查隐私协议，如果未同意且未忽略则显示弹窗，否则请求权限
     */
    fun checkPolicyThenPermissions() {
        // Example: agreeKey holds 0 and the ignore flag is false, so the dialog opens; agreeKey 1
        // or ignore flag true goes straight to the permission request.
        if (!isPolicyAccepted() && !isIgnoreAgreement()) {
            showPolicyOnUiThread()
        } else {
            requestPermissions()
        }
    }

    fun showPolicyOnUiThread() {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts it
        // there.
        runOnUiThread(MainLoadTask(this))
    }

    /**
     * 关闭弹窗插页广告的视图
     */
    fun closePopupInsertAd() {
        closePopShowInsertAd()
    }

    fun setAgreed(agreed: Boolean) {
        // Writes under ignoreAgreementKey, the flag checkPolicyThenPermissions reads to skip the
        // dialog; agreeKey is left unchanged.
        PrefsHelper.putBoolean(this, ignoreAgreementKey, agreed)
    }

    fun isIgnoreAgreement(): Boolean {
        // A missing preference reads as false, so a fresh install does not skip the dialog.
        return PrefsHelper.getBooleanWithDefault(this, ignoreAgreementKey, false)
    }

    fun isPolicyAccepted(): Boolean {
        // Only the exact int 1 counts as accepted; any other stored or returned value means not
        // accepted.
        return PrefsHelper.getInt2(this, agreeKey) == 1
    }

    /**
     * 显示隐私政策弹窗
     */
    fun showPrivacyDialog(): Dialog {
        // One map is reported here and also handed to every listener created below.
        val params = HashMap<String, String?>()
        params["actionType"] = TrackingRequest.systemAction
        params["category"] = TrackingRequest.launchCategory
        params["action"] = LaunchActionEnum.policyPop.code.toString()
        StatisticsReporter.reportEvent(this, params)

        val style = R.style.NewADDialogStyle
        val dialog = Dialog(this, style)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_yinsi, null)
        val tvXy: TextView = dialogView.findViewById(R.id.tv_xieyi)
        val tvNotAllow: TextView = dialogView.findViewById(R.id.tv_not_allow)
        val tvAllow: TextView = dialogView.findViewById(R.id.tv_allow)
        val tvExit: TextView = dialogView.findViewById(R.id.tv_exit)


        tvAllow.setOnClickListener(AgreeClickListener(this, params, this, dialog))

        // 隐私政策提示文字
        val ssb = SpannableString("您点击“同意”，即表示已充分阅读并理解我们的《服务条款》和《隐私政策》")
        // Offsets index the 35-char text: 22 to 28 covers 《服务条款》 (chars 22–27) and 29 to 35 covers
        // 《隐私政策》 up to the end; changing the wording means recounting both ranges.
        ssb.setSpan(ServiceTermSpan(this, params, this), 22, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(PolicyClickableSpan(this, params, this), 29, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes taps on the text to the clickable spans.
        tvXy.setMovementMethod(LinkMovementMethod.getInstance())
        tvXy.setText(ssb)

        tvNotAllow.setOnClickListener(DialogOptionClickListener(this, params, this, dialog))

        tvExit.setOnClickListener(MainCloseClickListener(this))

        dialog.setContentView(dialogView)
        dialog.setOnShowListener(DialogFullScreenListener3(dialog))
        dialog.setCanceledOnTouchOutside(false)
        // With both off, back and outside taps cannot close the dialog, so only its allow,
        // not-allow and exit controls end it.
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * 初始化Tab，使用ViewPager+Fragment
     */
    fun initTabs() {
        // All five tab views are built from the fixed icon and title arrays before any removal.
        for (i in 0 until fragments.size) {
            ll_tab_host.addView(createTabView(i))
        }

        // For channel 004 with ads off, the tab view and page at index 2 are dropped together so
        // views and fragments stay aligned by index.
        if (!AdShowConfig.isShowAd() && AppVersion.channel == "004") {
            ll_tab_host.removeViewAt(2)
            fragments.removeAt(2)
        }

        // Setting the limit to the page count keeps every fragment alive when switching tabs.
        vp_fragments.offscreenPageLimit = fragments.size

        // 设置默认选中第一个
        updateTabSelection(0)

        // Tab点击监听
        for (i in 0 until ll_tab_host.childCount) {
            // Listeners are attached after the removal, so each gets the index its view now holds
            // in the strip.
            ll_tab_host.getChildAt(i).setOnClickListener(TabClickListener(this, i))
        }
        vp_fragments.adapter = MainPagerAdapter(supportFragmentManager, fragments)
        vp_fragments.addOnPageChangeListener(TabPageChangeListener(this))

    }

    fun createTabView(i: Int): View {
        // Inflated without a parent; the layout params set below give it an equal share of the
        // strip.
        val tabView = layoutInflater.inflate(R.layout.view_tabhost, null)
        val iv_tab = tabView.findViewById<ImageView>(R.id.iv_tab)
        val des = tabView.findViewById<TextView>(R.id.tv_des)
        iv_tab.setImageResource(tabIcons[i])
        des.text = tabTitles[i]

        // 设置 Tab 为等分布局
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        // Width 0 with weight 1 splits the strip evenly: five tabs each take a fifth, four take a
        // quarter.
        layoutParams.weight = 1f
        tabView.layoutParams = layoutParams

        return tabView
    }




    fun updateTabSelection(index: Int) {
        // 更新所有 Tab 的选中状态
        for (i in 0 until ll_tab_host.childCount) {
            val tabView = ll_tab_host.getChildAt(i)
            val iv = tabView.findViewById<ImageView>(R.id.iv_tab)
            // Both icon and label get isSelected, which state-list drawables and colors use to
            // draw the highlighted tab.
            iv.isSelected = (i == index)
            val TT= tabView.findViewById<TextView>(R.id.tv_des)
            TT.isSelected = (i == index)
        }
        currentTab = index
    }



    fun openSportActivity() {
        val intent = Intent(this, SportActivity::class.java)
        startActivity(intent)
    }

    // Tab切换方法
    fun switchTab(index: Int) {
        // Reselecting the current tab does nothing, so the popup ad stays and no event is sent;
        // unlike selectTab, this method never moves the pager.
        if (index == currentTab) return
        closePopupInsertAd()
        
        // 更新 Tab UI
        updateTabSelection(index)

        // 上报埋点
        if (index == 2) {
            // The channel string is passed as the event label.
            MobclickAgent.onEvent(MyApplication.appContext, "enter_idiom_page", AppVersion.channel)
        }
    }

    /**
     * Unlike switchTab, this has no same-tab check and also moves the pager.
     */
    fun selectTab(index: Int) {
        // 更新 Tab UI
        updateTabSelection(index)
        // 切换 ViewPager
        vp_fragments.currentItem = index

    }

    // 新手红包弹窗
    fun showNewUserDialog() {
        // The same map is reported for the pop, then overwritten and reported again by the close
        // callback.
        val params = HashMap<String, String?>()
        params["actionType"] = TrackingRequest.systemAction
        params["category"] = TrackingRequest.redpacketCategory
        params["action"] = RedpacketActionEnum.firstPop.code.toString()
        StatisticsReporter.reportEvent(this, params)
        DialogHelper.show(
            this,
            {
                params["actionType"] = TrackingRequest.clickAction
                params["category"] = TrackingRequest.redpacketCategory
                params["action"] = RedpacketActionEnum.firstClose.code.toString()
                StatisticsReporter.reportEvent(this@MainActivity, params)
                // Closing the first red packet logs out the session and starts usage tracking
                // before DialogManager is told that its first dialog is done.
                UserSession.instance.logout()
                UsageTimeTracker.start()
                DialogManager.onDialogDismissed(DialogManager.firstDialogFlag)
            },
            { info: DoublePointDetail ->
                // 领取后弹出二次红包
                showDoubleNewUserDialog(info)
            }
        )
    }

    fun showRewardVideoAd(callBack: () -> Unit){
        // A fresh UUID identifies each reward request; it is stored and read back through the
        // getter, so loadRewardAd gets this same id.
        val adVideoRewardRequestId = UUID.randomUUID().toString()
        adVideoRewardRequestId?.let {
            setAdVideoRewardRequestId(it)
        }
        // VideoCompleteListener wraps callBack, and the caller's work runs from that listener.
        AdManager.loadRewardAd(
            getVideoRewardAdId().toString()!!,
            getAdVideoRewardRequestId(),
            this,
            VideoCompleteListener(callBack),
            TrackingRequest.redpacketCategory

        )
    }





    // 二次新手红包弹窗
    fun showDoubleNewUserDialog(info : DoublePointDetail) {
        // Same shared-map reporting as showNewUserDialog, with the second-dialog action codes.
        val params = HashMap<String, String?>()
        params["actionType"] = TrackingRequest.systemAction
        params["category"] = TrackingRequest.redpacketCategory
        params["action"] = RedpacketActionEnum.secondPop.code.toString()
        StatisticsReporter.reportEvent(this, params)
        DialogHelper.show(
            this,
            info,
            {
                params["actionType"] = TrackingRequest.clickAction
                params["category"] = TrackingRequest.redpacketCategory
                params["action"] = RedpacketActionEnum.secondClose.code.toString()
                StatisticsReporter.reportEvent(this@MainActivity, params)

                // Closing the second dialog also ends dialog one in DialogManager's series, as the
                // first dialog's close does.
                UsageTimeTracker.start()
                DialogManager.onDialogDismissed(DialogManager.firstDialogFlag)
            },
            {
                // 看完激励视频后弹出领取成功
                showRewardVideoAd {
                    // After the video, the detail's secret redeems the doubled points;
                    // DoubleUserCallback takes the result and ErrorIgnoreCallback any failure.
                    DoublePointRepository.getDoublePoints(info.doublePointSecret)
                        .subscribe(DoubleUserCallback<Any>(this), ErrorIgnoreCallback.INSTANCE)
                }
            }
        )
    }
    
    // 领取红包成功弹窗
    fun showGotRedPacketDialog(info : DoublePointDetail) {
        // The session is logged out before the success dialog appears.
        UserSession.instance.logout()
        // Either button ends the new-user red packet, the first dialog of DialogManager's series.
        val done = { DialogManager.onDialogDismissed(DialogManager.firstDialogFlag) }
        DialogHelper.show(this, info, done, done)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(student : EmptyRecordF){
        // Reads the user id at event time, so the session restarts for whichever user is then
        // stored.
        SessionLauncher.start(this, UserSession.instance.getUserInfo().userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(student : EmptyRecordB){
    }

    /** The steps tab's "下载赚" shortcut: the download tasks are on the tasks tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(downloadEarn: EmptyRecordD) {
        selectTab(1)
    }



    //主动拉起幸运转盘
    public fun selectLuckTab(){
        // Mirrors the removal in initTabs: without the idiom tab the wheel page is at index 2,
        // otherwise at 3, and the cast expects a LuckFragment there.
        if(!AdShowConfig.isShowAd() && AppVersion.channel == "004"){
            selectTab(2)
            (fragments[2] as LuckFragment).onLuckClick()

        }else{
            selectTab(3)
            (fragments[3] as LuckFragment).onLuckClick()
        }
    }

    /**
     * 处理系统返回键
     * 首次按下返回时提示，短时间内再次按下才退出
     */

    override fun onBackPressed() {
        // Example: presses at 5000 ms and 5800 ms differ by 800, under 1000, so the activity
        // finishes; presses at 5000 ms and 6500 ms only show the toast.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            finish()  // 1 秒内第二次按返回才退出
        } else {
            ToastUtil.show("再次返回退出")
        }
        // Updated on every press, so each toast starts a new one-second window.
        lastBackPressTime = System.currentTimeMillis()
    }

    /**
     * Static entry points, callable from Java as MainActivity.method(activity), that each forward
     * to the matching instance member.
     */
    companion object {
        @JvmStatic
        fun getAgreeKey(activity: MainActivity): String = activity.agreeKey

        @JvmStatic
        fun getFragments(activity: MainActivity): ArrayList<BaseFragment> = activity.fragments

        @JvmStatic
        fun isPolicyAcceptedFor(activity: MainActivity): Boolean = activity.isPolicyAccepted()

        @JvmStatic
        fun requestPermissionsFor(activity: MainActivity) = activity.requestPermissions()

        @JvmStatic
        fun setAgreedFor(activity: MainActivity, agreed: Boolean) = activity.setAgreed(agreed)

        @JvmStatic
        fun showPrivacyDialogFor(activity: MainActivity): Dialog = activity.showPrivacyDialog()

        @JvmStatic
        fun setPrivacyDialogFor(activity: MainActivity, dialog: Dialog?) {
            activity.privacyDialog = dialog
        }

        @JvmStatic
        fun showNewUserDialogFor(activity: MainActivity) = activity.showNewUserDialog()

        @JvmStatic
        fun showDoubleNewUserDialogFor(activity: MainActivity, info: DoublePointDetail) = activity.showDoubleNewUserDialog(info)

        @JvmStatic
        fun showGotRedPacketDialogFor(activity: MainActivity, info: DoublePointDetail) = activity.showGotRedPacketDialog(info)

        @JvmStatic
        fun switchTabFor(activity: MainActivity, index: Int) = activity.switchTab(index)
    }
}
