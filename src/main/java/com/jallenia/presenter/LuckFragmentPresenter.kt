/*
 * Serves the luck screen: it loads the earn page, shows reward points, reads the sign state, and
 * runs the once-a-day sign-in in startSign. startSign fetches the earn-gold bean. If the date
 * stored under "sign:lastDate" isn't today, it signs in, stores today's date and the new balances,
 * and opens a sign dialog. Confirming that dialog plays a video, and its reward callback requests
 * a doubled reward, saves the balances again and marks the bean signed. Cancelling passes the bean
 * on and starts an interstitial. Every path that completes hands the same bean object to
 * onSuccess, including any local changes made to it.
 */
package com.jallenia.presenter

import android.app.Activity
import android.content.Context
import com.jallenia.base.BaseActivity
import com.jallenia.util.DialogHelper
import shared.core.api.service.EarnGoldService
import shared.core.api.service.SignService
import shared.core.api.service.TaskService
import com.jalrarix.walke.model.bean.ObveVioBean as EarnGoldBean
import shared.core.data.model.EarnPageInfo
import shared.core.data.model.SignState
import app.ads.UserSession as UserInfoManager
import app.log.AppConfig2
import app.util.DateUtil as DateHelper
import ads.mediation.LoadingDialogHelper as AdGlobalCleaner
import ads.mediation.PrefsHelper as PolicyStore
import ads.mediation.ToastUtil
import java.util.HashMap

/**
 * 幸运页面 Presenter
 * 负责处理签到、赚金币等业务逻辑
 */
class LuckFragmentPresenter(context: Context) : BasePresenter(context) {

    private val taskService = TaskService(context)
    /**
     * Despite its name, this field holds the EarnGoldService used by startSign.
     */
    private val obveVioService = EarnGoldService(context)
    private val signService = SignService(context)



