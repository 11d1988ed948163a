/*
 * Lets a user sign in with a phone number and an SMS code. Both buttons first check the phone
 * field with PhoneUtil. A successful send-code callback focuses the code field and starts a
 * countdown on the get-code button that ticks once a second. The login button passes the phone and
 * code to the presenter and closes the screen when its callback runs. countdownSeconds is shared
 * between the click handler and the countdown, and onDestroy removes the pending countdown post.
 */
package com.jalrarix.walke.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.jallenia.base.BaseActivity
import com.jalrarix.walke.MyApplication
import com.csxx.walker.R

import core.base.presenter.LoginPresenter
import lib.core.util.ClickHelper
import core.base.util.PhoneUtil
import ads.mediation.ToastUtil

class PhoneLoginActivity : BaseActivity() {
    private lateinit var ivBack: ImageView
    private lateinit var etPhone: EditText
    private lateinit var etCode: EditText
    private lateinit var tvGetCode: TextView
    private lateinit var rlLogin: RelativeLayout
    private lateinit var tvTitle: TextView
    private var countingDown: Boolean = false
    private var lastClickTime: Long = 0
    /**
     * Stays 0 unless the "from" extra is present; 1 swaps the title to the phone-binding text.
     */
    private var fromSource = 0

    private lateinit var presenter: LoginPresenter

    /**
     * 60 means idle; any lower value means a countdown is running, which blocks new get-code taps.
     */
    private var countdownSeconds = 60

    /**
     * One instance is kept so that removeCallbacks in onDestroy matches the runnable that
     * postDelayed queued.
     */
    private val countdownRunnable = Runnable { updateCountdown() }

    override fun onDestroy() {
        tvGetCode.removeCallbacks(countdownRunnable)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_login)

        // The title in initViews depends on where the screen was opened from
        if (intent.hasExtra("from")) {
            fromSource = intent.getIntExtra("from", 0)
        }

        initViews()
        initListeners()

        // The listeners registered above only reach the presenter on a click, which comes after it
        // is assigned here.
        presenter = LoginPresenter(MyApplication.appContext!!)
    }

    private fun initViews() {
        ivBack = findViewById(R.id.iv_back)
        etPhone = findViewById(R.id.et_phone)
        etCode = findViewById(R.id.et_code)
        tvGetCode = findViewById(R.id.tv_get_code)
        rlLogin = findViewById(R.id.rl_login)
        tvTitle = findViewById(R.id.tv_title)
        if (fromSource==1){
            tvTitle.text = "绑定手机号"
        }
    }

    private fun initListeners() {
        ClickHelper.onClick(ivBack) {
            finish()
        }

        ClickHelper.onClick(tvGetCode) {
            // A tap within 500 ms of the previous one, or during a countdown, is ignored but still
            // updates lastClickTime, so rapid tapping keeps extending the window.
            if (System.currentTimeMillis() - lastClickTime < 500 || countdownSeconds < 60) {
                lastClickTime = System.currentTimeMillis()
                return@onClick
            }
            lastClickTime = System.currentTimeMillis()
            if (!PhoneUtil.isPhoneNumber(etPhone.text.toString())) {
                ToastUtil.show(MyApplication.appContext!!, "请输入正确的手机号")
                return@onClick
            }
            if (!countingDown && etPhone.text.toString().isNotEmpty()) {
                presenter.sendCode(
                    this@PhoneLoginActivity,
                    etPhone.text.toString()
                ) {
                    etCode.isFocusable = true
                    etCode.isFocusableInTouchMode = true
                    etCode.requestFocus()
                    // The first call shows "60S" and schedules the next tick.
                    updateCountdown()
                }
            }
        }

        ClickHelper.onClick(rlLogin) {
            if (!PhoneUtil.isPhoneNumber(etPhone.text.toString())) {
                ToastUtil.show(MyApplication.appContext!!, "请输入正确的手机号")
                return@onClick
            }
            if (etPhone.text.toString().isNotEmpty() && etCode.text.toString().isNotEmpty()) {
                presenter.login(
                    this@PhoneLoginActivity,
                    etPhone.text.toString(),
                    etCode.text.toString(),
                ) {
                    finish()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdown() {
        // Trace: ticks show 60S, 59S … 1S, decrementing each time. The tick after 1S finds 0,
        // restores the label and resets to 60 without reposting, so a full cycle takes about 61
        // seconds.
        if (countdownSeconds == 0) {
            tvGetCode.text = "获取"
            countingDown = false
            countdownSeconds = 60
        } else {
            tvGetCode.text = "${countdownSeconds}S"
            countdownSeconds--
            tvGetCode.postDelayed(countdownRunnable, 1000)
        }
    }
}
