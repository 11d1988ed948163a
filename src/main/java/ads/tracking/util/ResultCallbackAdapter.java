/*
 * Wraps a TextResponseHolder as a ResponseCallback. Errors are passed to the base class, and a
 * successful response does nothing with the stored holder.
 */
package ads.tracking.util;

import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;

public class ResultCallbackAdapter extends ResponseCallback {
    public final TextResponseHolder callback;

    public ResultCallbackAdapter(TextResponseHolder callback) {
        this.callback = callback;
    }

    @Override // ads.tracking.sdk.base.net.callback.ResponseCallback
    public void onError(HttpResponse<String> response) {
        super.onError(response);
    }

    @Override // ads.tracking.sdk.base.net.callback.ResponseCallback
    public void onSuccess(HttpResponse<String> response) {
    }
}