    /**
     * 加载赚钱任务页面数据
     */
    fun loadEarnPage(activity: Activity?, onSuccess: (EarnPageInfo) -> Unit) {
        // Checked before showing the loading dialog, so the dialog never needs an activity that is
        // missing.
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
            return
        }
        AdGlobalCleaner.showLoading(activity,"数据加载中")
        taskService.fetchEarnPage(HashMap())
            .subscribe(
                {
                    // The response code isn't checked here. The data goes to onSuccess first, and
                    // the dialog is dismissed after the callback returns, on both outcomes.
                    onSuccess(it.data)
                    AdGlobalCleaner.dismissLoading()
                },
                {
                    ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
                    AdGlobalCleaner.dismissLoading()
                }
            )
    }

    /**
     * 显示奖励点数
     */
    fun showPoints(activity: Activity?, point: Int, coin: Int, reward: Float, axis: Int, onSuccess:()->Unit) {
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
            return
        }
        // The two fixed arguments are the same as in the scratch-card presenter; onSuccess runs
        // right after the call with no result checked.
        commonReceivePoint(activity, "", false, point, coin, reward, axis)
        onSuccess()
    }


    /**
     * 加载赚钱金币数据，当天尚未签到时先签到并弹出签到弹窗
     */
    fun startSign(activity: Activity?, onSuccess: (EarnGoldBean) -> Unit) {
        // There is no activity check before this request. Fetching, signing and saving happen
        // without one, and only the dialogs depend on it.
        obveVioService.fetchObveVio(HashMap())
            .subscribe(
                { earnPageInfo ->
                    val obveVioInfo = earnPageInfo.data
                    // The day check uses only local storage. A second call on the same day with
                    // the stored date equal to today skips the sign request and goes to the else
                    // branch.
                    if (PolicyStore.getString(context, "sign:lastDate") != DateHelper.today()) {
                        signService.fetchSignStatus()
                            .subscribe(
                                { signResponse ->
                                    PolicyStore.putString(context, "sign:lastDate", DateHelper.today())
                                    // obveVioInfo and earnPageInfo.data are the same object, so
                                    // day is read before the increment. For example, signCount 4
                                    // gives day 5, and the local count becomes 5 to match.
                                    val day = earnPageInfo.data.signCount + 1
                                    obveVioInfo.signCount++
                                    val userInfo = UserInfoManager.getUserInfo(context)
                                    // The server's balances replace the local ones and are saved
                                    // before any dialog appears. They are kept even if the
                                    // activity check below stops the flow.
                                    userInfo.points = signResponse.data.points
                                    userInfo.coins = signResponse.data.coins
                                    UserInfoManager.saveUserInfo(context, userInfo)

                                    // By this point the sign-in is recorded. Returning here means
                                    // neither a dialog nor onSuccess follows.
                                    if (activity == null) {
                                        ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
                                        return@subscribe
                                    }
                                    // The dialog gets the computed day and the sign reward. onOK
                                    // receives the dialog itself so it can be dismissed once the
                                    // doubled reward arrives.
                                    DialogHelper.showSignDialog(
                                        activity, day, signResponse.data.reward,
                                        onOK = { signDialog ->
                                            if (activity == null) {
                                                ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
                                                return@showSignDialog
                                            }
                                            // 看完视频后领取双倍签到奖励
                                            (activity as BaseActivity).startVideo(
                                                onReward = {
                                                    statsHelper.doubleSign(earnPageInfo.data.doubleSignedSecret)
                                                        .subscribe(
                                                            { doubleResponse ->
                                                                signDialog.dismiss()
                                                                // The same userInfo object captured at sign time is
                                                                // updated and saved again, so the doubled balances
                                                                // replace those saved earlier.
                                                                val data = doubleResponse.data
                                                                userInfo.points = data.points
                                                                userInfo.coins = data.coins
                                                                UserInfoManager.saveUserInfo(context, userInfo)
                                                                // The bean is marked signed only on this
                                                                // doubled-reward path; the cancel path leaves signed
                                                                // as it was.
                                                                obveVioInfo.signed = 1

                                                                if (activity == null) {
                                                                    ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
                                                                    return@subscribe
                                                                }
                                                                // The result dialog's cancel callback starts an
                                                                // interstitial, and the flag passed is false at both
                                                                // calls.
                                                                DialogHelper.showCommonDialog(
                                                                    activity, false, data.reward,
                                                                    data.points, data.coins,
                                                                    onCancel = {
                                                                        if (activity == null) {
                                                                            ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
                                                                            return@showCommonDialog
                                                                        }
                                                                        (activity as BaseActivity).startInterstitial(
                                                                            false
                                                                        )
                                                                    }
                                                                )
                                                                // This runs right after the result dialog is shown,
                                                                // not when it closes. The error callback of
                                                                // doubleSign is empty, so a failed request leaves
                                                                // the sign dialog open and does not reach onSuccess.
                                                                onSuccess(obveVioInfo)
                                                            },
                                                            {}
                                                        )
                                                }
                                            )
                                        },
                                        onCancel = {
                                            onSuccess(obveVioInfo)
                                            if (activity == null) {
                                                // onSuccess has already run above, so the caller
                                                // gets the bean even when no activity is available
                                                // for the interstitial.
                                                ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
                                                return@showSignDialog
                                            }
                                            (activity as BaseActivity).startInterstitial(false)
                                        }
                                    )
                                },
                                {
                                    // No date is stored on this branch, so the next call tries to
                                    // sign in again. The bean goes to the caller with its count
                                    // unchanged.
                                    ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
                                    onSuccess(obveVioInfo)
                                }
                            )
                    } else {
                        // The sign state is already current for today, so the bean goes straight
                        // to the caller with no further request.
                        onSuccess(obveVioInfo)
                    }
                },
                {
                    // When the earn-gold fetch fails, onSuccess is never called.
                    ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
                }
            )
    }

    /**
     * 加载签到状态
     */
    fun loadSignState(
        activity: Activity?,
        onSuccess: (SignState) -> Unit,
        onError: () -> Unit
    ) {
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
            return
        }
        // Unlike loadEarnPage, this shows no loading dialog and checks the code before handing on
        // the data.
        taskService.fetchSignState(HashMap())
            .subscribe(
                {
                    if(it.code == "200"){
                        onSuccess(it.data)
                    }else{
                        // onError runs before the toast, both here and on a failed request, so the
                        // caller can reset its state in either case.
                        onError()
                        ToastUtil.show(context, it.msg)
                    }
                },
                {
                    onError()
                    ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
                }
            )
    }


}
