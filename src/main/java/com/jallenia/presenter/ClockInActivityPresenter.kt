/*
 * Runs the clock-in screen's two network actions and turns their replies into toasts, callbacks or
 * the shared reward dialog. clockIn shows a loading dialog, calls the service and routes the reply
 * through onClockInResponse or onClockInError, both of which end with AdGlobalCleaner.clean.
 * receivePoint plays a reward ad first, then fetches the point info and hands it to
 * commonReceivePoint.
 */
package com.jallenia.presenter

import android.app.Activity
import android.content.Context
import com.jallenia.base.BaseActivity
import com.jalrarix.walke.base.BaseDataBean as ApiResponse
import app.log.AppConfig2
import app.core.data.bean.ClockInResult
import app.core.api.service.ClockInService
import ads.mediation.LoadingDialogHelper as AdGlobalCleaner
import ads.mediation.ToastUtil
import java.util.HashMap

class ClockInActivityPresenter(context: Context) :
    BasePresenter(context) {

    private val clockInApi = ClockInService(context)
    private fun onClockInResponse(
        response: ApiResponse<ClockInResult>,
        onSuccess: (ClockInResult) -> Unit
    ) {
        // Only the string code "200" counts as success; any other code shows the server's msg
        // instead of calling onSuccess.
        if (response.code == "200") {
            val data = response.data
            onSuccess(data)
        } else {
            ToastUtil.show(context, response.msg)
        }
        // Runs after either branch, so every reply ends with clean.
        AdGlobalCleaner.clean()
    }

    private fun onClockInError(e: Throwable) {
        ToastUtil.show(context, AppConfig2.networkError)
        AdGlobalCleaner.clean()
    }

    fun clockIn(activity: Activity?, onSuccess: (ClockInResult) -> Unit) {
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.networkError)
            return
        }
        AdGlobalCleaner.showLoading(activity, "加载中")
        // An empty map is sent as the request parameters.
        clockInApi.clockIn(HashMap()).subscribe({
            onClockInResponse(it) { clockInResult ->
                onSuccess(clockInResult)
            }
        }, { e ->
            onClockInError(e)
        })
    }

    fun receivePoint(activity: Activity?, onSuccess: () -> Unit) {
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.networkError)
            return
        }
        (activity as BaseActivity).showRewardAd {
            clockInApi.receivePointInfo(HashMap()).subscribe({
                if (it?.code == "200") {
                    val data = it.data
                    val doubleSecret = data.doubleSecret
                    // receiveStatus 1 becomes true, any other value false; existSign is passed on
                    // as the received point, and with defaultPoint left at 0, an existSign of 0
                    // gives the dialog a new point of 10.
                    val receiveStatus = data.receiveStatus == 1
                    val existSign = data.existSign
                    val point = data.point
                    val ratio = data.ratio
                    if (activity == null) {
                        ToastUtil.show(context, AppConfig2.networkError)
                        return@subscribe
                    }
                    commonReceivePoint(activity, doubleSecret, receiveStatus, existSign, point, ratio)
                    // Runs as soon as the dialog is shown, without waiting for the user or the
                    // second ad.
                    onSuccess()
                } else {
                    ToastUtil.show(context, it?.msg ?: AppConfig2.networkError)
                }
            },{
                ToastUtil.show(context, AppConfig2.networkError)
            })
        }
    }
}
