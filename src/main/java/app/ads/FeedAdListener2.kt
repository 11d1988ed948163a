/*
 * Receives the com.qq.e NativeExpressAD callbacks for one feed slot and turns them into tracking
 * reports, Umeng events and changes to the container. Every report is sent through the caller's
 * map held in trackingMapRef. Each callback overwrites only the "action" key, plus the error keys
 * on no-fill, so keys set earlier stay in later reports. On a successful load the first ad view is
 * stored in FeedAdManager.gdtAd, added to the container and rendered. No-fill, an empty load and a
 * render failure each hand the slot's data and an error code and message to
 * AdManager.dispatchAdRequest.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.analytics.AppVersion
import app.sign.model.AdSlot2
import app.ads.FeedAdLoader as FeedAdManager
import app.tracking.TrackingEventMapper as TrackingRequest
import com.jalrarix.walke.MyApplication
import com.csxx.walker.R
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref

/**
 * container and activity may be null; every container call is null-safe, so a missing container
 * only skips the view work.
 */
class FeedAdListener2(
    private val container: ViewGroup?,
    private val trackingMapRef: Ref.ObjectRef<HashMap<String, String>>,
    private val posId: String,
    private val category: String,
    private val position: Int,
    private val activity: Activity?
) : NativeExpressAD.NativeExpressADListener {

    override fun onNoAD(adError: AdError?) {

        trackingMapRef.element["action"] = "${TrackingRequest.getFeedActionCode(posId, TrackingRequest.feedError)}"
        // A null adError gives the text "null" here, because the template prints the null code,
        // while the message below falls back to empty.
        trackingMapRef.element["errorCode"] = "${adError?.errorCode}"
        trackingMapRef.element["errorMsg"] = adError?.errorMsg ?: ""
        MyApplication.appContext?.run { StatisticsReporter.reportEvent(this, trackingMapRef.element) }

        AdManager.dispatchAdRequest(
            AdSlot2(
                FeedAdManager.feedType,
                category,
                "$position",
                -1, "${adError?.errorCode}", "${adError?.errorMsg ?: ""}",
                container, activity, null, posId, null, null, null
            )
        )

        MobclickAgent.onEvent(MyApplication.appContext, "feed_error_gdt", AppVersion.channel)
    }

    override fun onRenderFail(p0: NativeExpressADView?) {

        trackingMapRef.element["action"] = "${TrackingRequest.getFeedActionCode(posId, TrackingRequest.feedError)}"
        MyApplication.appContext?.run { StatisticsReporter.reportEvent(this, trackingMapRef.element) }

        AdManager.dispatchAdRequest(
            AdSlot2(
                FeedAdManager.feedType,
                category,
                "$position",-1,"0", "render error",
                container, activity, null, posId, null, null, null
            )
        )
        MobclickAgent.onEvent(MyApplication.appContext, "feed_error_gdt", AppVersion.channel)

    }

    override fun onRenderSuccess(p0: NativeExpressADView?) {

    }

    override fun onADLoaded(p0: MutableList<NativeExpressADView>?) {
        val ads = p0
        if (ads != null && ads.size > 0) {
            // When ads are switched off, the load ends silently: nothing is shown, and nothing is
            // reported or dispatched.
            if(!AdShowConfig.isShowAd()) {
                return
            }
            // Only the first ad is used, and it overwrites FeedAdManager.gdtAd, a field that every
            // slot using this listener shares.
            FeedAdManager.gdtAd = ads.get(0)
            val width: Int = FeedAdManager.gdtAd!!.width
            val height: Int = FeedAdManager.gdtAd!!.height
            val lp = LinearLayout.LayoutParams(width, height)
            //单位是像素
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT
            FeedAdManager.gdtAd?.setLayoutParams(lp)
            FeedAdManager.gdtAd?.setBackgroundResource(R.drawable.shape_ffffff_8)
            // Clearing first keeps a single ad view in the container; render() runs after the view
            // is attached, and its result arrives in onRenderSuccess or onRenderFail.
            container?.removeAllViews()
            container?.visibility = View.VISIBLE
            container?.addView(FeedAdManager.gdtAd)
            FeedAdManager.gdtAd?.render()
        } else {

            // A null or empty list is handled like a load failure with code "0", but unlike onNoAD
            // it sends no Umeng event.
            trackingMapRef.element["action"] = "${TrackingRequest.getFeedActionCode(posId, TrackingRequest.feedError)}"
            MyApplication.appContext?.run { StatisticsReporter.reportEvent(this, trackingMapRef.element) }

            AdManager.dispatchAdRequest(
                AdSlot2(
                    FeedAdManager.feedType,
                    category,
                    "$position",-1,"0", "load error",
                    container, activity, null, posId, null, null, null
                )
            )
        }
    }

    override fun onADExposure(p0: NativeExpressADView?) {

        trackingMapRef.element["action"] = "${TrackingRequest.getFeedActionCode(posId, TrackingRequest.feedShow)}"
        MyApplication.appContext?.run { StatisticsReporter.reportEvent(this, trackingMapRef.element) }

        MobclickAgent.onEvent(MyApplication.appContext, "feed_show_gdt", AppVersion.channel)
    }

    override fun onADClicked(p0: NativeExpressADView?) {
        trackingMapRef.element["action"] = "${TrackingRequest.getFeedActionCode(posId, TrackingRequest.feedClick)}"
        MyApplication.appContext?.run { StatisticsReporter.reportEvent(this, trackingMapRef.element) }

        MobclickAgent.onEvent(MyApplication.appContext, "feed_click_gdt", AppVersion.channel)
    }

    override fun onADClosed(p0: NativeExpressADView?) {
        // Closing clears and hides the container, undoing the VISIBLE set in onADLoaded;
        // FeedAdManager.gdtAd is left unchanged.
        container?.removeAllViews()
        container?.visibility = View.GONE
    }

    override fun onADLeftApplication(p0: NativeExpressADView?) {
    }

    override fun onADOpenOverlay(p0: NativeExpressADView?) {
    }

    override fun onADCloseOverlay(p0: NativeExpressADView?) {
    }
}
