/*
 * On a "200" response, starts an interstitial load through InsertAdManager. It uses the returned
 * data string plus the activity, ids, listener and tracking category captured at construction.
 * Other codes are ignored, and no listener callback fires for them.
 */
package app.ads;

import android.app.Activity;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import app.ad.callback.InsertAdListener;
import rx.functions.Action1;

public final class InsertLoadConsumer<T> implements Action1<BaseDataBean<String>> {
    public final Activity activity;
    public final String adId;
    public final String requestId;
    public final InsertAdListener insertListener;
    public final String trackingCategory;

    public InsertLoadConsumer(Activity activity, String adId, String requestId, InsertAdListener insertListener, String trackingCategory) {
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
            // A non-numeric adId makes parseInt throw NumberFormatException, so loadInsertAd is
            // skipped.
            int adType = Integer.parseInt(adId);
            String requestId = this.requestId;
            String originInfo = it.data;
            // Null data on a "200" response throws here instead of reaching InsertAdManager.
            Intrinsics.checkExpressionValueIsNotNull(originInfo, "it.data");
            instance.loadInsertAd(activity, adType, requestId, originInfo, insertListener, trackingCategory);
        }
    }
}
