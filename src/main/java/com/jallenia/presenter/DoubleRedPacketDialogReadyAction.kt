/*
 * Builds the confirm handler for the doubled red packet dialog. It shows a reward ad, and the ad's
 * callback, requestDoubleRedPacketAction, dismisses the dialog and claims the doubled amount using
 * doubleSecret.
 */
package com.jallenia.presenter

import android.app.Activity
import android.app.Dialog
import app.log.AppConfig2
import ads.mediation.ToastUtil
import com.jallenia.base.BaseActivity

/**
 * 翻倍红包弹窗确认回调 Lambda
 */
internal fun MainFragmentPresenter.doubleRedPacketDialogReadyAction(
    activity: Activity?,
    doubleSecret: String
): (doubleDialog: Dialog) -> Unit = action@{ doubleDialog ->
    if (activity == null) {
        // With no activity there is no ad and no dismissal, so the dialog stays open and only a
        // toast appears.
        ToastUtil.show(context, AppConfig2.networkError)
        return@action
    }
    (activity as BaseActivity).showRewardAd(
        rewardCallback = requestDoubleRedPacketAction(doubleDialog, doubleSecret, activity)
    )
}
