/*
 * Drives a two-step red-packet flow with ads in between. queryRedCount shows a loading dialog,
 * fetches a count from RedPacketRepository and passes it to its callback. clickRemoveRed uses that
 * count to pick an ad type. After the ad it requests red-packet data, passes the returned fields
 * to commonReceivePoint and then calls onSuccess. Every failure path ends in a toast.
 */
package com.jallenia.presenter

import android.app.Activity
import android.content.Context
import com.jalrarix.walke.base.BaseDataBean as ApiResponse
import app.log.AppConfig2
import app.core.data.bean.RedCountBean
import app.core.data.bean.RedPacketBean
import app.core.repository.api.RedPacketRepository
import ads.mediation.LoadingDialogHelper as AdGlobalCleaner
import ads.mediation.ToastUtil
import com.jallenia.base.BaseActivity
import java.util.HashMap

class RemoveRedActivityPresenter(context: Context) : BasePresenter(context) {

    var repository: RedPacketRepository = RedPacketRepository(context)


    //点击红包
    fun clickRemoveRed(activity: Activity?, count: Int, onSuccess: () -> Unit) {
        // A count of 0 shows the ad through showAdAndRun(false), and 1 to 6 shows an insert ad.
        // Negative counts also take the insert-ad branch, and 7 or more does nothing at all.
        if (count == 0) {
            ToastUtil.show(context, "加载中，请稍后~")
            activity?.let {
                (it as BaseActivity).showAdAndRun(false) {
                    requestRedData(activity,onSuccess)
                }
            } ?: run { ToastUtil.show(context, AppConfig2.ERROR_MESSAGE) }
        } else if (count < 7) {
            activity?.let { (it as BaseActivity).showInsertAdAndRun { requestRedData(activity,onSuccess) } }
                ?: run { ToastUtil.show(context, AppConfig2.ERROR_MESSAGE) }
        }
    }


    private fun requestRedData(activity: Activity?, onSuccess: () -> Unit) {
        // The request is sent with an empty parameter map.
        repository.getRedPacket(HashMap<String, Any>())
            .subscribe({ onRequestSuccess(activity,onSuccess, it) }) { onRequestError(it) }
    }


    private fun onRequestSuccess(
        activity: Activity?,
        onSuccess: () -> Unit,
        it: ApiResponse<*>
    ) {
        // The code is compared as a string. On any other value the server's msg is shown and
        // onSuccess is not called.
        if (it.code == "200") {
            // data is cast to RedPacketBean on each read, so a body of another type throws here.
            val point = (it.data as RedPacketBean).doubleSecret
            val isDouble = (it.data as RedPacketBean).isDouble == 1
            val video = (it.data as RedPacketBean).videoAd
            val full = (it.data as RedPacketBean).fullAd
            val insert = (it.data as RedPacketBean).insertAd
            activity?.let {
                commonReceivePoint(it!!, point, isDouble, video, full, insert)
                // onSuccess runs only after commonReceivePoint has been called with the five
                // fields.
                onSuccess.invoke()
            } ?: run { ToastUtil.show(context, AppConfig2.ERROR_MESSAGE) }
        } else {
            ToastUtil.show(context, it.msg)
        }
    }

    private fun onRequestError(it: Throwable) {
        ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
    }

    fun queryRedCount(activity: Activity?, onSuccess: (Int) -> Unit) {
        // This returns before the loading dialog is shown, so nothing needs dismissing.
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
            return
        }
        AdGlobalCleaner.showLoading(activity, "数据加载中")
        repository.getRedCount(HashMap<String, Any>()).subscribe({ onInfoSuccess(onSuccess, it) }) { onInfoError(it) }
    }


    private fun onInfoSuccess(onSuccess: (Int) -> Unit, it: ApiResponse<*>) {
        if (it.code == "200") {
            val count = (it.data as RedCountBean).count
            onSuccess.invoke(count)
        } else {
            ToastUtil.show(context, it.msg)
        }
        // The dialog opened in queryRedCount is closed on both result paths, and again in
        // onInfoError.
        AdGlobalCleaner.dismissLoading()
    }

    private fun onInfoError(it: Throwable) {
        ToastUtil.show(context, AppConfig2.ERROR_MESSAGE)
        AdGlobalCleaner.dismissLoading()
    }


}
