/*
 * Drives the idiom guessing screen and its earn page by calling the idiom, gold and sign APIs and
 * turning each response into callbacks, toasts and dialogs. Most success branches check the
 * response code against "200" and show the server message otherwise, while request failures show a
 * generic error text. Reward responses replace the gold and ratio stored through UserInfoManager
 * before a dialog is shown. Video and interstitial ads run through the activity cast to
 * BaseActivity, so activities passed to those methods must be BaseActivity instances. submitIdiom
 * chains into loadIdiomDetail to fetch the next puzzle.
 */
package com.jallenia.presenter

import android.app.Activity
import android.content.Context
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.jallenia.base.BaseActivity
import com.jallenia.util.DialogHelper
import app.log.AppConfig2
import com.jalrarix.walke.model.bean.ObveVioBean
import i.f.d.a.IdiomGuessDetail
import app.sign.model.IdiomExtraStatus as IdiomListBean
import app.ads.UserSession as UserInfoManager
import i.f.i.a.GoldApi
import i.f.i.a.IdiomApi
import i.f.i.a.SignApi
import ads.mediation.LoadingDialogHelper as AdGlobalCleaner
import ads.mediation.PrefsHelper as PolicyStore
import ads.mediation.ToastUtil
import app.util.DateUtil as DateHelper
import i.f.o.RewardHelper

/**
 * 成语Fragment Presenter
 */
class IdiomFragmentPresenter(context: Context) : BasePresenter(context) {
    /**
     * Client for the idiom detail, list, extra reward and answer requests, built from the
     * constructor's context.
     */
    private val idiomApi = IdiomApi(context)
    /**
     * Used only by loadEarnInfo to fetch the earn page data.
     */
    private val goldApi = GoldApi(context)
    /**
     * Used only by loadEarnInfo for the daily sign request.
     */
    private val signApi = SignApi(context)

    /**
     * 加载成语详情
     */
    fun loadIdiomDetail(activity: Activity?, number: Int, onSuccess: (IdiomGuessDetail) -> Unit) {
        // A null activity stops here with a toast, before any loading dialog is shown or request
        // is sent.
        if (activity == null) {
            ToastUtil.showToast(context, AppConfig2.errorMessage)
            return
        }
        // The loading dialog stays up until the request ends; both the success and error branches
        // call clean() to remove it.
        AdGlobalCleaner.showLoading(activity, "数据加载中")
        val data = hashMapOf<String, String>()
        data["number"] = number.toString()
        idiomApi.getIdiomDetail(data)
            .subscribe({
                // onSuccess runs only for code "200"; any other code shows the server message and
                // the callback is never called.
                if (it.code == "200") {
                    onSuccess(it.data)
                } else {
                    ToastUtil.showToast(context, it.msg)
                }
                AdGlobalCleaner.clean()
            }, {
                AdGlobalCleaner.clean()
                ToastUtil.showToast(context, AppConfig2.errorMessage)
            })
    }

    /**
     * 加载成语列表
     */
    fun loadIdiomList(
        onSuccess: (IdiomListBean) -> Unit,
        onError: () -> Unit
    ) {
        // The list request sends an empty parameter map.
        val data = hashMapOf<String, String>()
        idiomApi.getIdiomList(data)
            .subscribe({
                // A non-"200" code only shows a toast, because onError is called only when the
                // request itself fails, so neither callback runs in that case.
                if (it.code == "200") {
                    onSuccess(it.data)
                } else {
                    ToastUtil.showToast(context, it.msg)
                }
            }, {
                onError()
            })
    }

    /**
     * 额外奖励（看视频）
     */
    fun receiveExtraReward(activity: Activity?, number: Int, onSuccess: () -> Unit) {
        if (activity == null) {
            ToastUtil.showToast(context, AppConfig2.errorMessage)
            return
        }
        (activity as BaseActivity<*,*>).startVideo {
            // This block runs inside the startVideo callback, so the reward request is sent only
            // once the video flow calls back.
            val data = hashMapOf<String, String>()
            data["number"] = number.toString()
            idiomApi.receiveExtraReward(data)
                .subscribe({
                    if (it.code == "200") {
                        // These values go straight to commonReceivePoint; a flag of 1 becomes true
                        // and any other value false.
                        val doubleSecret = it.data.doubleSecret
                        val dialogFlag = it.data.flag == 1
                        val coins = it.data.coins
                        val gold = it.data.gold
                        val ratio = it.data.ratio
                        if (activity == null) {
                            ToastUtil.showToast(context, AppConfig2.errorMessage)
                            return@subscribe
                        }
                        commonReceivePoint(activity,doubleSecret,dialogFlag,coins,gold,ratio)
                        // onSuccess runs after commonReceivePoint, and only on code "200"; a
                        // failed request or another code only shows a toast.
                        onSuccess.invoke()
                    } else {
                        ToastUtil.showToast(context, it.msg)
                    }
                }, {
                    ToastUtil.showToast(context, AppConfig2.errorMessage)
                })
        }
    }

