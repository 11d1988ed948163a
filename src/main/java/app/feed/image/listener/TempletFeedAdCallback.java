/*
 * Handles replies to the report requests that TempletFeedAd.reportEvent sends. It keeps the ad,
 * ignores success, and passes errors to ResponseCallback's own onError.
 */
package app.feed.image.listener;

import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;

public class TempletFeedAdCallback extends ResponseCallback {
    public final TempletFeedAd templetAd;

    public TempletFeedAdCallback(TempletFeedAd templetAd) {
        this.templetAd = templetAd;
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
    }
}
