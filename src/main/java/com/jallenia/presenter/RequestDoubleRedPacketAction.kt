/*
 * Returns a lambda that closes the dialog before the request, then asks statsHelper to double the
 * packet using doubleSecret. On code "200" it overwrites the saved coin totals and opens the
 * new-user result dialog, whose callback calls startSign(activity, true). Any other code shows the
 * server's message, and stream errors show the network toast.
 */
package com.jallenia.presenter

import android.app.Activity
import android.app.Dialog
import app.log.AppConfig2
import app.ads.UserSession as UserInfoManager
import ads.mediation.ToastUtil
import com.jallenia.util.DialogHelper

/**
 * 翻倍红包请求 Lambda
 */
internal fun MainFragmentPresenter.requestDoubleRedPacketAction(
    doubleDialog: Dialog,
    doubleSecret: String,
    activity: Activity?
): () -> Unit = {
    doubleDialog.dismiss()
    statsHelper.doubleRedPacket(doubleSecret)
        .subscribe(
            { response ->
                if (response.code == "200") {
                    // 根据返回的数据更新用户信息
                    val userInfo = UserInfoManager.getUserInfo(context)
                    // Totals come straight from the response and replace the stored values.
                    userInfo.totalCoins = response.data.totalCoins
                    userInfo.coins = response.data.coins
                    // 保存用户信息
                    UserInfoManager.saveUserInfo(context, userInfo)
                    // User info is saved before this check, so the doubled coins persist even
                    // without an activity.
                    if (activity == null) {
                        ToastUtil.show(context, AppConfig2.networkError)
                        return@subscribe
                    }
                    DialogHelper.showNewUserGotRedPacketDialog(
                        activity, showDoubleRedPacketResultAction(activity)
                    )
                } else {
                    // Unlike the stream error path, this shows the server-provided message.
                    ToastUtil.show(context, response.message)
                }
            }, { throwable ->
                ToastUtil.show(context, AppConfig2.networkError)
            })
}
