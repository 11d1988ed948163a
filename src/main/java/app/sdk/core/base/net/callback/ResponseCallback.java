package app.sdk.core.base.net.callback;

import app.sdk.core.base.net.model.HttpResponse;

import com.mediamain.android.base.util.FoxBaseLogUtils;

/**
 * Receives the answer of an HttpClient request on the main thread: onSuccess for a 2xx answer,
 * onError for any other answer or a failed connection.
 */
public abstract class ResponseCallback {

    public abstract void onSuccess(HttpResponse<String> response);

    public void onError(HttpResponse<String> response) {
        FoxBaseLogUtils.e("request error: " + (response == null ? "" : response.getCode() + " " + response.getMessage()));
    }
}
