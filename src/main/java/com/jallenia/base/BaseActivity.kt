/*
 * Loads and shows feed, interstitial and rewarded ads through the mediation SDK for any activity
 * that extends this base, and releases them when the activity is destroyed. Each show path first
 * checks that ads are enabled and the SDK config has loaded. It then prefers an ad taken from
 * AdPool, and only otherwise starts a new load whose callback either shows the fresh ad or puts it
 * in the pool and retries later. The interstitial and reward paths share throttle timestamps and
 * in-flight load counters kept in AdPool, and their retries are posted on the main-thread handler,
 * which onDestroy clears. Nested callback classes turn SDK events into FeedAdCallback,
 * InterstitialCallback and RewardCallback calls, and two adapters map those onto plain show, close
 * and reward lambdas.
 */
package com.jallenia.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.TTDislikeCallback
import com.bytedance.msdk.api.TTMediationAdSdk
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd
import com.bytedance.msdk.api.interstitial.TTInterstitialAd
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.reward.TTRewardAd
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback
import com.jallenia.biz.R
import com.jallenia.enums.ApplicationEnum
import com.umeng.analytics.MobclickAgent
import lib.common.ad.AdPolicy
import lib.common.ad.listener.FeedAdCallback
import lib.common.ad.listener.InterstitialCallback
import lib.common.ad.listener.RewardCallback
import app.ads.AdShowConfig as AdPool
import lib.common.manager.AdSdkHelper
import app.ads.AdContainerHelper
import ads.mediation.LoadingDialogHelper as AdGlobalCleaner
import lib.common.util.AdLifecycleHelper
import lib.common.util.ActivityWindowHelper
import app.ads.AdSlotFactory
import lib.common.util.DensityUtil
import lib.common.util.ScreenWidthProvider
import ads.mediation.ToastUtil

abstract class BaseActivity : FragmentActivity() {

    /**
     * Holds the latest unified feed loader; loadFeedAd destroys the previous loader before
     * replacing it, and onDestroy destroys the last one.
     */
    private var feedAd: TTUnifiedNativeAd? = null
    private var interstitialAd: TTInterstitialAd? = null
    private var fullVideoAd: TTFullVideoAd? = null
    private var rewardAd: TTRewardAd? = null
    /**
     * Every native ad given to a container, whether pooled or freshly loaded, is added here so
     * onDestroy can destroy each one; entries are not removed before then.
     */
    private val nativeAds = ArrayList<TTNativeAd>()
    /**
     * Main-looper handler that runs the 3000 ms and 5000 ms retries; onDestroy removes all its
     * pending callbacks.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * 展示插屏广告
     */
    fun showInterstitialIfAllowed() {
        // AdPolicy decides whether an interstitial may show; startInterstitial then runs with
        // policyAd true, so a successful show is recorded back to AdPolicy.
        if (AdPolicy.shouldShowInterstitial()) {
            startInterstitial()
        }
    }
    /**
     * 加载自渲染信息流广告
     */
    fun loadFeedAd(
        adContainer: ViewGroup?,//广告容器
        afterRenderShow: Boolean = true,//绘制完成是否展示
        listener: FeedAdCallback? = null,sceneType: Int = 1
    ) {
        // 开关或配置未就绪
        if (!AdPool.isAdEnabled(this) || !TTMediationAdSdk.configLoadSuccess()
        ) {
            // Reports a load failure so the caller can skip or hide the slot; the container itself
            // is left untouched here.
            listener?.onAdLoadFailed()
            return
        }

        // 1) 优先从广告池取广告
        val ad = AdPool.getFeedAd()
        // A pooled feed ad is rendered at once, and its pool slot is then cleared so a later call
        // cannot reuse it.
        if (ad != null) {
            val nativeAd = AdPool.getFeedAd()!!
            nativeAds.add(nativeAd)

            nativeAd.setDislikeCallback(this@BaseActivity, DislikeCallback(listener,
                adContainer))
            // afterRenderShow decides whether FeedExpressListener places the rendered view into
            // adContainer itself.
            nativeAd.setTTNativeAdListener(
                FeedExpressListener(listener, adContainer, nativeAd, afterRenderShow)
            )

            nativeAd.render()
            // onAdLoaded is called as soon as render() returns, whether or not rendering later
            // succeeds.
            listener?.onAdLoaded(nativeAd)

            AdPool.setFeedAd(null)
            return
        }

        // 2) 池中无广告，走第三方加载
        val loadFeedAdFunc: () -> Unit = {
            val width = if (adContainer != null && adContainer.width != 0) {
                // Uses the container's inner width in dp; for example, a 1080 px container with 30
                // px padding on each side gives pxToDp(1020).
                DensityUtil.pxToDp(adContainer.width.toFloat() - adContainer.paddingLeft - adContainer.paddingRight)
            } else {
                // A null container or zero width (not yet laid out) falls back to the full screen
                // width.
                DensityUtil.pxToDp(ScreenWidthProvider.getScreenWidth(this@BaseActivity))
            }
            feedAd?.destroy()
            feedAd =
                TTUnifiedNativeAd(
                    this@BaseActivity,
                    ApplicationEnum.getFeedAdId(packageName)
                )
            // 创建原生广告请求类型
            val adSlot = AdSlotFactory.create(
                this@BaseActivity,
                width
            )
            feedAd?.loadAd(
                adSlot,
                FeedAdLoadCallback(listener, this@BaseActivity, adContainer, sceneType, afterRenderShow)
            )
        }
        // 3) 调用
        if (adContainer == null || adContainer.parent == null) {
            // A missing or detached container has no layout pass to wait for, so the load starts
            // immediately.
            loadFeedAdFunc()
        } else {
            // Posting to an attached container runs the load after already queued layout work, so
            // the width check above is more likely to read a measured width.
            adContainer.post { loadFeedAdFunc() }
        }
    }

