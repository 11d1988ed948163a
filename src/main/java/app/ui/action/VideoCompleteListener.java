/*
 * Video ad callback that runs the given function when a video completes, uses the interface
 * default for close, and ignores start.
 */
package app.ui.action;

import app.ad.callback.VideoAdCallback;
import kotlin.jvm.functions.Function0;

public final class VideoCompleteListener implements VideoAdCallback {
    public final Function0 callback;

    public VideoCompleteListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onVideoComplete() {
        callback.invoke();
    }

    @Override
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }

    @Override
    public void onVideoStart() {}
}
