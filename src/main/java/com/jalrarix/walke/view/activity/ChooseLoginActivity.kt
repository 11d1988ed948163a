/*
 * Login-choice screen: the phone option opens PhoneLoginActivity, the WeChat option only records a
 * tracking event, and the close icon finishes the screen. The token is captured in onCreate and
 * compared on every resume, so the screen closes itself once the stored token differs from the one
 * it started with.
 */
package com.jalrarix.walke.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jallenia.base.BaseActivity
import com.jalrarix.walke.MyApplication
import com.csxx.walker.R
import app.ads.UserSession as UserInfoManager
import lib.core.util.ClickHelper
import lib.track.api.event.EventTracker

class ChooseLoginActivity : BaseActivity() {
    /**
     * Holds the token read at creation and stays empty until the end of onCreate.
     */
    private var savedState: String = ""
    private lateinit var rl_phone_login: RelativeLayout
    private lateinit var iv_close: ImageView
    private lateinit var rl_wechat_login: RelativeLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_login)
        initViews()
        initListener()
        savedState = UserInfoManager.getToken(MyApplication.context!!)
    }

    override fun onResume() {
        super.onResume()
        // The first resume after onCreate sees the same token, so nothing happens. A different
        // token on any later resume finishes the screen.
        if (savedState != UserInfoManager.getToken(MyApplication.context!!)) {
            finish()
        }
    }

    private fun initViews() {
        rl_phone_login = findViewById(R.id.rl_phone_login)
        iv_close = findViewById(R.id.iv_close)
        rl_wechat_login = findViewById(R.id.rl_wechat_login)
    }

    private fun initListener() {
        ClickHelper.bindClick(rl_phone_login) {
            startActivity(Intent(this, PhoneLoginActivity::class.java))
        }

        ClickHelper.bindClick(rl_wechat_login) {
            // This click starts no login. It only sends the "choose" event.
            EventTracker().trackEvent("choose")
        }

        ClickHelper.bindClick(iv_close) {
            finish()
        }
    }
}
