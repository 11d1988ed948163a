/*
 * Handles reward video events: a close is handed on to the callback interface's default
 * implementation, while start and complete are ignored.
 */
package app.ui.action;

import app.ad.callback.VideoAdCallback;

public final class AdVideoCallbackAdapter implements VideoAdCallback {
    public AdVideoCallbackAdapter() {
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoComplete() {
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoStart() {
    }
}