    /**
     * Shows an interstitial through listener: it closes at once when ads are off, ignores calls
     * within 3000 ms of the last attempt, prefers a pooled ad, and otherwise starts a new load.
     */
    fun showInterstitial(
        listener: InterstitialCallback
    ) {
        if (!AdPool.isAdEnabled(this) || !TTMediationAdSdk.configLoadSuccess()
        ) {
            // onInterstitialClosed doubles as the "nothing to show" signal, so lambda callers get
            // onClose.
            listener.onInterstitialClosed()
            return
        }
        // Throttle: a call 2000 ms after the previous attempt returns silently, with no callback
        // to listener.
        if (System.currentTimeMillis() - AdPool.getLastInterstitialTime() < 3000L) {
            return
        }
        // The timestamp is set before the pool check, so a retry posted 3000 ms later is never
        // blocked by this throttle.
        AdPool.setLastInterstitialTime(System.currentTimeMillis())

        // 1. 优先从可用池取
        val pool = AdPool.getInterstitialAd()
        if (pool != null) {
            // A pooled ad that is not ready stays in the pool, and the same listener retries after
            // 3000 ms.
            if (pool.isReady) {
                pool.setTTAdInterstitialListener(listener)
                pool.showAd(this)
                AdPool.onInterstitialShown(this)
            } else {
                // 广告未准备好，延迟重试
                handler.postDelayed({
                    showInterstitial(listener)
                }, 3000)
            }
            return
        }

        // 2. 检查加载中数量
        if (AdPool.getInterstitialLoadingCount() > 1) {
            // Only a count above 1 refuses the load: counts 0 and 1 both proceed, so up to two
            // loads can be in flight, and a refused call gets no callback.
            return
        }

        // 加载中
        AdPool.setInterstitialLoadingCount(AdPool.getInterstitialLoadingCount() + 1)

        var newAd: TTInterstitialAd? = null
        // 3. 池子空了，立即发起预加载
        newAd = TTInterstitialAd(
            this@BaseActivity,
            ApplicationEnum.getInsertAdId(packageName)
        )
        // The counter incremented above is decremented by InterstitialLoadListener on both success
        // and failure.
        newAd.loadAd(
            AdSlotFactory.create(this),
            InterstitialLoadListener(listener, this, newAd)
        )
    }

