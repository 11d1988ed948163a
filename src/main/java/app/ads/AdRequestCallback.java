/*
 * Handles the server's reply to an ad request. A "200" code passes the slot's activity, numeric ad
 * id, request id, reply data, reward listener and tracking category to RewardAdManager.loadReward,
 * while "10055" clears the manager's loading flag and shows a poor-network toast.
 */
package app.ads;

import android.app.Activity;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;

import app.ad.callback.VideoAdCallback;
import ads.mediation.ToastUtil;
import app.sign.model.AdSlot2;

import rx.functions.Action1;

/**
 * 广告请求结果回调：返回200时加载激励视频，返回10055时提示网络环境差
 */
public final class AdRequestCallback<T> implements Action1<BaseDataBean<String>> {

    public final AdSlot2 adRequestBean;

    @Override
    public final void call(BaseDataBean<String> it) {
        // Codes other than these two fall through with no action, leaving the manager's loading
        // flag unchanged.
        if (Intrinsics.areEqual(it.code, "200")) {
            RewardAdManager manager = RewardAdManager.INSTANCE;
            Activity activity = this.adRequestBean.activity;
            // adId is held as a string; parseInt throws NumberFormatException unless it is a
            // decimal integer, e.g. "1024" becomes 1024.
            int adId = Integer.parseInt(this.adRequestBean.adId);
            String requestId = this.adRequestBean.requestId;
            String data = it.data;
            VideoAdCallback rewardListener = this.adRequestBean.rewardListener;
            String trackingCategory = this.adRequestBean.trackingCategory;
            manager.loadReward(activity, adId, requestId, data, rewardListener, trackingCategory);
        } else if (Intrinsics.areEqual(it.code, "10055")) {
            RewardAdManager.INSTANCE.setLoading(false);
            ToastUtil.show("网络环境差，请稍后再试");
        }
    }

    public AdRequestCallback(AdSlot2 adRequestBean) {
        this.adRequestBean = adRequestBean;
    }
}
