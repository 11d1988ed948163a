/*
 * Builds the result dialog's cancel handler. Without an activity it only toasts; otherwise it
 * calls startDoubleNotice when needDoubleNotice is true.
 */
package com.jallenia.presenter

import android.app.Activity
import app.log.AppConfig2
import ads.mediation.ToastUtil

/**
 * 签到成功处理 Lambda
 */
internal fun MainFragmentPresenter.signSuccessDoubleNoticeAction(
    activity: Activity?,
    needDoubleNotice: Boolean
): () -> Unit = action@{
    if (activity == null) {
        ToastUtil.show(context, AppConfig2.networkError)
        return@action
    }
    if (needDoubleNotice) {
        startDoubleNotice(activity)
    }
}
