/*
 * Wraps the scratch-card service calls for one screen. Each request is sent with an empty HashMap
 * and subscribed to. A response whose code is "200" passes its data to the caller, another code
 * shows the response's msg as a toast, and a failed request shows AppConfig2.ERROR_MESSAGE.
 * addGuaGuaNum sends its request only from the second lambda given to BaseActivity.startVideo.
 * showReceivePoint hands straight off to the inherited commonReceivePoint.
 */
package com.jallenia.presenter

import android.app.Activity
import android.content.Context
import com.jallenia.base.BaseActivity
import shared.core.api.service.GuaguaService
import shared.core.data.model.GuaguaInfo
import shared.core.data.model.GuaguaResult
import app.log.AppConfig2
import ads.mediation.LoadingDialogHelper as AdGlobalCleaner
import ads.mediation.ToastUtil
import java.util.HashMap

/**
 * 刮刮乐页面 Presenter
 * 负责加载刮刮乐数据、领取点数和增加刮刮次数
 */
class GuaguaActivityPresenter(context: Context) : BasePresenter(context) {

    /**
     * Built once from the presenter's context and shared by every call below.
     */
    private val guaguaService = GuaguaService(context)

    /**
     * 加载刮刮乐基础信息
     */
    fun fetchInfo(onSuccess: (GuaguaInfo) -> Unit) {
        guaguaService.fetchInfo(HashMap())
            .subscribe(
                {
                    // Success means the exact string "200"; any other code takes the else branch
                    // and shows the server's msg instead of calling onSuccess.
                    if(it?.code == "200"){
                        onSuccess(it.data)
                    }else{
                        ToastUtil.show(context, it.msg)
                    }
                },
                { ToastUtil.show(context, AppConfig2.ERROR_MESSAGE) }
            )
    }

    /**
     * 加载刮刮乐数据
     */
    fun loadData(activity: Activity?, showLoading: Boolean, onSuccess: (GuaguaResult) -> Unit) {
        // Returns before any loading dialog or request, so nothing needs to be dismissed on this
        // path.
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
            return
        }
        // The error branch dismisses the dialog only under this same flag, so showLoading decides
        // both ends.
        if (showLoading) {
            AdGlobalCleaner.showLoading(activity, "加载中")
        }
        guaguaService.fetchData(HashMap())
            .subscribe(
                {
                    AdGlobalCleaner.dismissLoading()
                    if(it.code == "200"){
                        onSuccess(it.data)
                    }else{
                        ToastUtil.show(context, it.msg)
                    }
                    if (showLoading) AdGlobalCleaner.dismissLoading()
                },
                {
                    ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
                    if (showLoading) AdGlobalCleaner.dismissLoading()
                }
            )
    }

    /**
     * 领取点数奖励
     */
    fun showReceivePoint(
        activity: Activity?,
        point: Int,
        coin: Int,
        reward: Float,
        axis: Int = 0,
        onSuccess: () -> Unit = {}
    ) {
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
            return
        }
        // The empty string and false are fixed arguments here; onSuccess runs as soon as
        // commonReceivePoint returns, with no result checked.
        commonReceivePoint(activity, "", false, point, coin, reward, axis)
        onSuccess()
    }

    /**
     * 增加刮刮次数
     */
    fun addGuaGuaNum(activity: Activity?, onSuccess: (GuaguaResult) -> Unit, onError: () -> Unit) {
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
            return
        }
        (activity as BaseActivity).startVideo({
            onError()
        }, {
            // The request is made only from startVideo's second lambda, so the attempts are never
            // added on the path that reaches the first one.
            guaguaService.addNum(HashMap())
                .subscribe(
                    {
                        if(it.code == "200"){
                            ToastUtil.show(context, "次数已经发放")
                            onSuccess(it.data)
                        }else{
                            ToastUtil.show(context, it.msg)
                            // onError is reached from startVideo's first lambda, from a non-200
                            // code and from a failed request, giving the caller one failure signal
                            // for all three.
                            onError()
                        }
                    },
                    {
                        ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
                        onError()
                    }
                )
        })
    }
}
