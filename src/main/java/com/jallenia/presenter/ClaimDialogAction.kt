/*
 * Offers the streak-bonus dialog through DialogHelper.showSelectDialog. From the dialog's callback
 * it goes through BaseActivity.runAfterAd and then credits points with presenter.addPoint, passing
 * along what runAfterAd hands its block and onSuccess. Without an activity it shows only the
 * configured error toast.
 */
package com.jallenia.presenter

import android.app.Activity
import com.jallenia.base.BaseActivity
import com.jallenia.util.DialogHelper
import com.jallenia.biz.bean.AppConfig
import ads.mediation.ToastUtil

class ClaimDialogAction(private val activity: Activity?, private val presenter: MainFragmentPresenter, private val randomPoint: String, private val onSuccess: (() -> Unit)) :
    () -> Unit {
    override fun invoke() {
        if (activity == null) {
            ToastUtil.show(presenter.context, AppConfig.errorTip)
            return
        }
        showClaimDialog(activity)
    }

    private fun showClaimDialog(activity: Activity) {
        // randomPoint must be a numeric string, because toInt throws NumberFormatException before
        // any dialog is shown.
        DialogHelper.showSelectDialog(
            activity, randomPoint.toInt(), "已连续领取5次浮动金币奖励",
            {
                if (activity == null) {
                    ToastUtil.show(presenter.context, AppConfig.errorTip)
                    return@showSelectDialog
                }
                (activity as BaseActivity).runAfterAd {
                    presenter.addPoint(
                        it, randomPoint, activity, onSuccess
                    )
                }
            })
    }
}
