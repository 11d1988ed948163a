/*
 * Wraps Activity.finish as a no-argument function so it can be handed over as a callback.
 */
package com.jallenia.presenter

import android.app.Activity

// 关闭页面
class FinishActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        finishActivity()
    }

    private fun finishActivity() {
        activity.finish()
    }
}
