/*
 * Works as a dialog callback: after an ad via BaseActivity.runAfterAd, it asks
 * presenter.statsHelper for the double status. On a 200 reply it closes the dialog, saves the
 * status into the stored user info, and refreshes the view's double info, step count and sign
 * state. Outside the test channel it then shows the agreement dialog while the stored policy flag
 * is empty. Agreeing saves the flag and may request permissions, while exiting finishes the
 * activity. Non-200 replies toast the server message, and errors toast AppConfig.errorTip.
 */
package com.jallenia.presenter

import android.Manifest
import android.app.Activity
import android.app.Dialog
import com.jallenia.base.BaseActivity
import com.jallenia.enums.ApplicationEnum
import com.jallenia.enums.ChannelEnum
import com.jallenia.util.DialogHelper
import com.jallenia.biz.bean.AppConfig
import app.core.data.model.DoubleStatus
import app.analytics.AppVersion as AppChannel
import app.core.platform.PermissionUtil
import app.ads.UserSession as UserInfoManager
import ads.mediation.PrefsHelper as PolicyStore
import ads.mediation.ToastUtil

/**
 * 显示双倍通知
 */
class ShowDoubleNoticeAction(
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter
) :
    (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        showDoubleNotice(dialog)
    }

    private fun showDoubleNotice(dialog: Dialog) {
        if (activity == null) {
            ToastUtil.show(presenter.context, AppConfig.errorTip)
            return
        }
        (activity as BaseActivity).runAfterAd {
            this.presenter.statsHelper.request()
                .subscribe({
                    if (it.code == "200") {
                        // The dialog is closed only on a 200 reply, so after a failure it stays
                        // open.
                        dialog.dismiss()
                        val ui = UserInfoManager.getUserInfo(presenter.context)
                        // data is cast to DoubleStatus here and twice more, so any other payload
                        // throws before anything is saved.
                        ui.doubleStatus = (it.data as DoubleStatus).status
                        UserInfoManager.saveUserInfo(presenter.context, ui)
                        // Only status 1 gets the success toast, but every status is still saved
                        // and pushed to the view.
                        if ((it.data as DoubleStatus).status == 1) {
                            ToastUtil.show(presenter.context, "双倍开启成功")
                        }
                        presenter.getView()?.setDoubleInfo((it.data as DoubleStatus).doubleInfo)
                        presenter.getView()?.refreshView()
                        presenter.getView()?.updateStep(presenter.stepCount)
                        presenter.getView()?.updateSign()
                        // 未同意隐私政策时弹出提示框
                        if (AppChannel.channel != ChannelEnum.test.code
                            && PolicyStore.getString(presenter.context, "policy:agree") == ""
                        ) {
                            // The flag is written only in onAgree, so exiting leaves it empty and
                            // the dialog shows again after the next successful reply.
                            DialogHelper.showNewAgreementDialog(activity, onAgree = {
                                PolicyStore.putString(
                                    presenter.context,
                                    "policy:agree",
                                    "agree"
                                )
                                if ((activity as BaseActivity).packageName != ApplicationEnum.app.packageName
                                    && AppChannel.channel != ChannelEnum.vivo.code
                                ) {
                                    PermissionUtil.requestPermissions(
                                        activity, arrayOf(
                                            Manifest.permission.READ_PHONE_STATE,
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    ) {
                                    }
                                }

                            }, onExit = {
                                (activity as BaseActivity).finish()
                            })

                        }
                    } else {
                        ToastUtil.show(presenter.context, it.msg)
                    }
                }, {
                    ToastUtil.show(presenter.context, AppConfig.errorTip)
                })
        }
    }
}
