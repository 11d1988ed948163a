/*
 * Builds the sign dialog's cancel handler. It pushes the current signInfo to the view, then starts
 * the double notice only if it was requested.
 */
package com.jallenia.presenter

import android.app.Activity
import app.log.AppConfig2
import ads.mediation.ToastUtil

/**
 * 签到弹窗消失事件 Lambda
 */
internal fun MainFragmentPresenter.onSignDismissedAction(
    activity: Activity?,
    needDoubleNotice: Boolean
): () -> Unit = action@{
    // The view refresh happens before the activity check, so it runs even when the activity is
    // null.
    if (view != null) {
        view!!.updateSignInfo(signInfo)
    }
    if (activity == null) {
        ToastUtil.show(context, AppConfig2.networkError)
        return@action
    }
    if (needDoubleNotice) {
        startDoubleNotice(activity)
    }
}
