/*
 * Consumes the response to an interstitial request. Code "200" passes the returned data, the
 * parsed ad type and the stored activity, request id, listener and tracking category to
 * InsertAdManager.loadInsertAd. Any other code leaves both the listener and the loading flag
 * untouched.
 */
package app.ads;

import android.app.Activity;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import app.ad.callback.InsertAdListener;
import rx.functions.Action1;

public final class InsertRequestConsumer<T> implements Action1<BaseDataBean<String>> {
    public final Activity activity;
    public final String adId;
    public final String requestId;
    public final InsertAdListener insertListener;
    public final String trackingCategory;

    public InsertRequestConsumer(Activity activity, String adId, String requestId, InsertAdListener insertListener, String trackingCategory) {
        this.activity = activity;
        this.adId = adId;
        this.requestId = requestId;
        this.insertListener = insertListener;
        this.trackingCategory = trackingCategory;
    }

    @Override
    public final void call(BaseDataBean<String> it) {
        if (Intrinsics.areEqual(it.code, "200")) {
            InsertAdManager instance = InsertAdManager.INSTANCE;
            Activity activity = this.activity;
            // adId is parsed as a decimal number, so "2" becomes ad type 2 and anything
            // non-numeric throws.
            int adType = Integer.parseInt(adId);
            String requestId = this.requestId;
            String originInfo = it.data;
            // Null data fails fast here, before any load starts.
            Intrinsics.checkExpressionValueIsNotNull(originInfo, "it.data");
            instance.loadInsertAd(activity, adType, requestId, originInfo, insertListener, trackingCategory);
        }
    }
}
