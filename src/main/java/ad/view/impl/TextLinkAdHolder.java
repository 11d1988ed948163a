/*
 * Loads one text-link ad into a FoxTextLinkView. loadInfoAd records the Activity, slot, userId and
 * listener. requestAd then bumps a persisted exposure counter and sends the request through
 * FoxView with a TextLinkServingCallback. handleDataBean adjusts and preloads the activity URL,
 * fills the view and reports success. The config key and value from setConfigInfo are read at
 * request time, and each load replaces the view that sendMessage and destroy act on.
 */
package ad.view.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.mediamain.android.base.config.FoxSDKError;
import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.FoxTextLinkView;
import com.mediamain.android.view.base.FoxView;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.FoxTextLinkHolder;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.SdkCore;
import sdk.crash.report.CrashReporter;
import app.fox.view.helper.PreloadUrlUtils;

/***
 * 文字链
 */
public class TextLinkAdHolder implements FoxTextLinkHolder {

    /**
     * The Activity when one is passed that is not finishing. Otherwise it gets the SdkCore context
     * in requestAd.
     */
    public Context context;
    public FoxResponseBean.DataBean dataBean;
    /**
     * 内容视图
     */
    public FoxTextLinkView textLinkView;
    /**
     * 广告位ID
     */
    public int slotId;
    /**
     * 透传用户ID
     */
    public String userId;

    /**
     * Chosen in loadInfoAd; requestAd adds "isSupportApk" to the request only when this is true.
     */
    public boolean activityAvailable = false;
    /**
     * 广告事件回调
     */
    public LoadInfoAdListener adListener;
    public String configKey, configValue;

    @Override
    public void sendMessage(int what, String message) {
        // Must follow a load: textLinkView is assigned only in requestAd and is used here without
        // a null check.
        textLinkView.sendMessage(what, message);
    }

    @Override
    public void setConfigInfo(String key, String value) {
        configKey = key;
        configValue = value;
    }

    @Override
    public void loadInfoAd(int slotId, @NonNull LoadInfoAdListener loadInfoAdListener) {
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
        // A finishing Activity is treated like none: context is cleared and "isSupportApk" is left
        // out of the request.
        if (activity != null && !activity.isFinishing()) {
            context = activity;
            activityAvailable = true;
        } else {
            context = null;
            activityAvailable = false;
        }
        //保存广告位
        this.slotId = slotId;
        this.userId = userId;
        adListener = loadInfoAdListener;
        requestAd(slotId, userId);
    }

    @Override
    public void destroy() {
        if (textLinkView != null) {
            textLinkView.destroy();
        }
    }

    /**
     * 请求广告
     *
     * @param slotId 广告位ID
     * @param userId 用户ID
     */
    public final void requestAd(int slotId, String userId) {
        // Falls back to the SdkCore context when this load was given no usable Activity.
        if (context == null) {
            context = SdkCore.getContext();
        }
        // Each request makes a new view that receives the listener; an earlier view is not
        // destroyed here.
        textLinkView = new FoxTextLinkView(context);
        textLinkView.setAdListener(adListener);
        try {
            // The stored count defaults to 1 and is written back plus one before sending, so the
            // request carries the pre-increment value. The first request sends 1 and stores 2, and
            // the next sends 2. The counter advances even when the request later fails.
            int exposureCount = FoxBaseSPUtils.getInstance().getInt("text_link_exposure_count", 1);
            FoxBaseSPUtils.getInstance().setInt("text_link_exposure_count", exposureCount + 1);
            Map<String, String> paramsMap = new HashMap<>();
            //广告位类型
            paramsMap.put("slotAccessType", "0");
            //流量场景
            paramsMap.put("slotSceneType", Integer.toString(FoxSDKType.FOX_TEXT_LINK.getCode()));
            //曝光次数
            paramsMap.put("deviceSlotExpCount", Integer.toString(exposureCount));
            if (activityAvailable) {
                paramsMap.put("isSupportApk", "1");
            }
            FoxView.build().loadAdRequest(slotId, userId, false, configKey, configValue, paramsMap, adListener, new TextLinkServingCallback(this));
        } catch (Exception e) {
            // Failures anywhere in this block are reported and delivered to the listener as
            // UNKNOWN rather than thrown.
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
        this.dataBean = dataBean;
        if (!f.ā(userId)) {
            // Links not ending in ".apk" get "userId" appended as a query parameter, so userId
            // "u1" adds "userId=u1".
            if (!dataBean.getActivityUrl().endsWith(".apk")) {
                this.dataBean.setActivityUrl(Uri.parse(dataBean.getActivityUrl()).buildUpon()
                        .appendQueryParameter("userId", userId).build().toString());
            }
        }

        if (textLinkView != null) {
            // The preload uses the URL after any userId has been appended, keyed by the slot as a
            // string.
            PreloadUrlUtils.preloadUrl(String.valueOf(slotId), this.dataBean.getActivityUrl(), FoxSDKType.FOX_TEXT_LINK.getCode());
            textLinkView.setData(this.dataBean);
            textLinkView.setIs_clicked(false);
            textLinkView.setSlotId(slotId);
            textLinkView.dealViewUI(dataBean);
            // Success is reported only inside this branch, so with no view the listener hears
            // neither success nor failure.
            if (adListener != null) {
                adListener.infoAdSuccess(textLinkView);
            }
        }
    }

    /**
     * A null listener is skipped; otherwise onError is called before onFailedToReceiveAd with the
     * same message.
     */
    public final void notifyLoadFailed(LoadInfoAdListener loadInfoAdListener, int code, String message) {
        if (loadInfoAdListener != null) {
            loadInfoAdListener.onError(message);
            loadInfoAdListener.onFailedToReceiveAd(code, message);
        }
    }
}
