/*
 * Signs the user in once per day and shows the reward dialogs that follow. startSign loads the
 * earn info, then compares the stored "sign:lastDate" with today's date. If they differ, it calls
 * sign, saves the new point and money totals, and shows the sign dialog, which can lead through a
 * rewarded ad to a double-sign request. doubleSign is a separate entry point for that same
 * ad-then-request flow. The ObveVioBean from the earn response is passed through every step and
 * updated in place before it reaches the caller's onSuccess.
 */
package com.jallenia.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.jallenia.base.BaseActivity
import com.jallenia.util.DialogHelper
import com.jalrarix.walke.base.BaseDataBean as ApiResponse
import app.log.AppConfig2
import com.jalrarix.walke.model.bean.ObveVioBean
import i.f.d.a.StepInfo
import app.ads.UserSession as UserInfoManager
import i.f.i.a.EarnApi
import i.f.i.a.SignApi
import ads.mediation.PrefsHelper as PolicyStore
import ads.mediation.ToastUtil
import app.util.DateUtil

class MyFragmentPresenter(context: Context) : BasePresenter(context) {

    var earnApi = EarnApi(context)
    var signApi = SignApi(context)

    /**
     * onSuccess gets the earn info, either as it came or after signing. If getEarnInfo fails, the
     * error goes to ignoreEarnError and onSuccess is never called.
     */
    fun startSign(activity: Activity?, onSuccess: (ObveVioBean) -> Unit) {
        earnApi.getEarnInfo(HashMap())
            .subscribe({
                onEarnInfoLoaded(onSuccess, activity, it)
            },::ignoreEarnError)
    }

    @SuppressLint("CheckResult")
    private fun onEarnInfoLoaded(
        onSuccess: (ObveVioBean) -> Unit,
        activity: Activity?,
        it: ApiResponse<ObveVioBean>
    ) {
        val obveVioInfo = it.data
        // The date is only written after a sign call succeeds. So a failed sign leaves the old
        // date, and the next startSign tries again.
        val lastSignDate = PolicyStore.getString(context, "sign:lastDate")
        val today = DateUtil.today()
        if (lastSignDate != today) { // 今日还未进行签到操作，进行签到
            signApi.sign().subscribe({ signResult ->
                onSignResult(it, obveVioInfo, activity, onSuccess, signResult)
            }, ::ignoreSignError)
        } else {
            // Already signed today, so the earn info goes straight to the caller with no dialog.
            onSuccess(obveVioInfo)
        }
    }

    private fun onSignResult(
        earnPageInfo: ApiResponse<ObveVioBean>,
        obveVioInfo: ObveVioBean,
        activity: Activity?,
        onSuccess: (ObveVioBean) -> Unit,
        it: ApiResponse<StepInfo>
    ) {
        // 签到
        PolicyStore.putString(context, "sign:lastDate",DateUtil.today())
        // This is read before the increment below, since obveVioInfo was taken from this same
        // response's data. For example, 4 signed days shows 5 in the dialog.
        val signDays = earnPageInfo.data.signDays + 1
        // This changes the same bean the caller will receive, so the caller sees the new count
        // without reloading.
        obveVioInfo.signDays += 1
        val userInfo = UserInfoManager.getUserInfo(context)
        val signInfo = it.data
        // The server's totals replace the stored point and money; the reward is not added to them
        // here.
        userInfo.point = signInfo.point
        userInfo.money = signInfo.money
        UserInfoManager.saveUserInfo(context,  userInfo)
        // With no activity, the dialog is skipped, but the updated info still goes to the caller.
        if (activity == null) {
            ToastUtil.showToast(context, AppConfig2.networkError)
            onSuccess(obveVioInfo)
            return
        }
        // The first lambda runs when the double-sign option is chosen, and the second runs when
        // the dialog is closed.
        DialogHelper.showSignDialog(
            activity,  signDays, signInfo.receivePoint, { dialogSign: Dialog ->
                if (activity == null) {
                    ToastUtil.showToast(context, AppConfig2.networkError)
                    return@showSignDialog
                }
                (activity as BaseActivity).showRewardAd(
                    isEnd = { // 双倍签到
                        val doubleSignedSecret = earnPageInfo.data.doubleSignedSecret
                        statsHelper
                            .requestDoubleSign(doubleSignedSecret)
                            .subscribe({
                                // On a non-"200" code the sign dialog stays open and onSuccess is
                                // not called.
                                if (it.code != "200") {
                                    ToastUtil.showToast(context, it.msg)
                                    return@subscribe
                                }
                                dialogSign.dismiss()
                                val aDouble = it.data
                                userInfo.point = aDouble.point
                                userInfo.money = aDouble.money
                                UserInfoManager.saveUserInfo(context,  userInfo)
                                // 签到成功，更新签到状态
                                obveVioInfo.signStatus = 1
                                if (activity == null) {
                                    ToastUtil.showToast(context, AppConfig2.networkError)
                                    return@subscribe
                                }
                                DialogHelper.showCommonDialog(activity,false,
                                    aDouble.receivePoint,aDouble.point,aDouble.money,onCancel = {
                                        if (activity == null) {
                                            ToastUtil.showToast(context, AppConfig2.networkError)
                                            return@showCommonDialog
                                        }
                                        (activity as BaseActivity).startInterstitial(false)
                                    })
                                // The error lambda below is empty, so a failed double-sign request
                                // gives no toast and no callback.
                                onSuccess(obveVioInfo)
                            },{
                            })
                    }
                )
            }, { // 关闭弹窗后刷新领取状态
                // Closing the dialog reports the updated info first, then starts an interstitial.
                onSuccess(obveVioInfo)
                if (activity == null) {
                    ToastUtil.showToast(context, AppConfig2.networkError)
                    return@showSignDialog
                }
                (activity as BaseActivity).startInterstitial(false)
            })
    }

    /**
     * Unlike the in-dialog path, this one re-reads the stored user info and closes no dialog of
     * its own.
     */
    @SuppressLint("CheckResult")
    fun doubleSign(activity: Activity?, doubleSecret: String, onSuccess: () -> Unit) {
        if (activity == null) {
            ToastUtil.showToast(context, AppConfig2.networkError)
            return
        }
        (activity as BaseActivity).showRewardAd(
            isEnd = {
                statsHelper
                    .requestDoubleSign(doubleSecret)
                    .subscribe({
                        if (it.code == "200") {
                            val userInfo = UserInfoManager.getUserInfo(context)
                            val aDouble = it.data
                            userInfo.point = aDouble.point
                            userInfo.money = aDouble.money
                            UserInfoManager.saveUserInfo(context,  userInfo)
                            if (activity == null) {
                                ToastUtil.showToast(context, AppConfig2.networkError)
                                return@subscribe
                            }
                            DialogHelper.showCommonDialog(activity,false,
                                aDouble.receivePoint,aDouble.point,aDouble.money)
                            onSuccess()
                        } else {
                            ToastUtil.showToast(context, it.msg)
                        }
                    },{
                        ToastUtil.showToast(activity, AppConfig2.networkError)
                    })
            }
        )
    }

    /**
     * Sign errors are dropped without a toast or callback.
     */
    private fun ignoreSignError(throwable: Throwable) {
    }

     private fun ignoreEarnError(throwable: Throwable) {

    }
}
