package com.jallenia.presenter

import android.app.Activity

/**
 * 关闭页面回调 Lambda
 */
internal fun finishActivityAction(activity: Activity): () -> Unit = {
    activity.finish()
}
