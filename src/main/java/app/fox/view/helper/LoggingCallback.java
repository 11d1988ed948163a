/*
 * Response callback for log-report requests: success is ignored, and errors fall through to the
 * base ResponseCallback handling.
 */
package app.fox.view.helper;

import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;

/**
 * 日志上报回调
 */
public final class LoggingCallback extends ResponseCallback {
    @Override
    public void onSuccess(HttpResponse<String> s) {
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
    }
}