    /**
     * 加载赚金币信息
     */
    fun loadEarnInfo(
        activity: Activity?,
        onSuccess: (ObveVioBean) -> Unit
    ) {
        // The earn info request sends an empty map, and its error handler is empty, so on failure
        // nothing is shown and onSuccess is not called.
        goldApi.getObveVioInfo(hashMapOf())
            .subscribe({
                val earnPageInfo = it.data
                // Signing is attempted only when the stored date string differs from
                // DateHelper.today(), so at most one successful sign is stored per day.
                val lastSignDate = PolicyStore[context, "sign:lastDate"]
                val today = DateHelper.today()
                if (lastSignDate != today) {
                    signApi.sign().subscribe({
                        // The date is saved only after the sign request succeeds, so a failed sign
                        // is tried again on the next load.
                        PolicyStore.putString(context, "sign:lastDate", DateHelper.today())
                        // day is read before the increment, so both end up equal: with signDay 3
                        // the dialog shows day 4 and earnPageInfo.signDay becomes 4.
                        val day = earnPageInfo.signDay + 1
                        earnPageInfo.signDay++
                        val mUserInfo = UserInfoManager.getUserInfo(context)
                        // The sign response's gold and ratio replace the stored user values; the
                        // same mUserInfo object is updated and saved again if the double reward
                        // succeeds.
                        mUserInfo.gold = it.data.gold
                        mUserInfo.ratio = it.data.ratio
                        UserInfoManager.saveUserInfo(context, mUserInfo)
                        if (activity == null) {
                            ToastUtil.showToast(context, AppConfig2.errorMessage)
                            return@subscribe
                        }
                        DialogHelper.showSignDialog(
                            activity, day, it.data.coins,
                            {
                                // The value passed to this button handler is kept so that both
                                // double reward callbacks can dismiss it once the request ends.
                                var signDialog = it
                                if (activity == null) {
                                    ToastUtil.showToast(context, AppConfig2.errorMessage)
                                    return@showSignDialog
                                }
                                (activity as BaseActivity<*,*>).startVideo {
                                    // The double reward uses doubleSignedSecret from the earn info
                                    // response, not a value from the sign response.
                                    statsHelper.receiveDoubleSignReward(earnPageInfo.doubleSignedSecret)
                                        .subscribe({
                                            signDialog.dismiss()
                                            mUserInfo.gold = it.data.gold
                                            mUserInfo.ratio = it.data.ratio
                                            UserInfoManager.saveUserInfo(context, mUserInfo)
                                            // signed is set to 1 on the same earnPageInfo object
                                            // that onSuccess receives, so the caller sees the
                                            // doubled state.
                                            earnPageInfo.signed = 1
                                            if (activity == null) {
                                                ToastUtil.showToast(
                                                    context,
                                                    AppConfig2.errorMessage
                                                )
                                                return@subscribe
                                            }
                                            // The trailing block of this common dialog starts an
                                            // interstitial through the activity.
                                            DialogHelper.showCommonDialog(activity, false,it.data.coins,it.data.gold,it.data.ratio){
                                                if (activity == null) {
                                                    ToastUtil.showToast(context, AppConfig2.errorMessage)
                                                    return@showCommonDialog
                                                }
                                                (activity as BaseActivity<*,*>).startInterstitial(false)
                                            }
                                            // After signing, onSuccess runs on this double-reward
                                            // success or failure or on the dialog's other button;
                                            // if the sign request fails, it runs after the error
                                            // toast.
                                            onSuccess.invoke(earnPageInfo)
                                        }, {
                                            ToastUtil.showToast(context, AppConfig2.errorMessage)
                                            // On failure the sign dialog is still dismissed and
                                            // onSuccess still gets the earn info with its
                                            // incremented signDay.
                                            signDialog.dismiss()
                                            onSuccess.invoke(earnPageInfo)
                                        })
                                }
                            }, {
                                // The dialog's other button calls onSuccess first and then starts
                                // an interstitial.
                                onSuccess.invoke(earnPageInfo)
                                if (activity == null) {
                                    ToastUtil.showToast(context,
                                        AppConfig2.errorMessage
                                    )
                                    return@showSignDialog
                                }
                                (activity as BaseActivity<*,*>).startInterstitial(false)
                            })
                    }, {
                        ToastUtil.showToast(context, AppConfig2.errorMessage)
                        onSuccess.invoke(earnPageInfo)
                    })
                } else {
                    // Already signed today: onSuccess runs at once with the earn info as received.
                    onSuccess.invoke(earnPageInfo)
                }

            }, {
            })
    }

