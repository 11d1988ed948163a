package com.jallenia.presenter

import android.app.Activity
import android.content.Context
import com.jallenia.base.BaseActivity
import com.jallenia.util.DialogHelper
import app.log.AppConfig2
import app.ads.UserSession as UserInfoManager
import app.core.api.service.StatsHelper
import ads.mediation.ToastUtil

open class BasePresenter(val context: Context) {
    val statsHelper = StatsHelper(context)

    fun commonReceivePoint(
        activity: Activity?,
        doubleSecret: String,
        receiveStatus: Boolean, receivePoint: Int, point: Int,
        ratio: Float, defaultPoint: Int=0
    ) {
        // The server's point and ratio are saved before the activity check, so local user info is
        // updated even when no dialog can be shown.
        val userInfo = UserInfoManager.getUserInfo(context)
        userInfo.point = point
        userInfo.ratio = ratio
        UserInfoManager.saveUserInfo(context,userInfo)
        // nothing received and no default given: fall back to 10
        val newPoint = when {
            receivePoint == 0 && defaultPoint == 0 -> 10
            else -> defaultPoint
        }
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.networkError)
            return
        }
        // The first callback shows a reward ad, then fetches step info with doubleSecret. It saves
        // the returned point and ratio into the same userInfo and shows a second dialog with
        // receiveStatus false. Failures show a network error toast.
        DialogHelper.showCommonDialog(activity, receiveStatus,receivePoint, point, ratio, newPoint, {
            if (activity == null) {
                ToastUtil.show(context, AppConfig2.networkError)
                return@showCommonDialog
            }
            (activity as BaseActivity).showRewardAd {
                it.dismiss()
                statsHelper.fetchStepInfo(doubleSecret)
                    .subscribe( {
                        userInfo.point = it.data.point
                        userInfo.ratio = it.data.ratio
                        UserInfoManager.saveUserInfo(context,userInfo)
                        if (activity == null) {
                            ToastUtil.show(context, AppConfig2.networkError)
                            return@subscribe
                        }
                        DialogHelper.showCommonDialog(activity, false,receivePoint, userInfo.point, userInfo.ratio)
                    }, {
                        ToastUtil.show(context, AppConfig2.networkError)
                    })
            }

        }, {

        })
    }

}
