/*
 * Adapts a ResponseHolder to the network ResponseCallback type. Errors go to the base class
 * handling, and successful responses return at once without using the held object.
 */
package ads.tracking.util;

import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;

public class ResponseHolderCallback extends ResponseCallback {
    public final ResponseHolder callback;

    public ResponseHolderCallback(ResponseHolder callback) {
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
