/*
 * Handles the reply to the floating web ad's activity-URL request. The string body is parsed as
 * JSON into a bean, and a non-empty URL is stored on FloatingWebController and opened using the
 * bean's activity mark. A preload follows only when the controller's preload mode is 1. Failed
 * parsing and missing replies are logged, not rethrown.
 */
package app.ad.browser;

import android.text.TextUtils;

import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.data.FoxFloatWebActivityBean;
import com.mediamain.android.base.util.FoxBaseLogUtils;

import app.fox.view.helper.JsonUtils;
import app.fox.view.helper.PreloadUrlUtils;
import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;

public final class ActivityUrlCallback extends ResponseCallback {
    public ActivityUrlCallback() {
    }

    @Override
    public void onSuccess(HttpResponse<String> baseResponse) {
        if (baseResponse != null && baseResponse.getBody() != null) {
            try {
                FoxFloatWebActivityBean bean = JsonUtils.fromJson(baseResponse.getBody(), FoxFloatWebActivityBean.class);
                // A null bean, null data or an empty URL ends here silently, with nothing opened
                // and nothing logged.
                if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getActivityUrl())) {
                    FloatingWebController.setAdSlotUrl(bean.getData().getActivityUrl());
                    FloatingWebController.openActivity(bean.getData().getActivityMark());
                    // Preload the activity page when the preload mode is on
                    if (FloatingWebController.preloadMode() == 1) {
                        // The preload is keyed by the slot id as a string, together with the
                        // controller's preload parameter and the floating-web ad type code.
                        PreloadUrlUtils.preloadUrl(String.valueOf(FloatingWebController.slotId()), FloatingWebController.preloadParam(), FoxSDKType.FLOATING_WEB_AD.getCode());
                    }
                }
            } catch (Exception e) {
                // This also catches exceptions thrown by the controller calls above, not only by
                // parsing.
                FoxBaseLogUtils.e("parse FoxFloatWebActivityBean error!");
            }
        } else {
            FoxBaseLogUtils.e("getActivityUrl return error!");
        }
    }

    @Override
    public void onError(HttpResponse<String> baseResponse) {
        super.onError(baseResponse);
        FoxBaseLogUtils.e("getActivityUrl request error:" + baseResponse.getMessage());
    }
}
