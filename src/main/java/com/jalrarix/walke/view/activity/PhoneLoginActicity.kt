/*
 * Runs the phone number and SMS code screen for login or, when the "from" extra is 1, for binding
 * a phone. onCreate reads the extra, looks up the views and attaches listeners for back, sending a
 * code and logging in. The resend countdown is a single PhoneLoginRunnable posted on the code
 * button, and each run calls tickCountdown. The companion exposes inputs and countdown state to
 * Java callers. onDestroy removes any pending tick.
 */
package com.jalrarix.walke.view.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.action.LoginCloseClickListener
import app.ui.action.PhoneLoginClickListener
import app.ui.action.PhoneLoginRunnable
import app.ui.action.SendSmsClickListener
import com.jalrarix.walke.base.BaseActivity
import com.csxx.walker.R

class PhoneLoginActicity : BaseActivity() {
    lateinit var backButton: ImageView
    lateinit var phoneInput: EditText
    lateinit var codeInput: EditText
    lateinit var codeButton: TextView
    lateinit var loginLayout: RelativeLayout
    lateinit var titleView: TextView
    /**
     * Stays 0 when the intent has no "from" extra.
     */
    var source = 0
    /**
     * Read and written here only through the companion accessors.
     */
    var lastSendTime: Long = 0
    var isCounting = false
    var countdown = 60
    /**
     * A single instance is kept so removeCallbacks in onDestroy can match the posted runnable.
     */
    private val countdownTick = PhoneLoginRunnable(this)

    public override fun onDestroy() {
        // Without this, a pending tick could run after the activity is destroyed.
        codeButton.removeCallbacks(countdownTick)
        super.onDestroy()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_login)
        if (intent.hasExtra("from")) {
            source = intent.getIntExtra("from", 0)
        }
        // Runs after source is read because bindViews picks the title from it.
        bindViews()
        bindListeners()
    }

    // Shows the remaining seconds on the code button and reschedules itself every second until zero
    fun tickCountdown() {
        // Starting from 60, the first tick shows "60S" and leaves 59, and the tick at 1 shows "1S"
        // and leaves 0. The 61st tick restores "获取", clears isCounting and resets the count to 60
        // without posting again.
        if (countdown == 0) {
            codeButton.text = "获取"
            isCounting = false
            countdown = 60
        } else {
            codeButton.text = countdown.toString() + "S"
            countdown--
            codeButton.postDelayed(countdownTick, 1000)
        }
    }

    fun bindListeners() {
        backButton.setOnClickListener(LoginCloseClickListener(this))
        codeButton.setOnClickListener(SendSmsClickListener(this))
        loginLayout.setOnClickListener(PhoneLoginClickListener(this))
    }

    fun bindViews() {
        backButton = findViewById(R.id.iv_back)
        phoneInput = findViewById(R.id.et_phone)
        codeInput = findViewById(R.id.et_code)
        codeButton = findViewById(R.id.tv_get_code)
        loginLayout = findViewById(R.id.rl_login)
        titleView = findViewById(R.id.tv_title)
        if (source == 1) {
            titleView.text = "绑定手机号"
        }
    }

    companion object {
        @JvmStatic
        fun getPhoneInput(activity: PhoneLoginActicity): EditText = activity.phoneInput

        @JvmStatic
        fun getCodeInput(activity: PhoneLoginActicity): EditText = activity.codeInput

        @JvmStatic
        fun getCountdown(activity: PhoneLoginActicity): Int = activity.countdown

        @JvmStatic
        fun isCounting(activity: PhoneLoginActicity): Boolean = activity.isCounting

        @JvmStatic
        fun getLastSendTime(activity: PhoneLoginActicity): Long = activity.lastSendTime

        @JvmStatic
        fun setLastSendTime(activity: PhoneLoginActicity, time: Long) {
            activity.lastSendTime = time
        }

        @JvmStatic
        fun tickCountdownFrom(activity: PhoneLoginActicity) = activity.tickCountdown()
    }
}
