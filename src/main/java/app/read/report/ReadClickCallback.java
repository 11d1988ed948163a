/*
 * Logs whether a click report was accepted: code 0 counts as success, any other code as a rejected
 * report, and onError as a failed request.
 */
package app.read.report;

import com.garvetix.read.bean.RespBaseBean;

import app.net.client.ResultCallback;
import app.log.DebugLog;

public class ReadClickCallback implements ResultCallback {
    public final ReadClickReporter reporter;

    public ReadClickCallback(ReadClickReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onSuccess(Object response, Object extra) {
        // The cast assumes the response is a RespBaseBean.
        RespBaseBean bean = (RespBaseBean) response;
        if (bean.code == 0) {
            DebugLog.error("YQRead", "YQSdk click report success");
        } else {
            DebugLog.error("YQRead", "YQSdk click report error");
        }

    }

    @Override
    public void onError(Object error) {
        DebugLog.error("YQRead", "YQSdk click report failure");
    }
}
