/*
 * Shows a Coral feed ad inside a caller-supplied container and reports its show, click and error
 * events. The caller shares `params` as a `Ref.ObjectRef`, so every report goes into the same map.
 * Each callback overwrites the `"action"` key and then sends the whole map to
 * `StatisticsReporter`, along with a Umeng event. A load error also starts a fallback feed request
 * through `AdManager`. The download, close, complete and dismiss callbacks do nothing.
 */
package app.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrarix.walke.MyApplication
import com.csxx.walker.R
import com.tz.sdk.coral.ad.CoralAD
import com.tz.sdk.core.ui.ADContainer
import com.umeng.analytics.MobclickAgent
import app.analytics.AppVersion
import app.image.ImageLoader
import app.sign.model.AdSlot2 as AdSlot
import app.ads.CoralAdManager as CoralAdLoader
import app.ads.FeedAdLoader as FeedAdManager
import app.tracking.TrackingEventMapper as TrackingRequest
import kotlin.jvm.internal.Ref

/**
 * `container` is nullable and every use of it is a safe call, so with a null container the
 * inflated ad is built but never attached. `requestId` and `index` are only used to build the
 * fallback slot in `onAdError`.
 */
class CoralFeedAdView(
    private val activity: Activity,

    @JvmField val container: ViewGroup?,
    private val params: Ref.ObjectRef<HashMap<String, String>>,
    private val slotId: String,
    private val requestId: String,
    private val index: Int
) : CoralAdLoader.CoralAdListener {
    override fun onAdLoaded(ad: CoralAD) {
        // The layout is inflated with a null root, so the XML root's layout params are not
        // applied; that is why explicit params are set below.
        val coralAdView = LayoutInflater.from(activity).inflate(R.layout.coral_download_feed, null)
        val ivClose = coralAdView.findViewById<ImageView>(R.id.iv_close)
        val ivLogo = coralAdView.findViewById<ImageView>(R.id.iv_ad_logo)
        val tvDes = coralAdView.findViewById<TextView>(R.id.tv_desc)
        val tvTitle = coralAdView.findViewById<TextView>(R.id.tv_title)
        val coralView = coralAdView.findViewById<ADContainer>(R.id.ad_container)
        // Only the icon load is skipped for a destroyed activity; the text and the ad model are
        // still bound.
        if (!activity.isDestroyed)
            ImageLoader.with(activity).load(ad.icon).into(ivLogo)
        tvDes.text = ad.description
        tvTitle.text = ad.title
        coralView.setAdModel(ad)
        ivClose.setOnClickListener(HideViewClickListener(this))
        // This local `params` shadows the constructor property inside this method only; the other
        // callbacks' `params.element` still means the shared tracking map.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        coralAdView.layoutParams = params
        // Clearing first leaves the container holding only this ad. Setting it visible covers a
        // container that was hidden before loading.
        container?.removeAllViews()
        container?.visibility = View.VISIBLE
        container?.addView(coralAdView)
    }


    override fun onAdDownloadStart() {
    }

    override fun onAdClose() {

    }

    /**
     * The statistics report is sent only when `appContext` is non-null, but the Umeng click event
     * is sent either way.
     */
    override fun onAdClicked() {
        params.element["action"] =
            TrackingRequest.getFeedActionCode(slotId, TrackingRequest.feedClick).toString()
        MyApplication.appContext?.let {
            StatisticsReporter.reportEvent(
                it,
                params.element
            )
        }
        MobclickAgent.onEvent(
            MyApplication.appContext,
            "shanhu_click",
            AppVersion.channel
        )

    }

    override fun onAdComplete() {

    }

    override fun onAdDismiss() {
    }

    /**
     * The callback supplies only a message, so `errorCode` is sent empty. The error keys stay in
     * the shared map, so later reports through the same map still carry them.
     */
    override fun onAdError(msg: String) {
        params.element["action"] =
            TrackingRequest.getFeedActionCode(slotId, TrackingRequest.feedError).toString()
        params.element["errorCode"] = ""
        params.element["errorMsg"] = msg

        MyApplication.appContext?.let {
            StatisticsReporter.reportEvent(
                it,
                params.element
            )
        }
        MobclickAgent.onEvent(
            MyApplication.appContext,
            "shanhu_error",
            AppVersion.channel
        )
        // Fall back to another feed ad source
        AdManager.dispatchAdRequest(
            AdSlot(
                FeedAdManager.feedType,
                requestId,
                index.toString(),
                -1,
                "0",
                msg,
                container,
                activity,
                null,
                slotId,
                null,
                null,
                null
            )
        )
    }

    /**
     * Records the feed show action code for this `slotId`, then reports it the same way as a
     * click.
     */
    override fun onAdShow() {
        params.element["action"] =
            TrackingRequest.getFeedActionCode(slotId, TrackingRequest.feedShow).toString()
        MyApplication.appContext?.let {
            StatisticsReporter.reportEvent(
                it,
                params.element
            )
        }
        MobclickAgent.onEvent(
            MyApplication.appContext,
            "shanhu_show",
            AppVersion.channel
        )

    }
}
