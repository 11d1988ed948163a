/*
 * Loads one info-stream ad into a FoxInfoStreamView. A loadInfoAd overload records the Activity
 * and listener, and requestAd creates a fresh view and sends the request through FoxView with a
 * ServingCallbackForwarder. handleDataBean then fills the view and reports success to the
 * listener. setConfigInfo must be called before a load for its key and value to be sent. Each load
 * replaces the view, so sendMessage and destroy act only on the latest one.
 */
package ad.view.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.mediamain.android.base.config.FoxSDKError;
import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.FoxInfoStreamView;
import com.mediamain.android.view.base.FoxView;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.holder.FoxNativeInfoHolder;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.SdkCore;
import sdk.crash.report.CrashReporter;

/***
 * 信息流
 */
public class InfoStreamAdHolder implements FoxNativeInfoHolder {

    public Context context;
    /**
     * Last ad data received; its activity URL may carry the appended userId.
     */
    public FoxResponseBean.DataBean dataBean;
    /**
     * 内容视图
     */
    public FoxInfoStreamView infoStreamView;
    /**
     * 广告位ID
     */
    public int slotId;
    /**
     * 透传用户ID
     */
    public String userId;

    /**
     * Set on every load; requestAd adds "isSupportApk" only while this is true.
     */
    public boolean activityAvailable = false;
    /**
     * 广告事件回调
     */
    public LoadInfoAdListener adListener;
    public String configKey, configValue;

    @Override
    public void sendMessage(int what, String message) {
        // Messages sent before the first load are dropped, because no view exists yet.
        if (infoStreamView != null) {
            infoStreamView.sendMessage(what, message);
        }
    }

    @Override
    public void setConfigInfo(String key, String value) {
        configKey = key;
        configValue = value;
    }

    @Override
    public void loadInfoAd(int slotId, @NonNull LoadInfoAdListener loadInfoAdListener) {
        // The shorter overloads pass a null Activity and an empty userId where none is given, so
        // they take the SdkCore context path.
        loadInfoAd(null, slotId, "", loadInfoAdListener);
    }

    @Override
    public void loadInfoAd(int slotId, String userId, @NonNull LoadInfoAdListener loadInfoAdListener) {
        loadInfoAd(null, slotId, userId, loadInfoAdListener);
    }

    @Override
    public void loadInfoAd(Activity activity, int slotId, @NonNull LoadInfoAdListener loadInfoAdListener) {
        loadInfoAd(activity, slotId, "", loadInfoAdListener);
    }

    @Override
    public void loadInfoAd(Activity activity, int slotId, String userId, @NonNull LoadInfoAdListener loadInfoAdListener) {
        // A finishing Activity counts as none: context is cleared and "isSupportApk" is not sent.
        if (activity != null && !activity.isFinishing()) {
            context = activity;
            activityAvailable = true;
        } else {
            context = null;
            activityAvailable = false;
        }
        // The listener must be stored before requestAd, which hands it to both the new view and
        // the request.
        adListener = loadInfoAdListener;
        requestAd(slotId, userId);
    }

    @Override
    public void destroy() {
        if (infoStreamView != null) {
            infoStreamView.destroy();
        }
    }


    /**
     * 请求广告
     *
     * @param slotId 广告位ID
     * @param userId 用户ID
     */
    public final void requestAd(int slotId, String userId) {
        // The SdkCore context is used when this load was given no usable Activity.
        if (context == null) {
            context = SdkCore.getContext();
        }
        //保存广告位
        this.slotId = slotId;
        this.userId = userId;
        // A new view is made on every request; a view from an earlier load is not destroyed here.
        infoStreamView = new FoxInfoStreamView(context);
        infoStreamView.setAdListener(adListener);
        // Any exception while building or sending the request is reported and turned into an
        // UNKNOWN failure on the listener instead of propagating.
        try {
            Map<String, String> paramsMap = new HashMap<>();
            //广告位类型
            paramsMap.put("slotAccessType", "0");
            //流量场景
            paramsMap.put("slotSceneType", Integer.toString(FoxSDKType.FOX_TEMPLET_INFO_FEED.getCode()));
            if (activityAvailable) {
                paramsMap.put("isSupportApk", "1");
            }
            FoxView.build().loadAdRequest(slotId, userId, false, configKey, configValue, paramsMap, adListener, new ServingCallbackForwarder(this));
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            notifyLoadFailed(adListener, FoxSDKError.UNKNOWN.getCode(), FoxSDKError.UNKNOWN.getMessage());
        }
    }


    /**
     * 处理广告数据
     *
     * @param dataBean 广告数据
     */
    public final void handleDataBean(FoxResponseBean.DataBean dataBean) {
        // Uses the userId saved by requestAd, so data is expected only after that request has set
        // it.
        this.dataBean = dataBean;
        //将用户ID拼接到活动链接
        if (!f.ā(userId)) {
            // Links ending in ".apk" keep their form; others get a "userId" query parameter, so
            // userId "u1" adds "userId=u1" to the existing query.
            if (!dataBean.getActivityUrl().endsWith(".apk")) {
                this.dataBean.setActivityUrl(Uri.parse(dataBean.getActivityUrl()).buildUpon()
                        .appendQueryParameter("userId", userId).build().toString());
            }
        }

        if (infoStreamView != null) {
            infoStreamView.setData(this.dataBean);
            infoStreamView.setIs_clicked(false);
            infoStreamView.dealViewUI(dataBean);
            infoStreamView.setSlotId(slotId);
        }
        // Success is reported even when no view exists, in which case the listener receives null.
        if (adListener != null) {
            adListener.infoAdSuccess(infoStreamView);
        }
    }

    /**
     * Both failure callbacks fire with the same message, onError first and then
     * onFailedToReceiveAd; a null listener is ignored.
     */
    public final void notifyLoadFailed(LoadInfoAdListener loadInfoAdListener, int code, String message) {
        if (loadInfoAdListener != null) {
            loadInfoAdListener.onError(message);
            loadInfoAdListener.onFailedToReceiveAd(code, message);
        }
    }

}
