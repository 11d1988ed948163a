/*
 * Shows a splash ad inside a full-screen container and closes itself when the user comes back
 * after leaving. onCreate marks ads as initialized on MyApplication, inflates the layout and
 * passes the container and a FrondAdListener wrapping this activity to AdManager. onStop sets a
 * flag so that the next onResume finishes the activity. onDestroy empties the container and clears
 * the ad flag. The companion lets Java callers close the screen.
 */
package com.jalrarix.walke.view.activity

import android.os.Bundle
import android.widget.FrameLayout
import app.ads.AdManager
import app.tracking.TrackingEventMapper as TrackingRequest
import app.ui.action.FrondAdListener
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseActivity
import com.csxx.walker.R
import java.util.UUID

class FrondActivity : BaseActivity() {

    var adContainer: FrameLayout? = null
    var permissionKey = "ermission"
    /**
     * Set only in onStop, so the first resume keeps the splash and any resume after a stop
     * finishes it.
     */
    var shouldFinishOnResume = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.setAdInitialized(true)
        setContentView(R.layout.layout_splash)
        adContainer = findViewById<FrameLayout>(R.id.fl_ad_content)
        AdManager.loadSplashAd(
            "1",
            UUID.randomUUID().toString(),
            adContainer!!,
            FrondAdListener(this),
            TrackingRequest.backendChangeCategory
        )
    }

    // Back is ignored while the splash screen is shown
    override fun onBackPressed() {
    }


    fun closeActivity() {
        finish()
    }

    public override fun onDestroy() {
        if (adContainer != null) {
            adContainer!!.removeAllViews()
        }
        // Resets the flag that onCreate set, so the application no longer reports the splash ad as
        // active.
        MyApplication.setAdInitialized(false)
        super.onDestroy()
    }

    public override fun onResume() {
        try {
            super.onResume()
            // Coming back after the activity was stopped closes the splash screen
            if (shouldFinishOnResume) {
                closeActivity()
            }
        } catch (e: Exception) {
        }
    }

    public override fun onStop() {
        super.onStop()
        shouldFinishOnResume = true
    }

    companion object {
        @JvmStatic
        fun finishActivity(activity: FrondActivity) = activity.closeActivity()
    }
}
