/*
 * Handles the callbacks of one feed ad load and turns each into tracking and view work. Every
 * reporting callback first rewrites the "action" entry of the shared trackingRef map with a code
 * from TrackingRequest.getFeedActionCode for this category, then sends the map through
 * StatisticsReporter when an app context exists. Click, show and error callbacks also send a Umeng
 * event. Render failures and load errors go back to AdManager.dispatchAdRequest as an AdSlot
 * carrying the requestId, slot and error text. A successful render either fills the container or,
 * when there is no container, parks the view in FeedAdLoader's caches under the slot.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.analytics.AppVersion
import app.sign.model.AdSlot2 as AdSlot
import app.sign.model.EmptyRecordI
import app.tracking.TrackingEventMapper as TrackingRequest
import com.jalrarix.walke.MyApplication
import com.csxx.walker.R
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

/**
 * The same trackingRef map is changed in place by every callback, so errorCode and errorMsg
 * written by onAdError stay in the map and go out again with any later report from this listener.
 */
class FeedAdListener(
    private val trackingRef: HashMap<String, String>,
    private val category: String,
    private val requestId: String,
    private val slot: Int,
    private val container: ViewGroup?,
    private val activity: Activity?
) : FeedAdLoader.AdListener {
    override fun onAdClicked(view: View?, type: Int) {
        trackingRef["action"] = TrackingRequest.getFeedActionCode(
            category,
            TrackingRequest.feedClick
        ).toString()
        MyApplication.appContext ?.let { StatisticsReporter.reportEvent(it, trackingRef) }
        MobclickAgent.onEvent(MyApplication.appContext, "feed_click_tt", AppVersion.channel)
    }

    override fun onAdShow(view: View?, type: Int) {
        trackingRef["action"] = TrackingRequest.getFeedActionCode(
            category,
            TrackingRequest.feedShow
        ).toString()
        MyApplication.appContext ?.let { StatisticsReporter.reportEvent(it, trackingRef) }
        MobclickAgent.onEvent(MyApplication.appContext, "feed_show_tt", AppVersion.channel)
    }

    override fun onAdDismiss() {
        // Dismiss only empties the container: it reports nothing and leaves the container's
        // visibility as it was.
        container ?.removeAllViews()
    }

    override fun onRenderFail(
        view: View?,
        msg: String?,
        code: Int
    ) {
        trackingRef["action"] = TrackingRequest.getFeedActionCode(
            category,
            TrackingRequest.feedError
        ).toString()
        MyApplication.appContext ?.let { StatisticsReporter.reportEvent(it, trackingRef) }
        // The failure goes to AdManager in the same shape as onAdError uses, with the same -1 and
        // the fixed code "0" and message "render error" in place of an SDK code and message.
        AdManager.dispatchAdRequest(
            AdSlot(
                FeedAdLoader.feedType,
                requestId,
                slot.toString(),
                -1,
                "0",
                "render error",
                container,
                activity,
                null,
                category,
                null,
                null,
                null
            )
        )
        MobclickAgent.onEvent(MyApplication.appContext, "feed_error_tt", AppVersion.channel)
    }

    override fun onRenderSuccess(
        view: View?,
        width: Float,
        height: Float
    ) {
        // With ads switched off, the rendered view is neither attached nor cached.
        if (!AdShowConfig.isShowAd()) {
            return
        }
        // The SDK's size only seeds the params; both sides are then set to MATCH_PARENT, so the
        // view fills whatever parent it ends up in.
        val layoutParams = LinearLayout.LayoutParams(width.toInt(), height.toInt())
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view!!.layoutParams = layoutParams
        view.setBackgroundResource(R.drawable.shape_ffffff_8)

        if (container == null) {
            // No container to show in yet: keep the rendered view for later
            FeedAdLoader.viewCache[slot] = view
            // The cache entry is keyed by slot, and categoryCache holds the requestId under that
            // same key; a later render for the same slot replaces both.
            FeedAdLoader.categoryCache[slot] = requestId
        } else {
            // Clearing first keeps at most one ad view in the container when renders repeat for
            // it.
            container.removeAllViews()
            container.visibility = View.VISIBLE
            container.addView(view)
        }
    }

    override fun onAdError(code: Int, message: String) {
        trackingRef["action"] = TrackingRequest.getFeedActionCode(
            category,
            TrackingRequest.feedError
        ).toString()
        // These two entries exist only after a load error and are added to the map for the report
        // below.
        trackingRef["errorCode"] = code.toString()
        trackingRef["errorMsg"] = message
        MyApplication.appContext ?.let { StatisticsReporter.reportEvent(it, trackingRef) }
        AdManager.dispatchAdRequest(
            AdSlot(
                FeedAdLoader.feedType,
                requestId,
                slot.toString(),
                -1,
                code.toString(),
                message,
                container,
                activity,
                null,
                category,
                null,
                null,
                null
            )
        )
        MobclickAgent.onEvent(MyApplication.appContext, "feed_error_tt", AppVersion.channel)
    }

    override fun onAdClosed() {
        // Without a container the close is announced as an EmptyRecordI event on the default
        // EventBus; otherwise the container is emptied and hidden with GONE, unlike onAdDismiss.
        if(null == container){
            EventBus.getDefault().post(EmptyRecordI())
        }else{
            container.removeAllViews()
            container.visibility = View.GONE
        }
        trackingRef["action"] = TrackingRequest.getFeedActionCode(
            category,
            TrackingRequest.feedClose
        ).toString()
        MyApplication.appContext ?.let { StatisticsReporter.reportEvent(it, trackingRef) }
    }
}
