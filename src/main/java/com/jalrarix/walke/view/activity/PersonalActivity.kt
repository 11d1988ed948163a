/*
 * Shows the signed-in user's avatar, nickname and invite code, the phone and WeChat binding
 * states, and rows for privacy, terms and logout. onCreate registers with EventBus, looks up the
 * views, fills them from UserSession and attaches click listeners. onResume fills them again so
 * changes made elsewhere appear. Two main-thread subscribers react to events: a LabelledEntry
 * tagged "person" sends its label to LabelRepository, and an EmptyRecordB marks the phone as
 * bound. Registration in onCreate is paired with unregister in onDestroy.
 */
package com.jalrarix.walke.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.UserSession
import app.auth.AuthLauncher
import app.data.repository.LabelRepository
import app.sign.model.EmptyRecordB
import app.sign.model.LabelledEntry
import app.ui.action.BackClickListener
import app.ui.action.BindPhoneCallback
import app.ui.action.PersonalLoginClickListener
import app.ui.action.PersonalMemberClickListener
import app.ui.action.PersonalRequestClickListener
import app.ui.action.PrivacyPolicyClickListener
import app.ui.action.ServiceTermClickListener2
import app.ui.action.SilentErrorAction
import com.bumptech.glide.Glide
import com.jalrarix.walke.base.BaseActivity
import com.jalrarix.walke.base.ConfigBean
import de.hdodenhof.circleimageview.CircleImageView
import com.csxx.walker.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalActivity : BaseActivity() {
    lateinit var wechatLayout: RelativeLayout
    lateinit var wechatStatusView: TextView
    lateinit var backButton: ImageView
    lateinit var headImage: CircleImageView
    lateinit var nameView: TextView
    lateinit var codeView: TextView
    lateinit var phoneStatusView: TextView
    lateinit var privacyLayout: RelativeLayout
    lateinit var serviceLayout: RelativeLayout
    lateinit var phoneLayout: RelativeLayout
    lateinit var logoutView: TextView
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal)
        // Registration comes before the try block, so events are delivered even if view setup
        // throws; onDestroy removes it.
        EventBus.getDefault().register(this)
        // An exception here skips the remaining steps, for example bindListeners is not reached if
        // refreshUserInfo throws.
        try {
            bindViews()
            refreshUserInfo()
            bindListeners()
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(weiXin: LabelledEntry) {
        // Entries with any other tag are ignored; "person" is the tag weiXinLogin passes to
        // AuthLauncher.
        if (weiXin.value != "person") {
            return
        }
        // An empty label sends no request.
        if (weiXin.label.length > 0) {
            // The request body holds a single "code" key carrying the label; BindPhoneCallback
            // handles the result and SilentErrorAction handles errors.
            val map: Map<String, String> = HashMap()
            (map as HashMap<String, String>)["code"] = weiXin.label
            LabelRepository.getLabels(map)
                .subscribe(BindPhoneCallback<Any>(this), SilentErrorAction.INSTANCE)
        }
    }

    public override fun onResume() {
        super.onResume()
        try {
            refreshUserInfo()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun weiXinLogin() {
        val launcher = AuthLauncher(this)
        launcher.start("person")
    }

    fun bindViews() {
        backButton = findViewById(R.id.iv_back)
        headImage = findViewById(R.id.civ_head)
        nameView = findViewById(R.id.tv_name)
        codeView = findViewById(R.id.tv_code)
        phoneLayout = findViewById(R.id.rl_phone)
        phoneStatusView = findViewById(R.id.tv_phone_status)
        wechatLayout = findViewById(R.id.rl_wechat)
        wechatStatusView = findViewById(R.id.tv_wechat_status)
        privacyLayout = findViewById(R.id.rl_yinsi)
        serviceLayout = findViewById(R.id.rl_fuwu)
        logoutView = findViewById(R.id.tv_login_out)
        // Without a configured WeChat ID the whole WeChat row is hidden, so its click listener is
        // never reachable.
        if (TextUtils.isEmpty(ConfigBean.weiXinID)) {
            wechatLayout.setVisibility(View.GONE)
        }
    }

    fun bindListeners() {
        backButton.setOnClickListener(BackClickListener(this))
        phoneLayout.setOnClickListener(PersonalLoginClickListener(this))
        wechatLayout.setOnClickListener(PersonalMemberClickListener(this))
        privacyLayout.setOnClickListener(PrivacyPolicyClickListener(this))
        serviceLayout.setOnClickListener(ServiceTermClickListener2(this))
    }

    fun refreshUserInfo() {
        // A null userInfo or an empty avatar URL both fall back to the default head drawable.
        if (TextUtils.isEmpty(UserSession.instance.userInfo?.headimgurl)) {
            headImage.setImageResource(R.drawable.icon_my_default_head)
        } else {
            // Glide rejects a destroyed activity, so the load is skipped once this screen has been
            // destroyed.
            if (!this@PersonalActivity.isDestroyed) {
                Glide.with(this@PersonalActivity)
                    .load(UserSession.instance.userInfo!!.headimgurl)
                    .into(headImage)
            }
        }
        nameView.text = UserSession.instance.userInfo!!.nickname
        codeView.text = UserSession.instance.userInfo!!.inviteCode
        // Only the value 1 counts as bound; the compound drawables are cleared in that case only,
        // and the unbound branch does not restore them.
        if (UserSession.instance.userInfo!!.bindMobile == 1) {
            phoneStatusView.text = "已绑定"
            phoneStatusView.setCompoundDrawables(null, null, null, null)
        } else {
            phoneStatusView.text = "去绑定"
        }
        if (UserSession.instance.userInfo!!.bindWechat == 1) {
            wechatStatusView.text = "已绑定"
            wechatStatusView.setCompoundDrawables(null, null, null, null)
        } else {
            wechatStatusView.text = "去绑定"
        }
        // The logout listener is attached on every refresh, replacing the previous one.
        logoutView.setOnClickListener(PersonalRequestClickListener(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEvent: EmptyRecordB) {
        // Updates only the phone label and does not reload UserSession, so the next onResume shows
        // whatever the session then holds.
        phoneStatusView.text = "已绑定"
        phoneStatusView.setCompoundDrawables(null, null, null, null)
    }

    companion object {
        @JvmStatic
        fun getWechatStatusView(activity: PersonalActivity): TextView = activity.wechatStatusView

        @JvmStatic
        fun launchWeChatLoginFrom(activity: PersonalActivity) = activity.weiXinLogin()
    }
}
