/*
 * Handles the reply to the activity URL request for the floating web ad. On success it parses the
 * JSON body, opens the returned activity page through the controller and, when preload mode is 1,
 * starts a preload for the current slot. Errors and parse failures are only logged and reported.
 */
package app.ad.browser;

import android.text.TextUtils;

import com.mediamain.android.base.data.FoxFloatWebActivityBean;
import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.FoxBaseLogUtils;

import app.fox.view.helper.JsonUtils;
import app.fox.view.helper.PreloadUrlUtils;
import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;
import sdk.crash.report.CrashReporter;

public class ActivityUrlRequestCallback extends ResponseCallback {
    /**
     * The controller is handed back to openActivityUrl, so the page opens on the instance that
     * started the request.
     */
    public final FloatingWebController controller;

    public ActivityUrlRequestCallback(FloatingWebController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
        FoxBaseLogUtils.e("getActivityUrl request error:" + response.getMessage());
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
        // A null response or null body skips parsing and only logs the return error.
        if (null != response && null != response.getBody()) {
            try {
                FoxFloatWebActivityBean floatWebActivityBean = JsonUtils.fromJson(response.getBody(), FoxFloatWebActivityBean.class);
                // Nothing opens unless the bean, its data and a non-empty activity URL are all
                // present, so an empty URL is dropped without any log.
                if (null != floatWebActivityBean && floatWebActivityBean.getData() != null && !TextUtils.isEmpty(floatWebActivityBean.getData().getActivityUrl())) {
                    String activityUrl = floatWebActivityBean.getData().getActivityUrl();
                    FoxBaseLogUtils.v("悬浮升级真实活动页：" + activityUrl);
                    FloatingWebController.openActivityUrl(controller,activityUrl, floatWebActivityBean.getData().getActivityMark());
                    // Preload the activity page when the preload mode is on
                    if (FloatingWebController.preloadMode() == 1) {
                        PreloadUrlUtils.preloadUrl(String.valueOf(FloatingWebController.slotId()), FloatingWebController.preloadParam(), FoxSDKType.FLOATING_WEB_AD.getCode());
                    }
                }
            } catch (Exception e) {
                // Exceptions thrown while parsing, opening or preloading are reported and logged
                // here rather than passed back to the network layer.
                CrashReporter.reportCrash(e);
                FoxBaseLogUtils.e("parse FoxFloatWebActivityBean error!");
            }
        } else {
            FoxBaseLogUtils.e("getActivityUrl return error!");
        }
    }
}
