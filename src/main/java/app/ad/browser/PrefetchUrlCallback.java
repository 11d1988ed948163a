/*
 * Parses the body of a successful response into a FoxFloatWebActivityBean. When the bean carries
 * an activity URL, it stores that URL, and the activity mark as the pending open type, in
 * FloatingWebController's static state.
 */
package app.ad.browser;

import android.text.TextUtils;

import com.mediamain.android.base.data.FoxFloatWebActivityBean;
import com.mediamain.android.base.util.FoxBaseLogUtils;

import app.fox.view.helper.JsonUtils;
import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;
import sdk.crash.report.CrashReporter;

/**
 * Keeps a prefetched activity page (URL and open type) so a later click opens it at once.
 */
public class PrefetchUrlCallback extends ResponseCallback {

    @Override
    public void onSuccess(HttpResponse<String> response) {
        // An empty response changes nothing, so any URL stored earlier stays in place.
        if (response == null || response.getBody() == null) {
            return;
        }
        try {
            FoxFloatWebActivityBean bean = JsonUtils.fromJson(response.getBody(), FoxFloatWebActivityBean.class);
            // Only a non-empty URL replaces the stored one. A bean without data leaves the earlier
            // values untouched.
            if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getActivityUrl())) {
                FloatingWebController.setActivityUrl(bean.getData().getActivityUrl());
                FloatingWebController.setPendingOpenType(bean.getData().getActivityMark());
            }
        } catch (Exception e) {
            // Malformed JSON is reported as a crash and logged, and no stored value changes.
            CrashReporter.reportCrash(e);
            FoxBaseLogUtils.e("parse FoxFloatWebActivityBean error!");
        }
    }
}
