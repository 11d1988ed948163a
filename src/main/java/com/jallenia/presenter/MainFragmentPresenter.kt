/*
 * Drives a home screen of rewards: it loads double-mode state, step count and gift counts from
 * remote repositories, builds the list of random reward items, and handles taps on them, usually
 * by showing an interstitial or video ad before claiming points. Most server results are written
 * back into the user record kept by UserInfoManager and then pushed to the nullable
 * MainFragmentView. stepCount and positionIndex are state shared across calls: stepCount starts at
 * 0 and is set by loadHomeData without cache or by a clickRandom reserve, and fetchStep raises it
 * by one. startRedPacket chains dialogs that end in startSign, and start, startDoubleNotice and
 * startSign may each show the agreement dialog when the channel is not the test channel and no
 * agreement is stored.
 */
package com.jallenia.presenter

import android.app.Activity
import android.content.Context

import com.jallenia.base.BaseActivity
import com.jallenia.enums.ChannelEnum
import com.jallenia.enums.RandomTypeEnum
import com.jallenia.util.DialogHelper

import app.log.AppConfig2
import com.jalrarix.walke.model.bean.ObveVioBean as EarnGoldBean
import app.analytics.AppVersion as AppChannel
import app.ads.AdShowConfig as AdPool
import app.ads.UserSession as UserInfoManager
import app.core.repository.remote.CommonRepository
import app.core.repository.remote.ExchangeApi
import app.core.repository.remote.GiftRepository
import app.core.repository.remote.PointRepository
import app.core.repository.remote.SignRepository
import app.core.repository.remote.StepRepository
import app.core.repository.remote.TaskRepository
import ads.mediation.PhoneNumberMasker as RandomUtil
import app.core.random.model.RandomDataBean
import ads.mediation.PrefsHelper as PolicyStore
import app.core.util.RecordStore
import ads.mediation.ToastUtil
import app.util.DateUtil
import app.core.view.contract.MainFragmentView

/**
 * Keeps the view in a nullable field, so every view update is a safe call that does nothing once
 * view is null.
 */
class MainFragmentPresenter(context: Context, mainFragmentViewInterface: MainFragmentView) : BasePresenter(context) {

    /**
     * Holds the last sign data received in startSign; the same-day branch there shows this stored
     * value.
     */
    private var signInfo: EarnGoldBean? = null
    /**
     * Step count shared by loadHomeData, clickBarrier, clickRandom, buildRandomList and fetchStep;
     * the thresholds of 7 (and above 6) in those methods compare against it.
     */
    private var stepCount = 0

    private var commonRepository = CommonRepository(context) //公共API
    private var taskRepository = TaskRepository(context) //任务API
    private var signRepository = SignRepository(context) //签到API
    private var stepRepository = StepRepository(context)//步数API
    private var giftRepository = GiftRepository(context)//礼物API
    private var pointRepository = PointRepository(context)//用户积分API
    private var rewardRepository = ExchangeApi(context)//兑换

    /**
     * Values cycled through for h5 items; positionIndex points into this array and wraps after the
     * last entry, e.g. index 6 (value 3) advances to 0 (value 6).
     */
    private val positionOrder = intArrayOf(6,5,8,2,4,7,3)
    /**
     * Read from PolicyStore under h5:positionIndex and written back on each h5 click, so the cycle
     * resumes where it stopped in a new presenter instance.
     */
    private var positionIndex = PolicyStore.getIntWithDefault(context, "h5:positionIndex", 0)

    private var view: MainFragmentView? = mainFragmentViewInterface
    /**
     * One list reused across calls: buildRandomList clears and refills it and returns this same
     * instance each time.
     */
    private val randomDataList = arrayListOf<RandomDataBean>()

