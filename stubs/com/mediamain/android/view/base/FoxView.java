// Stand-in for the H5 ad SDK (com.mediamain.android) ad request: answers at once with the slot's
// ad, whose pages, images and reports lie on the SDK host (FoxBaseUrl.BASE) as the app's backend
// setting resolves it (app.net.client.UrlConfig: this machine when walker.backend is set, where
// backend.AdSdkPages serves them).
package com.mediamain.android.view.base;

import com.mediamain.android.base.config.FoxBaseUrl;
import com.mediamain.android.base.config.FoxSDKError;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.ServingCallback;

import java.util.Map;

import app.net.client.UrlConfig;

public class FoxView {

    public static FoxView build() {
        return new FoxView();
    }

    /**
     * Delivers the ad of slotId to callback: onServingDataError when the SDK is not initialised or
     * the slot is invalid, else onServingDataCorrect.
     */
    public void loadAdRequest(int slotId, String userId, boolean isPreload, String appKey, String appSecret,
                              Map<String, String> params, Object listener, ServingCallback callback) {
        if (callback == null) return;
        if (FoxSDK.getContext() == null) {
            callback.onServingDataError(FoxSDKError.UNINITIATED.getCode(), FoxSDKError.UNINITIATED.getMessage());
            return;
        }
        if (slotId <= 0) {
            callback.onServingDataError(FoxSDKError.INVALID_PARAM.getCode(), FoxSDKError.INVALID_PARAM.getMessage());
            return;
        }
        callback.onServingDataCorrect(adFor(slotId, params));
    }

    /** The stand-in ad of one slot. */
    public static FoxResponseBean.DataBean adFor(int slotId, Map<String, String> params) {
        String base = UrlConfig.resolve(FoxBaseUrl.BASE);
        FoxResponseBean.DataBean data = new FoxResponseBean.DataBean();
        data.setActivityUrl(base + "activity/index?id=" + slotId + "&slotId=" + slotId);
        data.setImageUrl(base + "img/ad_" + slotId + ".png");
        data.setReportExposureUrl(base + "log/exposure?slotId=" + slotId);
        data.setReportClickUrl(base + "log/click?slotId=" + slotId);
        data.setSckId(slotId);
        data.setExtTitle("ad " + slotId);
        int spec = 1;
        if (params != null && "1".equals(params.get("specTemplateFlag"))) {
            spec = 2;
        }
        data.setSpecType(spec);
        data.setDownloadAd(false);
        return data;
    }
}
