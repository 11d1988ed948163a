/*
 * Wraps the dorvanor SDK ads. loadExpressAd requests a native render ad, paints the first image of
 * the first item as the container background and registers the container for clicks.
 * loadFloatIconAd first makes sure the SDK is initialised, retrying once. It then loads a float
 * icon ad whose failures and clicks go to an AdLoadListener. showFloatIconAd loads the same ad
 * with no listener contract: on failure it only hides the container. In each case the SDK's load
 * failure also sets the container to GONE.
 */
package com.jallenia.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.image.drawable.ImageLoader as GlideDrawableLoader
import app.ad.sdk.AdSdkInitializer as AdCore
import com.jallenia.ad.AdSdkType
import com.dorvanor.sdk.BDAdvanceFloatIconAd
import com.dorvanor.sdk.BDAdvanceFloatIconListener
import com.dorvanor.sdk.BDAdvanceNativeRenderAd
import com.dorvanor.sdk.BDAdvanceNativeRenderItem
import com.dorvanor.sdk.BDAdvanceNativeRenderListener
import com.dorvanor.sdk.BDAppNativeOnClickListener
import com.dorvanor.sdk.manager.BDManager

object BDAdUtil {

    fun loadExpressAd(
        appKey: String,
        activity: Activity,
        adContainer: ViewGroup,
        loadListener: AdLoadListener
    ) {
        // A new ad object is made on every call and no reference is kept.
        val nativeRenderAd = BDAdvanceNativeRenderAd(activity, adContainer, appKey)
        nativeRenderAd.setBdAdvanceNativeRenderListener(object : BDAdvanceNativeRenderListener {
            override fun onAdFailed() {
                loadListener.onLoadFailed()
                adContainer.visibility = View.GONE
            }

            override fun onLoadAd(list: List<BDAdvanceNativeRenderItem>?) {
                // A null or empty list counts as a load failure, and the container is hidden.
                if (list == null || list.isEmpty()) {
                    loadListener.onLoadFailed()
                    adContainer.visibility = View.GONE
                    return
                }
                // Only the first returned item is used.
                val item = list.get(0)
                // 清除之前的广告内容
                adContainer.removeAllViews()
                // 清除之前的背景
                adContainer.background = null

                val picUrls = item.imageList
                // An item with no images is treated like a failed load.
                if (picUrls == null || picUrls.isEmpty()) {
                    loadListener.onLoadFailed()
                    adContainer.visibility = View.GONE
                    return
                }
                // The first image entry is cast to String and throws if it is anything else.
                val imageUrl = picUrls[0] as String
                //设置背景图
                GlideDrawableLoader.loadDrawable(activity, imageUrl) { isSuccess, drawable ->
                    if (isSuccess) {
                        // success is reported only once the image has loaded. If the image fails,
                        // onLoadFailed fires but the container stays visible.
                        loadListener.success()
                    } else loadListener.onLoadFailed()
                    //设置背景图
                    drawable?.let { adContainer.background = it }
                }

                //将所有可响应点击事件的view添加到集合
                val clickViews = ArrayList<ViewGroup>()
                // The container itself is the only view registered for clicks.
                clickViews.add(adContainer)
                //注册交互
                item.registerViewForInteraction(adContainer, clickViews,
                        object : BDAdvanceNativeRenderListener.AdInteractionListener {
                            override fun onClick(i: Int, s: String) {

                            }

                            override fun onAdClicked(view: View) {
                                // Only this callback is forwarded. onClick, onActivityClosed and
                                // onAdShow do nothing.
                                loadListener.onAdClick()
                            }

                            override fun onActivityClosed() {

                            }

                            override fun onAdShow() {

                            }

                        })
            }

        })
        //发起请求
        nativeRenderAd.loadAD()
    }

    // 显示浮动icon
    fun loadFloatIconAd(
        appKey: String,
        activity: Activity,
        adContainer: ViewGroup,
        loadListener: AdLoadListener
    ) {
        // Reinitialisation is tried once. If the SDK is still not ready, the method returns
        // without calling any listener method.
        if (!isSdkInitialized()) {
            AdCore.reinitSdk(activity, AdSdkType.BDAd)
            if (!isSdkInitialized()) {
                return
            }
        }
        val ad = BDAdvanceFloatIconAd(activity, adContainer, appKey)
        ad.setBdAdvanceFloatIconListener(FloatIconListener(adContainer, loadListener))
        ad.setBdAppNativeOnClickListener(NativeClickListener())
        ad.loadAd()
    }

    // 显示浮动icon
    fun showFloatIconAd(appKey: String, activity: Activity, adContainer: ViewGroup) {
        // Unlike loadFloatIconAd, this does not check SDK initialisation first.
        val ad = BDAdvanceFloatIconAd(activity, adContainer, appKey)
        ad.setBdAdvanceFloatIconListener(FloatIconFailListener(adContainer))
        ad.setBdAppNativeOnClickListener(NoOpNativeClickListener())
        ad.loadAd()
    }

    fun isSdkInitialized(): Boolean {
        // Reads the init flag from the BDManager singleton.
        return BDManager.getStance().issInit()
    }

    // 浮动icon事件监听
    private class FloatIconListener(
        private val adContainer: ViewGroup,
        private val loadListener: AdLoadListener
    ) : BDAdvanceFloatIconListener {

        override fun onAdShow() {
        }

        /**
         * Hides the container before reporting the failure to the caller.
         */
        override fun onAdFailed() {
            adContainer.visibility = View.GONE
            loadListener.onLoadFailed()
        }

        override fun onActivityClosed() {
        }

        override fun onAdClicked() {
            loadListener.onAdClick()
        }
    }

    /**
     * On failure it only hides the container. Show, close and click events are ignored.
     */
    private class FloatIconFailListener(private val adContainer: ViewGroup) : BDAdvanceFloatIconListener {
        override fun onAdShow() {
        }

        override fun onAdFailed() {
            adContainer.visibility = View.GONE
        }

        override fun onActivityClosed() {
        }

        override fun onAdClicked() {
        }
    }

    /**
     * Both callbacks are empty.
     */
    private class NativeClickListener : BDAppNativeOnClickListener {
        override fun onClick(i: Int, adid: String) {
        }

        override fun onActivityClosed() {
        }
    }

    /**
     * Both callbacks are empty, the same as in NativeClickListener.
     */
    private class NoOpNativeClickListener : BDAppNativeOnClickListener {
        override fun onClick(i: Int, adid: String) {
        }

        override fun onActivityClosed() {
        }
    }

    // 广告结果监听
    interface AdLoadListener {
        /**
         * Called by loadExpressAd after the background image loads successfully.
         */
        fun success()
        /**
         * Called for an SDK failure, an empty item list, a missing image or a failed image load.
         */
        fun onLoadFailed()
        /**
         * Called when the ad view or the float icon is clicked.
         */
        fun onAdClick()
    }
}