    /**
     * With useCache true no request is sent: double state is set to 0 and the cached stepCount is
     * shown. Otherwise three independent requests run with no ordering between them.
     */
    fun loadHomeData(useCache: Boolean = false) {
        if (!useCache) {
            // Failures of this request are ignored; on a 200 code the mode is copied into the
            // stored user record before the view gets the state.
            getStatsHelper().fetchUserInfo().subscribe({
                if (it.code == "200") {
                    val current = UserInfoManager.getUserInfo(context)
                    current.doubleMode = it.data.mode
                    UserInfoManager.saveUserInfo(context, current)
                    view?.setDoubleState(it.data.state)
                }
            }) {

            }
        } else {
            view?.setDoubleState(0)
        }

        if (!useCache) {
            // The count is taken without checking the response code.
            stepRepository.fetchStepCount(HashMap())
                .subscribe({ response ->
                    stepCount = response.data.count
                    view?.setStepCount(stepCount)
                }, {})
        } else {
            view?.setStepCount(stepCount)
        }

        if (!useCache) {
            // Only the stored counts change here; nothing is shown, but start and startRedPacket
            // read redPacketCount from this record on later calls.
            giftRepository.fetchGift(HashMap())
                .subscribe({ response ->
                    if (response.code == "200") {
                        val current = UserInfoManager.getUserInfo(context)
                        current.redPacketCount = response.data.redPacketCount
                        current.giftCount = response.data.giftCount
                        UserInfoManager.saveUserInfo(context, current)
                    }
                }, {})
        }
    }

    /**
     * When ads are not to be hidden, the agreement dialog is the only thing that can appear, and
     * only when redPacketCount is 0; the red packet flow and the home data load are skipped.
     * Otherwise startRedPacket runs and home data loads from cache when redPacketCount is 0, from
     * the network otherwise.
     */
    fun start(activity: Activity?) {
        if (!AdPool.Companion.instance.shouldHideAd(context)) {
            val user = UserInfoManager.getUserInfo(context)
            if (user.redPacketCount == 0) {
                if (activity == null) {
                    ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
                    return
                }
                val ch = AppChannel.channel
                val agreed = PolicyStore.getString(context, "policy:agree") != ""
                if (ch != ChannelEnum.test.code && !agreed) {
                    // Declining the agreement dialog finishes the activity.
                    DialogHelper.showNewAgreementDialog(activity) {
                        activity.finish()
                    }
                }
            }
            return
        }

        startRedPacket(activity)

        val user = UserInfoManager.getUserInfo(context)
        if (user.redPacketCount == 0) {
            loadHomeData(true)
        } else {
            loadHomeData()
        }
    }

    /**
     * If double mode is already on, it only shows a toast. Otherwise a rewarded video plays and,
     * in its callback, user info is reloaded; the userInfo read before the video is the object
     * that is updated and saved.
     */
    fun startDoubleMode(activity: Activity?) {
        val userInfo = UserInfoManager.getUserInfo(context)

        if (userInfo.doubleMode == 1) {
            ToastUtil.show(context, "双倍金币模式已开启，赶紧赚金币吧~")
            return
        }
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
            return
        }

