/*
 * Forwards the user to the splash screen in a new task, but only when the application-wide
 * agreement flag is set.
 */
package com.jalrarix.walke.receiver

import android.content.Intent
import android.os.Bundle
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseActivity
import com.jalrarix.walke.view.activity.SplashActivity

class ThirdActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (MyApplication.agreementAccepted) {
            true -> {
                Intent(this, SplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                }
            }
            false -> {}
        }
        // This runs on both branches, so the activity never stays open. When the flag is false,
        // nothing is shown at all.
        finish()
    }
}
