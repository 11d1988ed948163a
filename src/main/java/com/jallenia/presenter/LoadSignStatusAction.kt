/*
 * Returns a lambda that loads the sign status and records the result. It saves today's date as the
 * last sign date, increments the day counts and writes the server's coin figures into the saved
 * user info. It then opens the sign dialog: OK leads to onSignDialogReadyAction and cancel to
 * onSignDismissedAction. Stream errors are swallowed, so a failed load shows nothing.
 */
package com.jallenia.presenter

import android.app.Activity
import com.jalrarix.walke.base.BaseDataBean as ApiResponse
import app.log.AppConfig2
import com.jalrarix.walke.model.bean.ObveVioBean as EarnGoldBean
import app.ads.UserSession as UserInfoManager
import app.util.DateUtil
import ads.mediation.PrefsHelper as PolicyStore
import ads.mediation.ToastUtil
import com.jallenia.util.DialogHelper

/**
 * 加载签到状态 Lambda
 */
internal fun MainFragmentPresenter.loadSignStatusAction(
    earnPageInfo: ApiResponse<EarnGoldBean>,
    activity: Activity?,
    needDoubleNotice: Boolean
): () -> Unit = {

    taskRepository.loadSignStatus().subscribe({ stepResponse ->
        // 更新签到状态
        PolicyStore.putString(context, "sign:lastDate", DateUtil.today())
        // The dialog shows the server's count plus this sign, e.g. signDays 4 is displayed as 5.
        val signDays = earnPageInfo.data.signDays + 1
        // signInfo must already be set, or !! throws here.
        signInfo!!.signDays = signInfo!!.signDays + 1

        val userInfo = UserInfoManager.getUserInfo(context)
        // Coins are replaced with the server's values rather than added to.
        userInfo.totalCoins = stepResponse.data.totalCoins
        userInfo.coins = stepResponse.data.coins
        // 保存用户信息
        UserInfoManager.saveUserInfo(context, userInfo)

        // 签到
        if (activity == null) {
            // The date and user info are already saved at this point, so the sign is recorded even
            // when no dialog can be shown.
            ToastUtil.show(context, AppConfig2.networkError)
            return@subscribe
        }

        // The same userInfo instance goes to the OK path, which updates and saves it again after
        // doubling.
        DialogHelper.showSignDialog(
            activity,
            signDays,
            stepResponse.data.bonus,
            onOK = onSignDialogReadyAction(activity, earnPageInfo, userInfo, needDoubleNotice),
            onCancel = onSignDismissedAction(activity, needDoubleNotice)
        )
    }, { throwable ->
        // 忽略错误
    })
}
