/*
 * Returns a lambda that dismisses the dialog and sends requestRedPacket with an empty map. On code
 * "200" with data, it saves the new coin totals, sets "redPacket:close" to 1 and passes the
 * returned doubleSecret to startDoubleRedPacket.
 */
package com.jallenia.presenter

import android.app.Activity
import android.app.Dialog
import app.log.AppConfig2
import app.ads.UserSession as UserInfoManager
import ads.mediation.PrefsHelper as PolicyStore
import ads.mediation.ToastUtil
import java.util.HashMap

/**
 * 领取红包请求 Lambda
 */
internal fun MainFragmentPresenter.requestRedPacketAction(
    firstDialog: Dialog,
    activity: Activity?
): () -> Unit = {
    firstDialog.dismiss()
    commonRepository.requestRedPacket(HashMap()).subscribe({ response ->
        if (response != null && response.code == "200") {
            // A "200" response with null data does nothing: no save, no toast, no next step.
            response.data?.let {
                // 根据返回的数据更新用户信息
                val userInfo = UserInfoManager.getUserInfo(context)
                userInfo.totalCoins = it.totalCoins
                userInfo.coins = it.coins
                // 保存用户信息
                UserInfoManager.saveUserInfo(context, userInfo)
                // 记录红包弹窗已关闭
                PolicyStore.putInt(context, "redPacket:close", 1)
                // This secret is the one the doubling request later sends to statsHelper.
                val doubleSecret = it.doubleSecret
                startDoubleRedPacket(activity, doubleSecret)
            }
        } else {
            // A null response or non-"200" code shows the generic network toast, not the server's
            // message.
            ToastUtil.show(context, AppConfig2.networkError)
        }
    }, { throwable ->
        ToastUtil.show(context, AppConfig2.networkError)
    })
}
