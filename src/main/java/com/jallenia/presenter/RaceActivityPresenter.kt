/*
 * Drives the race screen in three steps: it loads race info behind a loading dialog, joins a race,
 * and claims competition points. Joining may first require a rewarded ad. Successful join and
 * claim responses both pass their doubleSecret, accessDouble flag, reward and totals to
 * commonReceivePoint. A response is treated as success only when its code is "200"; any other code
 * shows its msg, and transport errors show networkError.
 */
package com.jallenia.presenter

import android.app.Activity
import android.content.Context
import com.jallenia.base.BaseActivity
import com.jallenia.util.DialogHelper
import com.jalrarix.walke.base.BaseDataBean as ApiResponse
import app.log.AppConfig2
import i.f.d.a.RaceInfo
import i.f.d.a.StepInfo
import app.ads.AdShowConfig as AdPool
import i.f.i.a.CompetitionApi
import i.f.i.a.EarnApi
import i.f.i.a.RaceApi
import i.f.i.a.SignApi
import ads.mediation.LoadingDialogHelper as AdGlobalCleaner
import ads.mediation.ToastUtil

class RaceActivityPresenter(context: Context) : BasePresenter(context) {

    private val raceApi = RaceApi(context)
    private val competitionApi = CompetitionApi(context)
    private val earnApi = EarnApi(context)
    private val signApi = SignApi(context)


    /**
     * onSuccess runs right after the race dialog is shown, not after OK is pressed. The reward is
     * only claimed through commonReceivePoint when the user presses OK.
     */
    private fun onJoinRaceResult(activity: Activity?, onSuccess: () -> Unit, it: ApiResponse<StepInfo>) {
        if (it.code == "200") {
            val bean = it.data
            val doubleSecret = bean.doubleSecret
            // This is true only when accessDouble is exactly 1; for example, 0 or 2 gives false.
            val isRewardDouble = bean.accessDouble == 1
            val todayReward = bean.receivePoint

            val point = bean.point
            val money = bean.money
            if (activity == null) {
                ToastUtil.showToast(context, AppConfig2.networkError)
                return
            }
            DialogHelper.showRaceDialog(bean.receivePoint, activity = activity, onOK = {
                if (activity == null) {
                    ToastUtil.showToast(context, AppConfig2.networkError)
                    return@showRaceDialog
                }
                commonReceivePoint(activity, doubleSecret, isRewardDouble, todayReward, point, money)
            })
            onSuccess()
        } else {
            ToastUtil.showToast(context, it.msg)
        }
    }

    private fun onJoinRaceError(throwable: Throwable) {
        ToastUtil.showToast(context, AppConfig2.networkError)
    }

    private fun onRaceDataLoaded(
        onSuccess: (RaceInfo) -> Unit,
        it: ApiResponse<RaceInfo>
    ) {
        // The loading shown by fetchRaceData is hidden before onSuccess runs.
        AdGlobalCleaner.hideLoading()
        if (it.code == "200") {
            val raceInfo = it.data
            onSuccess(raceInfo)
        } else {
            ToastUtil.showToast(context, it.msg)
        }
        AdGlobalCleaner.hideLoading()
    }

    /**
     * The error path also hides the loading, so it does not stay on screen.
     */
    private fun onRaceDataError(throwable: Throwable) {
        ToastUtil.showToast(context, AppConfig2.networkError)
        AdGlobalCleaner.hideLoading()
    }

    fun fetchRaceData(
        activity: Activity?,
        params: HashMap<String, Int>,
        onSuccess: (RaceInfo) -> Unit
    ) {
        // A null activity returns before any loading is shown or any request is made.
        if (activity == null) {
            ToastUtil.showToast(context, AppConfig2.networkError)
            return
        }
        AdGlobalCleaner.showLoading(activity = activity, msg = "加载中")
        raceApi.getRaceInfo(params)
            .subscribe({ onRaceDataLoaded(onSuccess, it) },{ onRaceDataError(it) })
    }

    fun joinRace(activity: Activity?, params: HashMap<String, Int>, onSuccess: () -> Unit) {
        // Both the ad and no-ad branches use this local helper, so they send the same request.
        fun receivePoint() {
            raceApi.joinRace(params)
                .subscribe({ onJoinRaceResult(activity, onSuccess, it) },{ onJoinRaceError(it) })
        }

        // When an ad is due, the join request is sent only from the ad's isEnd callback; otherwise
        // it is sent at once.
        val shouldShowAd = AdPool.instance.shouldShowAd(context)
        if (shouldShowAd) {
            if (activity == null) {
                ToastUtil.showToast(context, AppConfig2.networkError)
                return
            }
            (activity as BaseActivity).showRewardAd(
                isEnd = {
                    receivePoint()
                }
            )
        } else {
            receivePoint()
        }
    }

    /**
     * Unlike onJoinRaceResult, this goes straight to commonReceivePoint without the race dialog.
     */
    private fun onReceivePointResult(activity: Activity?, onSuccess: () -> Unit, it: ApiResponse<StepInfo>) {
        if (it.code == "200") {
            val baseBean = it.data
            val doubleSecret = baseBean.doubleSecret
            val accessDouble = baseBean.accessDouble == 1
            val receivePoint = baseBean.receivePoint
            val point = baseBean.point
            val money = baseBean.money
            // With no activity, neither the claim flow nor onSuccess runs, even though the server
            // already returned "200".
            if (activity == null) {
                ToastUtil.showToast(context, AppConfig2.networkError)
                return
            }
            commonReceivePoint(
                activity,
                doubleSecret,
                accessDouble,
                receivePoint,
                point,
                money
            )
            onSuccess()
        } else {
            ToastUtil.showToast(context, it.msg)
        }
    }

    private fun onReceivePointError(throwable: Throwable) {
        ToastUtil.showToast(context, AppConfig2.networkError)
    }

    /**
     * The params are sent to "/competition/receivePoint", and the reply goes to
     * onReceivePointResult or onReceivePointError.
     */
    fun receivePoint(activity: Activity?, params: HashMap<String,String>, onSuccess: () -> Unit) {
        competitionApi.post("/competition/receivePoint", params)
            .subscribe({ onReceivePointResult(activity, onSuccess, it) },{ onReceivePointError(it) })
    }


}
