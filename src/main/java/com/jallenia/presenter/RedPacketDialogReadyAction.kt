/*
 * Builds the confirm handler for the first red packet dialog. Given an activity, it shows a reward
 * ad whose callback, requestRedPacketAction, dismisses the dialog and claims the packet.
 */
package com.jallenia.presenter

import android.app.Activity
import android.app.Dialog
import app.log.AppConfig2
import ads.mediation.ToastUtil
import com.jallenia.base.BaseActivity

/**
 * 红包弹窗确认回调 Lambda
 */
internal fun MainFragmentPresenter.onRedPacketDialogReadyAction(
    activity: Activity?
): (firstDialog: Dialog) -> Unit = action@{ firstDialog ->
    if (activity == null) {
        // A null activity leaves the dialog open and shows only a toast.
        ToastUtil.show(context, AppConfig2.networkError)
        return@action
    }
    (activity as BaseActivity).showRewardAd(
        rewardCallback = requestRedPacketAction(firstDialog, activity)
    )
}
