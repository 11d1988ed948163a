/*
 * Handles a request's reply by ignoring it: errors go only to the base class handling, and success
 * does nothing.
 */
package app.ad.browser;

import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;

public class SilentCallback extends ResponseCallback {
    public final FloatingWebController controller;

    public SilentCallback(FloatingWebController c) {
        controller = c;
    }

    @Override
    public void onError(HttpResponse<String> httpResponse) {
        super.onError(httpResponse);
    }

    /**
     * Nothing reads the reply body.
     */
    @Override
    public void onSuccess(HttpResponse<String> stringHttpResponse) {
    }
}
