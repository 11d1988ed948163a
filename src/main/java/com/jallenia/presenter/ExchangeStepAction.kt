/*
 * Exchanges steps for a reward. When accessStepNumber is below AppConfig.stepExchangeLimit, the
 * exchange request goes out at once; otherwise a limit dialog and an ad via
 * BaseActivity.runAfterAd come first. The request carries currentStepNumber encrypted with
 * AesCrypto and the user's stepSalt. A 200 reply goes to presenter.commonReceivePoint and then
 * onSuccess runs, and any other reply ends in a toast.
 */
package com.jallenia.presenter

import android.app.Activity
import com.jallenia.base.BaseActivity
import com.jallenia.util.DialogHelper
import com.jallenia.biz.bean.AppConfig
import app.core.data.model.StepInfo
import app.ads.UserSession as UserInfoManager
import ads.mediation.AesCrypto
import ads.mediation.ToastUtil

/**
 * 步数兑换奖励
 */
class ExchangeStepAction(
    private val accessStepNumber: Int,
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,
    private val currentStepNumber: Int,
    private val onSuccess: () -> Unit
) : () -> Unit {

    override fun invoke() {
        exchangeSteps()
    }

    private fun exchangeSteps() {
        // A count exactly at the limit takes the dialog path.
        if (accessStepNumber >= AppConfig.stepExchangeLimit) {
            if (activity == null) {
                ToastUtil.show(presenter.context, AppConfig.errorTip)
                return
            }
            showStepExceededDialog(activity)
        } else {
            totalExchstepApi(currentStepNumber)
        }
    }

    private fun showStepExceededDialog(activity: Activity) {
        // The dialog gets half the accessed steps by integer division, so 10001 shows as 5000.
        DialogHelper.showSelectDialog(
            activity,
            accessStepNumber / 2,
            "步数兑换超过限额",
            {
                if (activity == null) {
                    ToastUtil.show(presenter.context, AppConfig.errorTip)
                    return@showSelectDialog
                }
                (activity as BaseActivity).runAfterAd {
                    // The handle passed by runAfterAd is dismissed before the request is sent.
                    it.dismiss()
                    totalExchstepApi(currentStepNumber)
                }
            }
        )
    }

    private fun totalExchstepApi(currentStepNumber: Int) {
        val exchangeApi = presenter.rewardRepository
        exchangeApi.exchangeSteps(
            AesCrypto.encrypt(
                currentStepNumber.toString(),
                UserInfoManager.getUserInfo(presenter.context).stepSalt
            )
        )
            .subscribe({
                if (it.code == "200") {
                    // On a 200 reply data must be a StepInfo, or this cast throws inside the
                    // success callback.
                    val doubleStatus = it.data as StepInfo
                    // Any doubleFlag other than 1 counts as no double.
                    val isDoubleAvailable = doubleStatus.doubleFlag == 1
                    if (activity == null) {
                        ToastUtil.show(presenter.context, AppConfig.errorTip)
                        return@subscribe
                    }
                    presenter.commonReceivePoint(
                        activity, doubleStatus.doubleSecret,
                        isDoubleAvailable, doubleStatus.coinNum, doubleStatus.pointNum, doubleStatus.ratio
                    )
                    onSuccess()
                } else {
                    ToastUtil.show(presenter.context, it.msg)
                }
            }, { _ ->
                ToastUtil.show(presenter.context, AppConfig.errorTip)
            })
    }
}
