/*
 * Builds the sign dialog's OK handler. Given an activity, it shows a reward ad, and the ad's
 * callback, signRewardAction, requests the doubled sign reward with the earn-page secret. The
 * dialog is not dismissed here and stays open until that request succeeds.
 */
package com.jallenia.presenter

import android.app.Activity
import android.app.Dialog
import com.jalrarix.walke.base.BaseDataBean as ApiResponse
import app.log.AppConfig2
import com.jalrarix.walke.model.bean.ObveVioBean as EarnGoldBean
import app.sign.model.UserProfile as UserInfo
import ads.mediation.ToastUtil
import com.jallenia.base.BaseActivity

/**
 * 展示签到弹窗回调 Lambda
 */
internal fun MainFragmentPresenter.onSignDialogReadyAction(
    activity: Activity?,
    earnPageInfo: ApiResponse<EarnGoldBean>,
    userInfo: UserInfo,
    needDoubleNotice: Boolean
): (signDialog: Dialog) -> Unit = action@{ signDialog ->
    if (activity == null) {
        // Without an activity, no ad is shown and the dialog remains.
        ToastUtil.show(context, AppConfig2.networkError)
        return@action
    }

    // 执行领取奖励操作
    (activity as BaseActivity).showRewardAd(
        rewardCallback = signRewardAction(earnPageInfo, signDialog, userInfo, activity, needDoubleNotice)
    )
}
