/*
 * Handles a splash-slot response by loading an ad through FeedAdLoader. Code "200" combines the
 * stored AdSlot2's activity, container, parsed ad id, request id and tracking category with the
 * returned data. Every other code, "10055" included, leads to no action.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import app.sign.model.AdSlot2;
import rx.functions.Action1;

public final class SplashLoadConsumer<T> implements Action1<BaseDataBean<String>> {

    public final AdSlot2 adRequest;

    public SplashLoadConsumer(AdSlot2 adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public final void call(BaseDataBean<String> bean) {
        if (Intrinsics.areEqual(bean.code, "200")) {
            FeedAdLoader instance = FeedAdLoader.INSTANCE;

            Activity activity = adRequest.activity;
            // Activity and container are passed without null checks, unlike the other slot fields,
            // so null values reach loadAd as they are.
            ViewGroup container = adRequest.container;

            String adId = adRequest.adId;
            Intrinsics.checkExpressionValueIsNotNull(adId, "adRequestBean.adId");

            // adId has to be a decimal string; a non-numeric id throws NumberFormatException.
            int adType = Integer.parseInt(adId);
            String requestId = adRequest.requestId;
            Intrinsics.checkExpressionValueIsNotNull(requestId, "adRequestBean.requestId");

            String originInfo = bean.data;
            Intrinsics.checkExpressionValueIsNotNull(originInfo, "it.data");

            String trackingCategory = adRequest.trackingCategory;
            Intrinsics.checkExpressionValueIsNotNull(trackingCategory, "adRequestBean.trackingCategory");

            instance.loadAd(activity, container, adType, requestId, originInfo, trackingCategory);
        } else if (Intrinsics.areEqual(bean.code, "10055")) {
            // nothing to do for code 10055
        }
    }
}
