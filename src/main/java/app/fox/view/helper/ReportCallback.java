/*
 * Callback for ad report requests whose success handler does nothing; other callbacks keep the
 * base ResponseCallback behavior.
 */
package app.fox.view.helper;

import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;

/**
 * <p>Description 广告上报对象</p>
 */
public final class ReportCallback extends ResponseCallback {
    @Override
    public void onSuccess(HttpResponse<String> s) {
    }
}
