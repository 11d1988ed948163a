/*
 * Reads an interstitial response against a stored AdSlot2. Code "200" unpacks the slot's activity,
 * ad id, request id, listener and tracking category, adds the response data, and calls
 * InsertAdManager.loadInsertAd. Code "10055" ends the attempt by clearing the loading flag. Any
 * other code changes nothing.
 */
package app.ads;

import android.app.Activity;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import ads.mediation.ToastUtil;
import app.ad.callback.InsertAdListener;
import app.sign.model.AdSlot2;
import rx.functions.Action1;

public final class InterstitialRequestConsumer<T> implements Action1<BaseDataBean<String>> {

    public final AdSlot2 adRequest;

    public InterstitialRequestConsumer(AdSlot2 adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public final void call(BaseDataBean<String> bean) {
        if (Intrinsics.areEqual(bean.code, "200")) {
            InsertAdManager instance = InsertAdManager.INSTANCE;

            Activity activity = adRequest.activity;
            // Each slot field is checked in turn, and the first null one throws, so loadInsertAd
            // never runs with a partial slot.
            Intrinsics.checkExpressionValueIsNotNull(activity, "adRequestBean.activity");

            String adId = adRequest.adId;
            Intrinsics.checkExpressionValueIsNotNull(adId, "adRequestBean.adId");

            // adId must parse as a decimal integer, or NumberFormatException is thrown.
            int adType = Integer.parseInt(adId);

            String requestId = adRequest.requestId;
            Intrinsics.checkExpressionValueIsNotNull(requestId, "adRequestBean.requestId");

            String originInfo = bean.data;
            Intrinsics.checkExpressionValueIsNotNull(originInfo, "it.data");

            InsertAdListener insertListener = adRequest.insertListener;
            Intrinsics.checkExpressionValueIsNotNull(insertListener, "adRequestBean.insertListener");

            String trackingCategory = adRequest.trackingCategory;
            Intrinsics.checkExpressionValueIsNotNull(trackingCategory, "adRequestBean.trackingCategory");

            instance.loadInsertAd(activity, adType, requestId, originInfo, insertListener, trackingCategory);
        } else if (Intrinsics.areEqual(bean.code, "10055")) {
            if (Intrinsics.areEqual(adRequest.adId, "1")) {
                ToastUtil.showToast("网络环境差，请稍后再试");
            }
            // The flag is cleared for every ad id under "10055"; the toast above is the only step
            // that depends on the id.
            InsertAdManager.INSTANCE.setLoading(false);
        }
    }
}
