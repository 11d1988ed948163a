/*
 * Handles the server reply to a crash report. On a success with a body, for a type "2" report that
 * is not silent, it empties the cached crash entry so that init stops resending it.
 */
package sdk.crash.report;

import com.mediamain.android.base.util.CommonUtils;

import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;
import app.sdk.core.base.util.cache.CrashCache;

public final class ReportCallback extends ResponseCallback {
    /**
     * Takes sendReport's hasSend value; it is true for sends from reportCrash, which skip the
     * cache clearing.
     */
    public final boolean silent;
    public final String reportType;

    public ReportCallback(boolean silent, String reportType) {
        this.silent = silent;
        this.reportType = reportType;
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
        if (silent) {
            return;
        }

        try {
            if (null != response && null != response.getBody()) {
                if (!CommonUtils.isEmpty(reportType) && reportType.equals("2")) {
                    CrashCache.put("tuia_sdk_app_crash:" + CrashReporter.getAppKey(), "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
