/*
 * Loads template info-feed ads for one slot and hands them to a LoadInfoAdListener. Every
 * loadInfoAd overload funnels into the four-argument version, which records context, slot index,
 * user id and listener before requestInfoAd builds the parameters and sends them to FoxView with a
 * TempletInfoFeedCallback bound to this holder. The static helpers give outside code access to the
 * listener, onDataBeanLoaded and notifyError. loadedAds accumulates ads across requests for
 * destroy and sendMessage, while adList is rebuilt per request and is what the listener receives;
 * setConfigInfo must run before a load for its values to be sent.
 */
package ad.view.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.mediamain.android.base.config.FoxSDKError;
import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.base.FoxView;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.holder.FoxTempletInfoFeedHolder;
import com.mediamain.android.view.interfaces.IFoxTempletInfoFeedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.sdk.core.SdkCore;
import sdk.crash.report.CrashReporter;
import app.feed.image.listener.TempletFeedAd;
import app.fox.view.helper.ObserverHub;

public class InfoFeedHolder implements FoxTempletInfoFeedHolder {
    public Context context;

    /**
     * Accumulates every ad built by onDataBeanLoaded across all requests; destroy walks it and
     * sendMessage reaches only its first entry.
     */
    public List<IFoxTempletInfoFeedAd> loadedAds = new ArrayList<>();
    /**
     * Replaced with a fresh list on each requestInfoAd and passed to infoAdSuccess, so it holds
     * only ads from the current request.
     */
    public List<IFoxTempletInfoFeedAd> adList;
    public int slotIndex;
    public String slotId, configValue;
    public String userId;
    public FoxResponseBean.DataBean dataBean;
    public LoadInfoAdListener listener;
    /**
     * True only when loadInfoAd received a live Activity; it adds isSupportApk=1 to the request
     * parameters.
     */
    public boolean supportsApk = false;

    // Static access to the holder's members
    public static LoadInfoAdListener getListener(InfoFeedHolder holder) {
        return holder.listener;
    }

    public static void dispatchDataBean(InfoFeedHolder holder, FoxResponseBean.DataBean bean) {
        holder.onDataBeanLoaded(bean);
    }

    public static void dispatchError(InfoFeedHolder holder, LoadInfoAdListener listener, int code, String error) {
        holder.notifyError(listener, code, error);
    }

    @Override
    public void destroy() {
        try {
            // Context is cleared before the loop, so it is dropped even if an ad's destroy throws;
            // any exception is reported rather than propagated.
            context = null;
            if (!f.oĀ00000o(this.loadedAds)) {
                for (IFoxTempletInfoFeedAd bean : this.loadedAds) {
                    bean.destroy();
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    @Override
    public void loadInfoAd(int slotIndex, @NonNull LoadInfoAdListener listener) {
        // A null Activity and empty user id mean context falls back to the SDK context and APK
        // support stays off.
        loadInfoAd(null, slotIndex, "", listener);
    }

    @Override
    public void sendMessage(int what, String message) {
        // Only the first loaded ad is notified; the cast relies on entries being TempletFeedAd,
        // which is what onDataBeanLoaded adds.
        if (this.loadedAds != null && !this.loadedAds.isEmpty())
            ((TempletFeedAd) this.loadedAds.get(0)).notifyActivity(what, message);
    }

    @Override
    public void setConfigInfo(String slotId, String configValues) {
        // Both values are read by the next requestInfoAd, so call this before loading.
        this.slotId = slotId;
        this.configValue = configValues;
    }

    @Override
    public void loadInfoAd(int slotIndex, String userId, @NonNull final LoadInfoAdListener listener) {
        loadInfoAd(null, slotIndex, userId, listener);
    }

    @Override
    public void loadInfoAd(Activity activity, int slotIndex, @NonNull final LoadInfoAdListener listener) {
        loadInfoAd(activity, slotIndex, "", listener);
    }

    /**
     * @param activity  上下文对象
     * @param slotIndex 子广告位类型
     * @param listener  单个广告位数据请求对象
     */
    @Override
    public void loadInfoAd(Activity activity, int slotIndex, String userId, @NonNull final LoadInfoAdListener listener) {
        // A finishing Activity counts as none: loadInfoAd(null, 2, "", l) leaves context null and
        // supportsApk false until requestInfoAd substitutes SdkCore.getContext().
        if (activity != null && !activity.isFinishing()) {
            this.context = activity;
            this.supportsApk = true;
        } else {
            this.context = null;
            this.supportsApk = false;
        }
        this.slotIndex = slotIndex;
        this.userId = userId;
        // Stored before the request because both the request and later success or error delivery
        // read this field.
        this.listener = listener;
        this.requestInfoAd(slotIndex, userId);
    }

    public final void requestInfoAd(int slotIndex, String userId) {
        // Falls back to the SDK-wide context when no usable Activity was supplied.
        if (this.context == null) {
            this.context = SdkCore.getContext();
        }
        // Both branches start a fresh list, so ads from an earlier request never reach this
        // request's infoAdSuccess.
        if (this.adList == null) {
            this.adList = new ArrayList();
        } else {
            this.adList = new ArrayList();
        }
        try {
            HashMap paramsMap = new HashMap();
            // Fixed request flags; slotSceneType carries the numeric code of the template
            // info-feed type as a string.
            paramsMap.put("slotAccessType", "0");
            paramsMap.put("specTemplateFlag", "1");
            paramsMap.put("slotSceneType", Integer.toString(FoxSDKType.FOX_TEMPLET_INFO_FEED.getCode()));
            if (this.supportsApk) {
                paramsMap.put("isSupportApk", "1");
            }
            FoxView view = FoxView.build();
            // The listener and a callback bound to this holder travel with the request; no result
            // is returned here.
            view.loadAdRequest(slotIndex, userId, false, this.slotId, this.configValue, paramsMap, this.listener, new TempletInfoFeedCallback(this));
        } catch (Exception e) {
            // Any exception while building or sending the request is reported and turned into an
            // UNKNOWN error for the listener.
            CrashReporter.reportCrash(e);
            this.notifyError(this.listener, FoxSDKError.UNKNOWN.getCode(), FoxSDKError.UNKNOWN.getMessage());
        }
    }

    public final void onDataBeanLoaded(FoxResponseBean.DataBean data) {
        dataBean = data;
        // The userId query pair is appended only when the check on userId passes and the URL does
        // not end in .apk; with userId u1 a page URL gains userId=u1, an .apk link stays
        // unchanged. getActivityUrl must not be null here.
        if (!f.ā(userId) && !dataBean.getActivityUrl().endsWith(".apk")) {
            dataBean.setActivityUrl(Uri.parse(dataBean.getActivityUrl()).buildUpon()
                    .appendQueryParameter("userId", userId).build().toString());
        }
        // The ad takes whatever context the holder has at this moment, possibly the SDK context,
        // and each new ad starts with click reporting unset.
        TempletFeedAd ad = new TempletFeedAd(context);
        ad.setLoadListener(listener);
        ad.setData(dataBean);
        ad.setAdPosition(slotIndex);
        ad.setClickReported(false);
        // Added to both lists: adList for this request's success callback, loadedAds for later
        // destroy and sendMessage.
        adList.add(ad);
        loadedAds.add(ad);
        if (this.listener != null)
            listener.infoAdSuccess(adList);
    }

    public final void notifyError(LoadInfoAdListener listener, int code, String error) {
        // A null listener makes this a no-op; otherwise onError gets only the message, then
        // onFailedToReceiveAd gets code and message.
        if (listener != null) {
            listener.onError(error);
            listener.onFailedToReceiveAd(code, error);
        }
    }
}
