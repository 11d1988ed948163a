/*
 * Handles the HTTP response carrying the floating web ad URL. The body is parsed as
 * FoxFloatUrlBean JSON, the URL is stored on the holder and persisted, and the floating ad is
 * started. The slot, config and extra values captured at construction are passed along unchanged.
 * Errors go to the base class unchanged.
 */
package ad.view.impl;

import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.bean.FoxFloatUrlBean;

import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;
import ads.tracking.util.CrashSigner;

/***
 * 浮窗广告Url回调
 */
public class FloatUrlCallback extends ResponseCallback {
    public final FloatingWebAdHolder holder;
    public final int slotId;
    /**
     * Config and extra values are held only so that onSuccess can pass them to startFloatingAd.
     */
    public final String configKey, configValue;
    public final String extraKey, sceneType, extraValue;

    public FloatUrlCallback(FloatingWebAdHolder holder, int slotId, String configKey, String configValue, String extraKey, String sceneType, String extraValue) {
        this.holder = holder;
        this.slotId = slotId;
        this.configKey = configKey;
        this.configValue = configValue;
        this.extraKey = extraKey;
        this.sceneType = sceneType;
        this.extraValue = extraValue;
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
        FoxFloatUrlBean urlBean = CrashSigner.fromJson(response.getBody(), FoxFloatUrlBean.class);
        // A null parse result or an unsuccessful bean ends the call silently: no URL is set and
        // the ad is not started.
        if (urlBean != null && urlBean.isSuccess()) {
            // Missing data sets the URL to an empty string rather than null, so the reads below
            // always get a string.
            FloatingWebAdHolder.setAdUrl(holder, urlBean.getData() != null ? urlBean.getData().getWebSckUrl() : "");
            // The URL is saved under "floating_web_ad_url" only when the f.ā check on it is false.
            // startFloatingAd below runs either way, even with an empty URL.
            if (!f.ā(FloatingWebAdHolder.getAdUrl(holder))) {
                FoxBaseSPUtils.getInstance().setString("floating_web_ad_url", FloatingWebAdHolder.getAdUrl(holder));
            }
            FloatingWebAdHolder.startFloatingAd(holder, FloatingWebAdHolder.getAdUrl(holder), slotId, configKey, configValue, extraKey, sceneType, extraValue);
        }
    }
}