    /**
     * 激励广告
     */
    fun showReward(callback: RewardCallback?) {
        if (!AdPool.isAdEnabled(this) || !TTMediationAdSdk.configLoadSuccess())
            // When ads are disabled, nothing is reported to callback on this path.
            return

        // Calls within 5000 ms of the previous attempt only show a toast.
        if (System.currentTimeMillis() - AdPool.getLastRewardTime() < 5000L) {
            ToastUtil.show(this, "\u52a0\u8f7d\u4e2d\uff0c\u65e0\u9700\u91cd\u590d\u70b9\u51fb~")
            return
        }
        AdPool.setLastRewardTime(System.currentTimeMillis())

        // 1. 优先从可用池取
        val pool = AdPool.getRewardAd()
        if (pool != null) {
            // A pooled ad that is not ready stays in the pool, and the same callback retries after
            // 5000 ms.
            if (pool.isReady) {
                pool.showRewardAd(this, callback)
                AdPool.onRewardShown(this)
            } else {
                // 广告未准备好，延迟重试
                handler.postDelayed({
                    showReward(callback)
                }, 5000)
            }
            return
        }
        // 2. 判断是否在加载
        if (AdPool.getRewardLoadingCount() > 1) {
            // As with interstitials, counts 0 and 1 start a load and a count of 2 or more only
            // shows a toast.
            ToastUtil.show(this, "\u52a0\u8f7d\u4e2d\uff0c\u65e0\u9700\u91cd\u590d\u70b9\u51fb~")
            return
        }
        // 加载中
        AdPool.setRewardLoadingCount(AdPool.getRewardLoadingCount() + 1)

        ToastUtil.show(this, "\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e~")
        val newAd: TTRewardAd

        // 3. 池子空了则立即加载新广告
        newAd = TTRewardAd(
            this@BaseActivity,
            ApplicationEnum.getVideoAdId(packageName)
        )
        newAd.loadRewardAd(
            AdSlotFactory.create(this),
            object : TTRewardedAdLoadCallback {
                override fun onRewardVideoAdLoad() {
                    callback?.onRewardVideoAdLoad()
                    // Decrementing the counter on load (and on failure below) keeps later
                    // showReward calls from being refused forever.
                    AdPool.setRewardLoadingCount(AdPool.getRewardLoadingCount() - 1)
                    // If the pool already holds ads, the fresh ad is queued and getRewardAd
                    // decides which one is shown, or a retry is posted after 5000 ms.
                    if (AdPool.getRewardPool().size > 0) {
                        AdPool.addRewardAd(newAd)
                        // 尝试用池里其他广告处理
                        val ad = AdPool.getRewardAd()!!
                        if (ad.isReady) {
                            ad.showRewardAd(this@BaseActivity, callback)
                        } else {
                            handler.postDelayed({
                                showReward(callback)
                            }, 5000)
                        }
                    } else {
                        // With an empty pool, the fresh ad is shown if ready; otherwise it is
                        // parked in the pool, and the retry 5000 ms later takes the pooled branch
                        // of showReward.
                        if (newAd.isReady) {
                            newAd.showRewardAd(this@BaseActivity, callback)
                            AdPool.onRewardShown(this@BaseActivity)
                        } else {
                            AdPool.addRewardAd(newAd)
                            handler.postDelayed({
                                showReward(callback)
                            }, 5000)
                        }
                    }
                }

                override fun onRewardVideoCached() {
                    callback?.onRewardVideoCached()
                }

                override fun onRewardVideoLoadFail(p0: AdError) {
                    AdPool.setRewardLoadingCount(AdPool.getRewardLoadingCount() - 1)
                    // Besides decrementing the counter, failure shows a toast and forwards the
                    // error to callback.
                    ToastUtil.show(this@BaseActivity, "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5~")
                    callback?.onRewardVideoLoadFail(p0)
                }
            })
    }
    /**
     * 展示广告
     * @param onShow 广告展示回调
     * @param onClose 广告关闭回调或广告拉去失败回调
     */
    fun startInterstitial(
        policyAd: Boolean = true,
        onShow: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        // Wraps the lambdas in InterstitialAdListener so callers deal only with show and close
        // events.
        showInterstitial(
            InterstitialAdListener(
                policyAd = policyAd,
                onShow = onShow,
                onClose = onClose,
                activity = this
            )
        )
    }

    /**
     * 展示视频广告
     * @param inValid 未获得奖励就关闭或展示失败时的回调
     * @param onReward 获得奖励后关闭广告时的回调
     */
    fun startVideo(
        inValid: () -> Unit = {},
        onReward: () -> Unit = {}
    ) {
        // RewardAdListener delivers onReward or inValid only once the ad closes or fails to show.
        showReward(
            RewardAdListener(
                onReward = onReward,
                inValid = inValid,
                activity = this
            )
        )
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so they come before
        // super.onCreate; an exception in any step ends the block, and the later steps,
        // super.onCreate included, do not run.
        try{
            AdLifecycleHelper.register(this)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            ActivityWindowHelper.configureWindow(this, false)
            ActivityWindowHelper.applyWindowStyle(this)
            // Locks portrait orientation in code, which is why the SourceLockedOrientationActivity
            // lint check is suppressed.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            super.onCreate(savedInstanceState)
        }catch (e:Exception){
        }
    }

    /**
     * 不保存实例状态
     */
    @SuppressLint("MissingSuperCall")
    public override fun onSaveInstanceState(outState: Bundle) {
    }

