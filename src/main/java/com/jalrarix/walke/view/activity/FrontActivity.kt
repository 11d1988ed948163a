/*
 * Splash screen that animates a progress bar while it loads and shows one splash ad. onCreate gets
 * the ad container and starts a main-scope coroutine, and onResume creates and loads the ad once,
 * showing it in that container on success. A load failure, timeout, show failure, skip or
 * dismissal finishes the activity. onDestroy cancels the coroutine and releases the ad.
 */
package com.jalrarix.walke.view.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.splash.TTSplashAd
import com.bytedance.msdk.api.splash.TTSplashAdListener
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback
import com.jallenia.base.BaseActivity
import com.jallenia.enums.ApplicationEnum
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.AdSlotFactory

class FrontActivity : BaseActivity(), CoroutineScope by MainScope() {
    private var adContainer: FrameLayout? = null
    private var splashAd: TTSplashAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.csxx.walker.R.layout.layout_splash)
        adContainer = findViewById<View>(com.csxx.walker.R.id.fl_ad_content) as FrameLayout
        showProgressLoading()
    }
private fun showProgressLoading() {
     launch {
        // The loop never ends by itself and stops only when onDestroy cancels the scope.
        while (true) {
            var  value = findViewById<ProgressBar>(R.id.pbLoading).progress //更新数据
            // Adds 5 each second and wraps once the bar is full: 95 becomes 100, and on the next
            // tick 100 resets to 0 and becomes 5.
            value = (if (value >= 100) 0 else value) + 5
            findViewById<ProgressBar>(R.id.pbLoading).progress = value//更新数据
            withContext(Dispatchers.Main) { delay(1000) }
        }
    }
}
    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, which ends the progress loop.
        cancel()
        splashAd?.destroy()
        adContainer?.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        // The ad is created only on the first resume, and later resumes keep the existing
        // instance.
        if (splashAd != null) return
        // The local val shadows the field, so the load callback below captures a non-null
        // reference.
        val splashAd = TTSplashAd(this, ApplicationEnum.getSplashAdId(packageName))
        this.splashAd = splashAd
        splashAd.setTTAdSplashListener(object : TTSplashAdListener {
            override fun onAdShow() {}
            override fun onAdShowFail(adError: AdError) {
                finish()
            }

            override fun onAdClicked() {}
            override fun onAdDismiss() {
                finish()
            }

            override fun onAdSkip() {
                finish()
            }
        })
        // Requests a 1080 by 1920 splash slot with a 3500 timeout argument. On success the
        // container is cleared before the ad is shown in it.
        splashAd.loadAd(
            AdSlotFactory.createSplashSlot(
                MyApplication.context!!,
                1080,
                1920
            ), object : TTSplashAdLoadCallback {
                override fun onSplashAdLoadSuccess() {
                    adContainer?.removeAllViews()
                    splashAd.showAd(adContainer)
                }

                override fun onSplashAdLoadFail(adError: AdError) {
                    finish()
                }

                override fun onAdLoadTimeout() {
                    finish()
                }
            },
            3500
        )
    }
}
