/*
 * Drives an earn screen: it loads page data for the view, sends task and sign-in requests, and
 * turns their responses into reward dialogs, toasts and saved user balances. Each method
 * subscribes to a data source and acts in its success or error callback. Several of these
 * callbacks ignore errors or non-"200" codes. startSign chains a page load, a once-per-day check
 * stored under "sign:lastDate", the sign request, an optional video-gated doubling request and an
 * interstitial. It keeps the page data in earnPageInfo so every exit can refresh the view.
 */
package com.jallenia.presenter

import android.app.Activity
import android.content.Context
import com.jallenia.base.BaseActivity
import com.jallenia.util.DialogHelper
import app.log.AppConfig2
import lib.core.config.Constants
import com.jalrarix.walke.model.bean.ObveVioBean as EarnGoldBean
import app.ads.AdShowConfig as AdPool
import app.ads.UserSession as UserInfoManager
import lib.core.repository.source.EarnDataSource
import lib.core.repository.source.RequestDataSource
import lib.core.repository.source.SignDataSource
import lib.core.repository.source.TaskDataSource
import lib.core.repository.source.UserDataSource
import ads.mediation.PrefsHelper as PolicyStore
import ads.mediation.ToastUtil
import app.util.DateUtil
import lib.core.view.contract.EarnFragmentView
import java.util.HashMap

class EarnFragmentPresenter(context: Context, earnFragmentViewInterface: EarnFragmentView) : BasePresenter(context) {

    /**
     * Set only at the start of startSign's chain; the later callbacks in that chain dereference it
     * with !!, relying on that assignment having run first.
     */
    var earnPageInfo: EarnGoldBean? = null
    var earnDataSource = EarnDataSource(context)
    var taskDataSource = TaskDataSource(context)
    var signDataSource = SignDataSource(context)
    var userDataSource = UserDataSource(context)
    var requestDataSource = RequestDataSource(context)
    private var view: EarnFragmentView? = earnFragmentViewInterface

    /**
     * The interstitial is attempted only when ads are enabled and an activity exists, but the post
     * is sent either way; onSuccess runs on any emitted response without checking its code, and
     * failures only toast.
     */
    fun postWithLoading(activity: Activity?, url: String, param: HashMap<String, String>, onSuccess: () -> Unit) {
        if (AdPool.isEnabled(context) && activity != null) {
            (activity as BaseActivity).startInterstitial(false)
        }
        requestDataSource.post(url, param).subscribe({
            onSuccess()
        }, {
            ToastUtil.show(context, AppConfig2.errorMessage)
        })
    }

    fun fetchUserInfo(onSuccess: () -> Unit) {
        userDataSource.getUserInfo().subscribe({
            // Both conditions must hold; a non-"200" code, a status of zero or less, or an error
            // all end with no callback at all.
            if (it.code == "200" && it.data.status > 0) {
                onSuccess()
            }
        }, {

        })
    }

    fun fetchCount(onSuccess: (Int) -> Unit) {
        earnDataSource.getCount().subscribe({
            if (it.code == "200") {
                // The count is passed on only for code "200"; other codes and errors are dropped.
                onSuccess(it.data.count)
            }
        }, {

        })
    }

    fun activate(activateKey: String, onSuccess: () -> Unit, onFail: () -> Unit) {
        val param = HashMap<String, String>()
        param["activateKey"] = activateKey
        userDataSource.activate(param).subscribe({
            if (it.code == "200") {
                // For code "200", a null data gives onFail, data 1 gives onSuccess and any other
                // number gives onFail; non-"200" codes and errors call neither callback.
                if (it.data == null || it.data != 1) {
                    onFail()
                } else {
                    onSuccess()
                }
            }
        }, {
        })
    }

    fun fetchEarnPage() {
        val params = HashMap<String, String>()
        earnDataSource.getEarnPage(params).subscribe({
            // The response data goes straight to the view without checking the code; errors are
            // ignored.
            view?.showEarnPageInfo(it.data)
        }, {

        })
    }

    fun receiveTaskPoint(activity: Activity?, url: String, param: HashMap<String, String> = HashMap<String, String>(), isAd: Boolean = false, adId: String = Constants.rewardVideo, onSuccess: () -> Unit = {}) {
        //任务,先看视频,后调接口
        if (isAd) {
            // With isAd set, an activity is required because it is cast to BaseActivity; the
            // request is sent only from the lambda passed to startVideo.
            if (activity == null) {
                ToastUtil.show(context, AppConfig2.errorMessage)
                return
            }
            (activity as BaseActivity).startVideo {
                requestTaskPoint(url, param, activity, onSuccess)
            }
        } else {
            requestTaskPoint(url, param, activity, onSuccess)
        }
    }