    /**
     * 提交答案
     */
    fun submitIdiom(
        activity: Activity?,
        number: Int,
        answer: String,
        idiomOne: String,
        idiomTwo: String,
        flag: Int,
        nativeAd: TTNativeAd?,
        onSuccess: (IdiomGuessDetail) -> Unit,
        onError: () -> Unit
    ) {
        if (activity == null) {
            ToastUtil.showToast(context, AppConfig2.errorMessage)
            return
        }
        // The puzzle number is sent as idiomGuessId together with the answer text.
        val data = hashMapOf<String, String>()
        data["idiomGuessId"] = number.toString()
        data["answer"] = answer
        idiomApi.submitAnswer(data)
            .subscribe({
                if (it.code == "200") {
                    // Gold and ratio are taken from the step object, and RewardHelper.record runs,
                    // only when the response flag is 1; recordUpdate and flush run for every "200"
                    // response.
                    if (it.data.flag == 1) {
                        RewardHelper.record(context, UserInfoManager.getUserId(context))
                        val mUserInfo = UserInfoManager.getUserInfo(context)
                        mUserInfo.gold = it.data.step.gold
                        mUserInfo.ratio = it.data.step.ratio
                        UserInfoManager.saveUserInfo(context, mUserInfo)
                    }
                    RewardHelper.recordUpdate(context, UserInfoManager.getUserId(context))
                    RewardHelper.flush(context)
                    if (activity == null) {
                        ToastUtil.showToast(context, AppConfig2.errorMessage)
                        return@subscribe
                    }
                    // The first handler plays a video and then requests the double reward; the
                    // second handler is empty.
                    DialogHelper.showIdiomAnswerDialog(
                        idiomOne,
                        idiomTwo,
                        it.data,
                        activity,
                        nativeAd,
                        {
                            if (activity == null) {
                                ToastUtil.showToast(
                                    context,
                                    AppConfig2.errorMessage
                                )
                                return@showIdiomAnswerDialog
                            }
                            (activity as BaseActivity<*,*>).startVideo {
                                statsHelper.receiveDoubleReward(it.data.step.doubleSecret)
                                    .subscribe({
                                        // After the double reward succeeds, the stored gold and
                                        // ratio are replaced, and the common dialog shows the
                                        // coins with those saved values.
                                        val mUserInfo = UserInfoManager.getUserInfo(context)
                                        mUserInfo.gold = it.data.gold
                                        mUserInfo.ratio = it.data.ratio
                                        UserInfoManager.saveUserInfo(context, mUserInfo)
                                        if(activity==null){
                                            ToastUtil.showToast(context, AppConfig2.errorMessage)
                                            return@subscribe
                                        }
                                        DialogHelper.showCommonDialog(activity, false,it.data.coins,mUserInfo.gold,mUserInfo.ratio)
                                    }, {
                                        ToastUtil.showToast(context, AppConfig2.errorMessage)
                                    })
                            }
                        },
                        {
                        },
                    )
                    // The next detail is loaded right after the answer dialog is shown, without
                    // waiting for it to close, and is requested by flag rather than number;
                    // loadIdiomDetail shows its own loading dialog.
                    loadIdiomDetail(activity, flag) {
                        onSuccess.invoke(it)
                    }
                } else {
                    ToastUtil.showToast(context, it.msg)
                }

            }, {
                // A failed submit shows the generic error and calls onError, while a non-"200"
                // code only shows the server message.
                ToastUtil.showToast(context, AppConfig2.errorMessage)
                onError.invoke()
            })
    }
}
