/*
 * Adapts the video-ad callback interface to three Kotlin functions: completion invokes onComplete,
 * close invokes onClose, and the start event does nothing, so onStart is stored but not called
 * here.
 */
package app.ui.action;

import app.ad.callback.VideoAdCallback;
import kotlin.jvm.functions.Function0;

/**
 * VideoAdCallbackAdapter：视频广告回调，播放完成时调用 onComplete。
 */
public final class VideoAdCallbackAdapter implements VideoAdCallback {
    public final Function0 onStart;
    public final Function0 onClose;
    public final Function0 onComplete;

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoComplete() {
        // onComplete must be non-null; it runs once per completion event.
        this.onComplete.invoke();
    }

    @Override
    public void onVideoClose() {
        // onClose must be non-null, as with onComplete.
        this.onClose.invoke();
    }

    public VideoAdCallbackAdapter(Function0 onStart, Function0 onClose, Function0 onComplete) {
        this.onStart = onStart;
        this.onClose = onClose;
        this.onComplete = onComplete;
    }
}