    private fun requestTaskPoint(url: String, param: HashMap<String, String>, activity: Activity?, onSuccess: () -> Unit) {
        taskDataSource.receivePoint(url, param).subscribe({
            // The secret and the doubling flag are passed on to the reward dialog; the flag is
            // true only when doubleStatus equals 1.
            val doubleSecret = it.data.doubleSecret
            val isDouble = it.data.doubleStatus == 1
            val point = it.data.point
            val gold = it.data.gold
            val money = it.data.money
            // Without an activity the response is consumed, but only a toast shows and onSuccess
            // is skipped.
            if (activity == null) {
                ToastUtil.show(context, AppConfig2.errorMessage)
            } else {
                showRewardDialog(activity, doubleSecret, isDouble, point, gold, money)
                onSuccess()
            }
        }, {
            ToastUtil.show(context, AppConfig2.errorMessage)
        })
    }

    fun startSign(activity: Activity?) {
        earnDataSource.getEarnPage(HashMap<String, String>()).subscribe({ earnPageRes ->
            earnPageInfo = earnPageRes.data
            // 今天尚未签到时才发起签到
            if (PolicyStore.getString(context, "sign:lastDate") != DateUtil.today()) {
                // The sign request is sent only when the stored date differs from today; otherwise
                // the branch at the end just refreshes the view.
                signDataSource.sign().subscribe({ signRes ->
                    if (signRes.code != "200") {
                        ToastUtil.show(context, AppConfig2.errorMessage)
                        view?.showEarnPageInfo(earnPageInfo!!)
                        return@subscribe
                    }
                    // The date is stored right after a successful sign, before any dialog, so
                    // closing the dialog early still counts as signed today.
                    PolicyStore.putString(context, "sign:lastDate", DateUtil.today())
                    // earnPageInfo is the same object as earnPageRes.data, so this read must come
                    // before the increment below; e.g. signDays 4 shows 5 in the dialog and leaves
                    // 5 in the page data.
                    val signDays = earnPageRes.data.signDays + 1
                    earnPageInfo!!.signDays++
                    val userInfo = UserInfoManager.getUserInfo(context)
                    // The server's totals replace the local balances rather than being added to
                    // them.
                    userInfo.gold = signRes.data.gold
                    userInfo.money = signRes.data.money
                    UserInfoManager.saveUserInfo(context, userInfo)
                    activity?.run {
                        DialogHelper.showSignDialog(this, signDays, signRes.data.point, { dialog ->
                            // 签到视频，无插屏
                            activity?.run {
                                (this as BaseActivity).startVideo {
                                    // The doubling request uses the secret from the page response,
                                    // not from the sign response.
                                    val t = getStatsHelper().doubleSign(earnPageRes.data.doubleSignedSecret)
                                    t.subscribe({
                                        // The sign dialog is dismissed only after doubling
                                        // succeeds; signed is set to 1 only on this path.
                                        dialog.dismiss()
                                        userInfo.gold = it.data.gold
                                        userInfo.money = it.data.money
                                        UserInfoManager.saveUserInfo(context, userInfo)
                                        earnPageInfo!!.signed = 1
                                        if (activity != null) {
                                            DialogHelper.showCommonDialog(activity, false, it.data.point, it.data.gold, it.data.money) {
                                                // 领奖弹窗回调，显示插屏
                                                activity?.run {
                                                    (this as BaseActivity).startInterstitial(false)
                                                } ?: let {
                                                    ToastUtil.show(context, AppConfig2.errorMessage)
                                                }
                                            }
                                            // The view is refreshed as soon as the reward dialog
                                            // is shown, not when it closes.
                                            view?.showEarnPageInfo(earnPageInfo!!)
                                        } else {
                                            ToastUtil.show(context, AppConfig2.errorMessage)
                                        }
                                    }, {
                                        ToastUtil.show(context, AppConfig2.errorMessage)
                                    })
                                }
                            } ?: let {
                                ToastUtil.show(context, AppConfig2.errorMessage)
                            }
                        }, {
                            // 签到弹窗关闭
                            view?.showEarnPageInfo(earnPageInfo!!)
                            // This is the dialog's close path: it refreshes the view and then
                            // attempts an interstitial.
                            activity?.run {
                                (this as BaseActivity).startInterstitial(false)
                            } ?: let {
                                ToastUtil.show(context, AppConfig2.errorMessage)
                            }
                        })
                    } ?: let {
                        ToastUtil.show(context, AppConfig2.errorMessage)
                    }
                }, {
                    // A failed sign request leaves the date unsaved and restores the view from the
                    // freshly loaded page data.
                    view?.showEarnPageInfo(earnPageInfo!!)
                    ToastUtil.show(context, AppConfig2.errorMessage)
                })
            } else {
                view?.showEarnPageInfo(earnPageInfo!!)
            }
        }, {

        })

    }

}
