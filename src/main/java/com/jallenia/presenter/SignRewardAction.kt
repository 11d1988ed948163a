/*
 * Returns a lambda that requests the doubled sign reward using
 * earnPageInfo.data.doubleSignedSecret. On code "200" it closes the sign dialog, stores the new
 * totals, marks the day signed, refreshes the view and shows a result dialog whose cancel leads to
 * signSuccessDoubleNoticeAction. Any other code shows the server's message and leaves the sign
 * dialog open, and stream errors show the network toast.
 */
package com.jallenia.presenter

import android.app.Activity
import android.app.Dialog
import com.jalrarix.walke.base.BaseDataBean as ApiResponse
import app.log.AppConfig2
import com.jalrarix.walke.model.bean.ObveVioBean as EarnGoldBean
import app.sign.model.UserProfile as UserInfo
import app.ads.UserSession as UserInfoManager
import ads.mediation.ToastUtil
import com.jallenia.util.DialogHelper

/**
 * 签到翻倍请求 Lambda
 */
internal fun MainFragmentPresenter.signRewardAction(
    earnPageInfo: ApiResponse<EarnGoldBean>,
    signDialog: Dialog,
    userInfo: UserInfo,
    activity: Activity?,
    needDoubleNotice: Boolean
): () -> Unit = {
    statsHelper.doubleSign(earnPageInfo.data.doubleSignedSecret)
        .subscribe(
            { response ->
                if (response.code == "200") {
                    // The dialog is dismissed only on success, so a failed request keeps it on
                    // screen.
                    signDialog.dismiss()
                    // This mutates the userInfo already saved by loadSignStatusAction and saves it
                    // again with the doubled totals.
                    userInfo.totalCoins = response.data.totalCoins
                    userInfo.coins = response.data.coins
                    UserInfoManager.saveUserInfo(context, userInfo)
                    // signedFlag is set to 1 only on this success path. signInfo must be non-null
                    // or !! throws.
                    signInfo!!.signedFlag = 1
                    if (view != null) {
                        view!!.updateSignInfo(signInfo)
                    }
                    // Coins, flag and view are already updated at this point, so only the result
                    // dialog is skipped when the activity is null.
                    if (activity == null) {
                        ToastUtil.show(context, AppConfig2.networkError)
                        return@subscribe
                    }
                    DialogHelper.showCommonDialog(
                        activity,
                        false,
                        response.data.bonus,
                        response.data.totalCoins,
                        response.data.coins,
                        onCancel = signSuccessDoubleNoticeAction(activity, needDoubleNotice)
                    )
                } else {
                    ToastUtil.show(context, response.message)
                }
            }, { throwable ->
                ToastUtil.show(context, AppConfig2.networkError)
            })
}
