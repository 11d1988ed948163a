package com.jalrarix.walke.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.analytics.AppVersion
import app.ads.UserSession
import app.ui.action.ClearSuccessClickListener
import app.ui.action.LatestVersionClickListener
import app.ui.action.VisitorLoginClickListener as LogoutClickListener
import app.ui.action.LogoutConfirmClickListener
import app.ui.action.PrivacyClickListener
import app.ui.action.ServiceTermClickListener
import app.ui.action.SettingCloseClickListener
import app.ui.action.SettingPersonalClickListener
import com.jalrarix.walke.base.BaseActivity
import com.csxx.walker.R

class SettingActivity : BaseActivity() {

    /**
     * Each lateinit view field below stays unassigned until initViews runs, and reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var privacyLayout: RelativeLayout
    lateinit var serviceLayout: RelativeLayout
    lateinit var personalLayout: RelativeLayout
    lateinit var clearCacheLayout: RelativeLayout
    lateinit var checkUpdateLayout: RelativeLayout
    lateinit var logoutText: TextView
    lateinit var cancelAccountText: TextView
    lateinit var backImage: ImageView
    lateinit var channelText: TextView
    lateinit var redDotImage: ImageView
    val cachePath = "/cacheapk"

    /**
     * The order matters: setContentView must come first so findViewById can find the views, and
     * initViews must run before bindListeners, which reads the lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        initViews()
        bindListeners()
    }

    fun initViews() {
        // 获取版本号与渠道
        channelText = findViewById<TextView>(R.id.tv_channel)
        // Joins the version and channel behind a "V", e.g. versionName "1.2.0" and channel "store"
        // give "V1.2.0 store".
        channelText.text = "V${AppVersion.versionName} ${AppVersion.channel}"
        backImage = findViewById<ImageView>(R.id. iv_back)
        personalLayout = findViewById<RelativeLayout>(R.id.rl_personal)
        clearCacheLayout = findViewById<RelativeLayout>(R.id.rl_clear_cache)
        checkUpdateLayout = findViewById<RelativeLayout>(R.id.rl_check_update)
        redDotImage = findViewById<ImageView>(R.id.iv_red)
        logoutText = findViewById<TextView>(R.id.tv_login_out)
        cancelAccountText = findViewById<TextView>(R.id.tv_zhuxiao)
        privacyLayout = findViewById<RelativeLayout>(R.id.rl_yinsi)
        serviceLayout = findViewById<RelativeLayout>(R.id.rl_fuwu)

        // 根据用户状态切换个人信息、退出与注销的显示
        val userInfo = UserSession.instance.userInfo!!
        // Only a valid value of exactly 0 hides the personal row and both account actions. Any
        // other value, such as 1 or -1, shows all three.
        if (userInfo.valid == 0) {
            // 不可用
            cancelAccountText.visibility = View.GONE
            logoutText.visibility = View.GONE
            personalLayout.visibility = View.GONE
        } else {
            personalLayout.visibility = View.VISIBLE
            cancelAccountText.visibility = View.VISIBLE
            logoutText.visibility = View.VISIBLE
        }
    }

    /**
     * Most listeners get this activity as their context. The clear-cache and update rows share
     * singleton INSTANCE listeners, which are not passed the activity.
     */
    fun bindListeners() {
        privacyLayout.setOnClickListener(PrivacyClickListener(this))
        serviceLayout.setOnClickListener(ServiceTermClickListener(this))
        personalLayout.setOnClickListener(SettingPersonalClickListener(this))
        backImage.setOnClickListener(SettingCloseClickListener(this))
        clearCacheLayout.setOnClickListener(ClearSuccessClickListener.INSTANCE)
        checkUpdateLayout.setOnClickListener(LatestVersionClickListener.INSTANCE)
        // LogoutClickListener is an import alias, so this actually creates a
        // VisitorLoginClickListener.
        logoutText.setOnClickListener(LogoutClickListener(this))
        cancelAccountText.setOnClickListener(LogoutConfirmClickListener(this))
    }
}
