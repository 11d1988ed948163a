/*
 * ResponseCallback built with an EventReporter: onError hands the response to the superclass
 * handling, and onSuccess does nothing, so a successful response body is discarded.
 */
package ads.tracking.util;

import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;

/**
 * 字符串响应的回调，出错时交给父类处理，成功时不做处理。
 */
public class StringResponseCallback extends ResponseCallback {
    public final EventReporter target;

    public StringResponseCallback(EventReporter target) {
        this.target = target;
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
    }
}