        // Callers must pass a BaseActivity; any other Activity makes this cast throw
        // ClassCastException.
        val act = activity as BaseActivity
        act.startVideo {
            getStatsHelper().loadUserInfo().subscribe({
                if (it.code == "200") {
                    userInfo.doubleMode = it.data.mode
                    UserInfoManager.saveUserInfo(context, userInfo)

                    if (it.data.mode == 1) {
                        ToastUtil.show(context, "双倍开启成功")
                    }

                    view?.setDoubleState(it.data.state)
                    view?.refreshDoubleView()
                    view?.setStepCount(stepCount)
                } else {
                    ToastUtil.show(context, it.message)
                }
            }) {
                ToastUtil.show(activity, AppConfig2.NETWORK_ERROR)
            }
        }
    }

    /**
     * The first dialog callback starts double mode. The second informs the view and may show the
     * agreement dialog, whose agree path enters startSign with processed set to true, so startSign
     * does not open this notice again.
     */
    private fun startDoubleNotice(activity: Activity?) {
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
            return
        }

        DialogHelper.showDoubleNoticeDialog(activity, {
            startDoubleMode(activity)
        }) {
            view?.onNoticeShown()

            val ch = AppChannel.channel
            val agreed = PolicyStore.getString(context, "policy:agree") != ""
            if (ch != ChannelEnum.test.code && !agreed) {
                DialogHelper.showNewAgreementDialog(
                    activity,
                    onAgree = { startSign(activity, true) }
                ) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Both dialog outcomes end in startSign with processed set to true; the first one claims
     * doubleRatio as points before signing.
     */
    private fun startDoubleRedPacket(activity: Activity?, doubleRatio: String) {
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
            return
        }
        DialogHelper.showDoubleNewUserDialog(
            activity,
            {
                fetchPoint(doubleRatio, activity) {
                    startSign(activity, true)
                }
            }
        ) {
            startSign(activity, true)
        }
    }

    /**
     * Goes straight to signing when ads are not hidden, when the close flag is stored, or when
     * redPacketCount has reached RED_PACKET_LIMIT. Otherwise the new-user dialog leads to the
     * double notice, and its other callback stores redPacket:close as 1 so later calls skip the
     * dialog.
     */
    fun startRedPacket(activity: Activity?) {
        if (!AdPool.Companion.instance.shouldHideAd(context)) {
            startSign(activity)
            return
        }
        if (PolicyStore.getInt(context, "redPacket:close") == 1) {
            startSign(activity)
            return
        }

        val user = UserInfoManager.getUserInfo(context)

        if (user.redPacketCount >= AppConfig2.RED_PACKET_LIMIT) {
            startSign(activity)
            return
        }
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
            return
        }

        DialogHelper.showNewUserDialog(activity, {
            startDoubleNotice(activity)
        }) {
            PolicyStore.putInt(context, "redPacket:close", 1)
            startSign(activity, true)
        }
    }

    /**
     * The sign data is stored before the null activity check, so signInfo changes even when
     * nothing is shown. When the stored sign:lastDate differs from today, the sign info is shown
     * after an interstitial and the double notice follows unless processed is true; otherwise the
     * info is shown at once and the interstitial is followed by the agreement check.
     */
    private fun startSign(activity: Activity?, processed: Boolean = false) {
        signRepository.fetchSign(HashMap())
            .subscribe({ response ->
                signInfo = response.data
                if (activity == null) {
                    ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
                    return@subscribe
                }

                if (PolicyStore.getString(context, "sign:lastDate") != DateUtil.today()) {
                    (activity as BaseActivity).startInterstitial(false) {
                        view?.setSignInfo(response.data)
                        if (!processed) {
                            startDoubleNotice(activity)
                        }
                    }
                } else {
                    view?.setSignInfo(signInfo)
                    (activity as BaseActivity).startInterstitial(false) {
                        val ch = AppChannel.channel
                        val agreed = PolicyStore.getString(context, "policy:agree") != ""
                        if (ch != ChannelEnum.test.code && !agreed) {
                            DialogHelper.showNewAgreementDialog(activity) {
                                activity.finish()
                            }
                        }
                    }
                }
            }, {
                ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
            })
    }

    /**
     * A stepCount of 0 makes an interstitial precede the step exchange. Any other count below 7,
     * e.g. 3, makes a rewarded video precede it; at 7 or more nothing happens and onSuccess is not
     * called.
     */
    fun clickBarrier(activity: Activity?, onSuccess: () -> Unit) {
        if (stepCount == 0) {
            ToastUtil.show(context, "加载中，请稍后~")
            if (activity == null) {
                ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
                return
            }
            (activity as BaseActivity).startInterstitial(false) {
                fetchStep(activity, onSuccess)
            }
            return
        }

        if (stepCount < 7) {
            if (activity == null) {
                ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
                return
            }
            (activity as BaseActivity).startVideo {
                fetchStep(activity, onSuccess)
            }
        }
    }

    /**
     * Counts consecutive point claims in PolicyStore. Below the limit it claims at once and raises
     * the counter, e.g. 2 becomes 3, right after the request is issued and whatever its result.
     * When the count equals RANDOM_CLICK_LIMIT, an interstitial and a selection dialog come first,
     * and the claim and the reset to 0 happen only after the video.
     */
    fun clickPoint(activity: Activity?, randomPoint: String, onSuccess: () -> Unit) {
        val clickCount = PolicyStore.getInt(context, "random:clickCount")
        if (clickCount == AppConfig2.RANDOM_CLICK_LIMIT) {
            if (activity == null) {
                ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
                return
            }
            val act = activity as BaseActivity
            act.startInterstitial(false) {
                // randomPoint must be an integer string here, or toInt throws
                // NumberFormatException.
                DialogHelper.showSelectDialog(activity, randomPoint.toInt(), "已连续领取5次浮动金币奖励") {
                    activity.startVideo {
                        // Claim the point and reset the click counter
                        it.dismiss()
                        fetchPoint(randomPoint, activity, onSuccess)
                        PolicyStore.putInt(context, "random:clickCount", 0)
                    }
                }
            }
            return
        }

        fetchPoint(randomPoint, activity, onSuccess)

        PolicyStore.putInt(context, "random:clickCount", clickCount + 1)
    }

    /**
     * Point items claim their own value, shown as a string. Barrier items depend on the step
     * count, and h5 items advance the stored position cycle and are marked done without any
     * request.
     */
    fun clickRandom(
        activity: Activity?,
        position: Int,
        randomDataBean: RandomDataBean,
        stepCountReserve: Int = -1
    ) {
        if (randomDataBean.type == RandomTypeEnum.point.code) {
            ToastUtil.show(context, "加载中，请稍后")
            val randomPoint = randomDataBean.value.toString()
            clickPoint(activity, randomPoint) {
                randomDataBean.status = 1
                view?.updateRandomItem(position, randomDataBean)
            }
        } else if (randomDataBean.type == RandomTypeEnum.barrier.code) {
            // A reserve other than -1 replaces the cached stepCount. At 7 or more a fixed amount
            // is claimed; below that the item is refreshed without being marked, and no ad or
            // exchange runs.
            if (stepCountReserve != -1) {
                stepCount = stepCountReserve
                if (stepCountReserve >= 7) {
                    clickPoint(activity, "666") {
                        randomDataBean.status = 1
                        view?.updateRandomItem(position, randomDataBean)
                    }
                } else {
                    view?.updateRandomItem(position, randomDataBean)
                }
                return
            }

            // Without a reserve the cached count decides: 7 or more claims the fixed amount, fewer
            // goes through clickBarrier, which marks the item only after a successful step
            // exchange.
            if (stepCount >= 7) {
                val randomPoint = "666"
                clickPoint(activity, randomPoint) {
                    randomDataBean.status = 1
                    view?.updateRandomItem(position, randomDataBean)
                }
            } else {
                clickBarrier(activity) {
                    randomDataBean.status = 1
                    view?.updateRandomItem(position, randomDataBean)
                }
            }
        } else if (randomDataBean.type == RandomTypeEnum.h5.code) {
            // The index is advanced before it is read, so the item gets the next value rather than
            // the one buildRandomList assigned; e.g. index 2 (value 8) becomes 3 (value 2).
            positionIndex++
            if (positionIndex > positionOrder.size - 1)
                positionIndex = 0
            PolicyStore.putInt(context, "h5:positionIndex", positionIndex)
            randomDataBean.status = 1
            randomDataBean.position = positionOrder[positionIndex]
            view?.updateRandomItem(position, randomDataBean)
        }
    }

    /**
     * Claims reward as points after an interstitial and passes onSuccess on to fetchPoint, which
     * calls it only on a 200 response.
     */
    fun clickStep(activity: Activity?, position: Int, reward: Int, onSuccess: () -> Unit) {
        ToastUtil.show(context, "加载中，请稍后")
        if (activity == null) {
            ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
            return
        }
        (activity as BaseActivity).startInterstitial(false) {
            fetchPoint(reward.toString(), activity, onSuccess)
        }
    }

    /**
     * Returns four items in a fixed order: two random point values with type 1, then a point item
     * when stepCount is above 6 or a zero-value barrier item otherwise, then an h5 item with type
     * 3 holding the current cycle entry. Random values come from RandomUtil.randomInt with
     * RANDOM_MIN and RANDOM_MAX.
     */
    fun buildRandomList(): ArrayList<RandomDataBean> {
        randomDataList.clear()
        val point = RandomDataBean().apply {
            status = 0
            value = RandomUtil.randomInt(AppConfig2.RANDOM_MIN, AppConfig2.RANDOM_MAX)
            type = 1
        }
        randomDataList.add(point)

        val gold = RandomDataBean().apply {
            status = 0
            value = RandomUtil.randomInt(AppConfig2.RANDOM_MIN, AppConfig2.RANDOM_MAX)
            type = 1
        }
        randomDataList.add(gold)

        // Above 6 is the same cut as the 7-or-more checks in clickRandom, so a point item appears
        // exactly when a barrier tap would pay out.
        if (stepCount > 6) {
            val randomDataBean = RandomDataBean().apply {
                type = RandomTypeEnum.point.code.toInt()
                status = 0
                value = RandomUtil.randomInt(AppConfig2.RANDOM_MIN, AppConfig2.RANDOM_MAX)
            }
            randomDataList.add(randomDataBean)
        } else {
            val randomDataBean = RandomDataBean().apply {
                status = 0
                value = 0
                type = RandomTypeEnum.barrier.code.toInt()
            }
            randomDataList.add(randomDataBean)
        }

        val h5RandomDataBean = RandomDataBean().apply {
            status = 0
            value = 0
            type = 3
            position = positionOrder[positionIndex]
        }
        randomDataList.add(h5RandomDataBean)

        return randomDataList
    }

    /**
     * On a 200 code, a doubleFlag of 1 becomes the double argument for commonReceivePoint, then
     * the view gets the new count and onSuccess runs. A non-200 code shows the server message
     * instead.
     */
    private fun fetchStep(activity: Activity?, onSuccess: () -> Unit) {
        stepRepository.exchangeSteps(HashMap())
            .subscribe({ response ->
                if (response.code == "200") {
                    // Raised before the activity check, so the count goes up even when the reward
                    // step is skipped for a null activity.
                    stepCount++
                    val doubleInfo = response.data
                    var double = false
                    if (doubleInfo.doubleFlag == 1) {
                        double = true
                    }
                    if (activity == null) {
                        ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
                        return@subscribe
                    }
                    commonReceivePoint(
                        activity,
                        doubleInfo.secret,
                        double,
                        doubleInfo.amount,
                        doubleInfo.times,
                        doubleInfo.ratio
                    )
                    view?.setStepCount(stepCount)
                    onSuccess()
                } else {
                    ToastUtil.show(context, response.message)
                }
            }, {
                ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
            })
    }

    /**
     * Sends the amount as a string. On a 200 code it clears the shared RecordStore instance, hands
     * the double info to commonReceivePoint and then calls onSuccess; a non-200 code, a failed
     * request or a null activity each leave onSuccess uncalled.
     */
    private fun fetchPoint(randomPoint: String, activity: Activity?, onSuccess: () -> Unit) {
        pointRepository.claimPoint(randomPoint)
            .subscribe({ pointResponse ->
                if (pointResponse.code == "200") {
                    RecordStore.getInstance().clear()

                    val doubleInfo = pointResponse.data
                    var double = false
                    if (doubleInfo.doubleFlag == 1) {
                        double = true
                    }
                    if (activity == null) {
                        ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
                        return@subscribe
                    }
                    commonReceivePoint(
                        activity,
                        doubleInfo.secret,
                        double,
                        doubleInfo.amount,
                        doubleInfo.times,
                        doubleInfo.ratio
                    )
                    onSuccess()
                } else {
                    ToastUtil.show(context, pointResponse.message)
                }
            }, {
                ToastUtil.show(context, AppConfig2.NETWORK_ERROR)
            })
    }
}
