/*
 * Handles the server response to a banner or feed ad request. When the code is "200", it passes
 * the returned data string to FeedAdLoader.loadAd, together with the activity, container, ids and
 * tracking category captured at construction. Any other code is dropped silently.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class BannerRequestConsumer<T> implements Action1<BaseDataBean<String>> {
    public final Activity activity;
    public final ViewGroup container;
    public final String adId;
    public final String requestId;
    public final String trackingCategory;

    public BannerRequestConsumer(Activity activity, ViewGroup container, String adId, String requestId, String trackingCategory) {
        this.activity = activity;
        this.container = container;
        this.adId = adId;
        this.requestId = requestId;
        this.trackingCategory = trackingCategory;
    }

    @Override
    public final void call(BaseDataBean<String> it) {
        if (Intrinsics.areEqual(it.code, "200")) {
            FeedAdLoader instance = FeedAdLoader.INSTANCE;
            Activity activity = this.activity;
            ViewGroup container = this.container;
            // adId must be a decimal string such as "3", which becomes ad type 3; a non-numeric
            // value makes parseInt throw NumberFormatException inside the Rx callback.
            int adType = Integer.parseInt(adId);
            String requestId = this.requestId;
            String originInfo = it.data;
            // A null data field on a "200" response throws here, so loadAd is never reached.
            Intrinsics.checkExpressionValueIsNotNull(originInfo, "it.data");
            instance.loadAd(activity, container, adType, requestId, originInfo, trackingCategory);
        }
    }
}
