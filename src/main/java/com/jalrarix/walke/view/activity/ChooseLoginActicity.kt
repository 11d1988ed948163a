/*
 * Shows a login choice screen with phone and WeChat rows and a close button, and hands each click
 * to a separate listener object. The WeChat row is hidden when no WeChat id is configured. While
 * the activity is created, it is registered with the default EventBus. An EmptyRecordB event
 * closes it, and a LabelledEntry tagged "choose" sends its label to LabelRepository, then closes
 * the screen. The companion functions let code outside the class reach the WeChat row and start
 * the login.
 */
package com.jalrarix.walke.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.sign.model.EmptyRecordB
import app.sign.model.LabelledEntry
import app.auth.AuthLauncher
import app.data.repository.LabelRepository
import app.ui.action.ChooseLoginClickListener
import app.ui.action.ChooseLoginCloseListener
import app.ui.action.EmptyErrorCallback
import app.ui.action.LoginClickListener
import app.ui.action.TokenSaveCallback
import com.jalrarix.walke.base.BaseActivity
import com.jalrarix.walke.base.ConfigBean
import com.csxx.walker.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChooseLoginActicity: BaseActivity() {

    lateinit var phoneLoginLayout: RelativeLayout
    lateinit var wechatLoginLayout: RelativeLayout
    lateinit var closeButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_login)
        initViews()
        setListeners()
        // This registration is undone in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEvent: EmptyRecordB) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: LabelledEntry) {
        // Only results tagged "choose" are handled, which is the tag startWeChatLogin passes to
        // AuthLauncher. An empty label is ignored and leaves the screen open.
        if (weiXin.value == "choose") {
            if (weiXin.label.isNotEmpty()) {
                // The label is sent as the "code" parameter, and the response goes to
                // TokenSaveCallback. The screen closes right away without waiting for the result.
                LabelRepository.getLabels(HashMap<String, String>().apply {
                    this["code"] = weiXin.label
                }).subscribe(TokenSaveCallback.INSTANCE, EmptyErrorCallback.INSTANCE)
                finish()
            }
        }
    }

    fun initViews() {
        phoneLoginLayout = findViewById(R.id.rl_phone_login)
        closeButton = findViewById(R.id.iv_close)
        wechatLoginLayout = findViewById(R.id.rl_wechat_login)
        // isEmpty also treats null as empty, so a missing id hides the row as well.
        if (TextUtils.isEmpty(ConfigBean.weiXinID)) {
            wechatLoginLayout.visibility = View.GONE
        }
    }

    fun setListeners() {
        phoneLoginLayout.setOnClickListener(ChooseLoginClickListener(this))
        wechatLoginLayout.setOnClickListener(LoginClickListener(this))
        closeButton.setOnClickListener(ChooseLoginCloseListener(this))
    }

    fun startWeChatLogin() {
        AuthLauncher(this).launch("choose")
    }

    companion object {
        @JvmStatic
        fun getWechatLoginLayout(activity: ChooseLoginActicity): RelativeLayout = activity.wechatLoginLayout

        @JvmStatic
        fun launchWeChatLogin(activity: ChooseLoginActicity) = activity.startWeChatLogin()
    }
}