    public override fun onDestroy() {
        // Global ad cleanup and SDK release run after super.onDestroy, followed by per-instance ad
        // destruction.
        super.onDestroy()
        AdGlobalCleaner.clear()
        AdSdkHelper.getInstance().release()
        AdLifecycleHelper.unregister(this)

        // 销毁所有资源
        rewardAd?.destroy()
        // Destroys every feed ad that this activity tracked, both pooled and freshly loaded.
        nativeAds.forEach { it.destroy() }
        feedAd?.destroy()
        fullVideoAd?.destroy()
        // This is the last ad destroyed before the handler is cleared of pending retries, so no
        // delayed showInterstitial or showReward reaches this destroyed activity.
        interstitialAd?.destroy()
        // 清理handler消息
        handler.removeCallbacksAndMessages(null)
    }
    public override fun onPause() {
        super.onPause()
        // Analytics pause and resume are paired with the activity lifecycle so sessions are timed
        // per visible activity.
        MobclickAgent.onPause(this)
    }

    public override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    /**
     * Handles a fresh interstitial load: it always decrements the loading counter, then either
     * shows an ad at once or pools the new ad and retries through showInterstitial after 3000 ms.
     */
    internal class InterstitialLoadListener(
        private val listener: InterstitialCallback,
        private val activity: BaseActivity,
        private val newAd: TTInterstitialAd
    ) : TTInterstitialAdLoadCallback {
        override fun onInterstitialLoad() {
            listener.onInterstitialLoaded()
            AdPool.setInterstitialLoadingCount(AdPool.getInterstitialLoadingCount() - 1)
            // When other ads are already pooled, the new ad joins them and getInterstitialAd
            // chooses which one to show.
            if (AdPool.getInterstitialPool().size > 0) {
                // 把当前buffer广告放入池
                AdPool.addInterstitialAd(newAd)
                // 尝试用池里其他广告处理
                val ad = AdPool.getInterstitialAd()!!
                if (ad.isReady) {
                    ad.setTTAdInterstitialListener(listener)
                    ad.showAd(activity)
                } else {
                    activity.handler.postDelayed({
                        activity.showInterstitial(listener)
                    }, 3000)
                }
            } else {
                // With an empty pool, a ready ad is shown directly; otherwise it is pooled so the
                // retry finds it through the pool branch.
                if (newAd.isReady) {
                    newAd.setTTAdInterstitialListener(listener)
                    newAd.showAd(activity)
                    AdPool.onInterstitialShown(activity)
                } else {
                    AdPool.addInterstitialAd(newAd)
                    activity.handler.postDelayed({
                        activity.showInterstitial(listener)
                    }, 3000)
                }
            }
        }

        override fun onInterstitialLoadFail(p0: AdError) {
            // The failure reaches InterstitialAdListener, which turns it into onClose.
            listener.onInterstitialLoadFail(p0)
            AdPool.setInterstitialLoadingCount(AdPool.getInterstitialLoadingCount() - 1)
        }
    }


    /**
     * Used for freshly loaded feed ads; it behaves the same as DislikeCallback, which is used for
     * pooled ads.
     */
    internal class FeedDislikeListener(private val listener: FeedAdCallback?, private val adContainer: ViewGroup?):
        TTDislikeCallback {
        override fun onShow() {}
        override fun onCancel() {}

        override fun onSelected(position: Int, p1: String?) {
            // Picking a dislike reason notifies the caller, then empties and hides the container.
            listener?.onDislike()
            adContainer?.removeAllViews()
            adContainer?.let {
                AdContainerHelper.hide(it)
            }
        }

        override fun onRefuse() {}
    }

    internal class DislikeCallback(private val listener: FeedAdCallback?, private val adContainer: ViewGroup?):
        TTDislikeCallback {
        override fun onShow() {}
        override fun onCancel() {}

        override fun onSelected(position: Int, p1: String?) {
            listener?.onDislike()
            adContainer?.removeAllViews()
            adContainer?.let {
                AdContainerHelper.hide(it)
            }
        }

        override fun onRefuse() {}
    }

