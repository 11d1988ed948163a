package com.jallenia.presenter

import android.app.Activity

/**
 * 翻倍红包结果回调：开始签到 Lambda
 */
internal fun MainFragmentPresenter.showDoubleRedPacketResultAction(activity: Activity): () -> Unit = {
    startSign(activity, true)
}