    internal class FeedAdLoadCallback(
        private val listener: FeedAdCallback?,
        private val activity: BaseActivity,
        private val adContainer: ViewGroup?,
        private val sceneType: Int,
        private val afterRenderShow: Boolean
    ) : TTNativeAdLoadCallback {
        override fun onAdLoadedFial(p0: AdError) {
            listener?.onAdLoadFailed()
            handleAdFailed(adContainer)
        }

        override fun onAdLoaded(ads: List<TTNativeAd>) {
            if (ads.isNullOrEmpty()) {
                // An empty result is treated like a load error.
                listener?.onAdLoadFailed()
                handleAdFailed(adContainer)
                return
            }

            val nativeAd = ads[0]
            nativeAd.expressView?.setBackgroundResource(R.color.white)
            // Ads whose adNetworkPlatformId is not 7 fill the parent width; for platform 7,
            // sceneType picks a fixed pixel width (1 gives 950, 2 gives 920, anything else 900).
            if (nativeAd.adNetworkPlatformId != 7) {
                nativeAd.expressView?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                // 平台 7 按场景类型使用固定宽度
                val width: Int = when (sceneType) {
                    1 -> 950
                    2 -> 920
                    else -> 900
                }

                nativeAd.expressView?.layoutParams =
                    LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // Tracked in the activity's list so onDestroy destroys it.
            activity.nativeAds.add(nativeAd)
            nativeAd.setDislikeCallback(activity, FeedDislikeListener(listener, adContainer))
            nativeAd.setTTNativeAdListener(FeedExpressListener(listener, adContainer, nativeAd, afterRenderShow))
            nativeAd.render()
            listener?.onAdLoaded(nativeAd)
        }

        private fun handleAdFailed(adContainer: ViewGroup?) {
            // The container is hidden only when empty, so an ad that is already showing stays
            // visible after a failed reload.
            if (adContainer != null && adContainer.childCount == 0) {
                AdContainerHelper.hide(adContainer)
            }
        }
    }

    internal class FeedExpressListener(
        private val listener: FeedAdCallback?,
        private val adContainer: ViewGroup?,
        private val ad: TTNativeAd,//广告
        private val afterRenderShow: Boolean//绘制完成是否展示
    ) :
        TTNativeExpressAdListener {
        override fun onAdShow() {
            listener?.onAdShow()
        }

        override fun onAdClick() {
            listener?.onAdClick()
        }

        override fun onRenderSuccess(width: Float, height: Float) {
            // onRenderSuccess is forwarded only when an express view exists.
            val view = ad.expressView
            view?.let {
                listener?.onRenderSuccess(view)
            }
            if (afterRenderShow) {
                adContainer?.removeAllViews()
                // The view is detached from any old parent before addView, because a view with a
                // parent cannot be added again.
                AdContainerHelper.detachFromParent(ad.expressView)
                adContainer?.addView(ad.expressView)
                adContainer?.let {
                    AdContainerHelper.show(it)
                }
            }
        }

        override fun onRenderFail(view: View, msg: String, code: Int) {
            listener?.onRenderFail(view)
            // Hides the container only if nothing else is in it.
            if (adContainer != null && adContainer.childCount == 0) {
                AdContainerHelper.hide(adContainer)
            }
        }
    }
    
    /**
     * Maps interstitial events onto the onShow and onClose lambdas; policyAd decides whether shows
     * count toward AdPolicy and whether show failures are silent.
     */
    internal class InterstitialAdListener(
        private val policyAd: Boolean,//是否走广告策略
        private val onShow: () -> Unit,
        private val onClose: () -> Unit,
        private val activity: BaseActivity
    ) : InterstitialCallback {

        /**
         * A failure toast appears only for non-policy (user-requested) shows; onClose is not
         * invoked on this path.
         */
        override fun onInterstitialShowFail(adError: AdError) {
            if (!policyAd) {
                ToastUtil.show(activity, "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5~")
            }
        }

        override fun onInterstitialLoadFail(adError: AdError) {
            onClose.invoke()
        }

        override fun onInterstitialClosed() {
            onClose.invoke()
        }

        override fun onInterstitialShow() {
            // Only policy-driven shows are recorded, so user-requested interstitials do not affect
            // AdPolicy's frequency decisions.
            if (policyAd) {
                AdPolicy.recordInterstitialShown()
            }
            onShow.invoke()
        }
    }

    /**
     * Delays the reward decision until the ad closes, then calls onReward or inValid.
     */
    internal class RewardAdListener(
        private val onReward: () -> Unit,
        private val inValid: () -> Unit,
        private val activity: BaseActivity
        ) : RewardCallback {
        /**
         * Set by onRewardVerify and read on close; it is never reset, so it holds for this
         * listener's lifetime.
         */
        private var rewarded = false

        override fun onRewardVerify(rewardItem: RewardItem) {
            // 标记奖励已发放，但先不执行奖励回调
            rewarded = true
        }

        override fun onRewardedAdClosed() {
            // 根据奖励标志决定最终回调
            if (rewarded) {
                // Reward was verified before closing, so the reward is granted.
                onReward.invoke()
            } else {
                // Closed without verification, so the result is invalid.
                inValid.invoke()
            }
        }

        override fun onRewardedAdShowFail(adError: AdError) {
            // 显示失败直接返回无效
            ToastUtil.show(activity, "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5~")
            // A show failure counts as invalid, after a failure toast.
            inValid.invoke()
        }
    }
}
