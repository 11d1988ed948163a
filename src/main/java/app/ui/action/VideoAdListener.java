/*
 * Reacts to a clock-in video ad. When the video completes, it posts an empty category request and
 * hands the reply to ClockInDataCallback, with ErrorIgnoreCallback3 as the error handler. Starting
 * the video does nothing, and closing it falls back to the interface default.
 */
package app.ui.action;

import java.util.HashMap;

import app.ad.callback.VideoAdCallback;
import app.data.repository.CategoryRepository;

public final class VideoAdListener implements VideoAdCallback {
    public final ClockInClickListener activity;

    public VideoAdListener(ClockInClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoComplete() {
        CategoryRepository.INSTANCE.postCategories(new HashMap<>()).subscribe(new ClockInDataCallback(this), ErrorIgnoreCallback3.INSTANCE);
    }

    @Override
    public void onVideoClose() {
        // Fall back to the interface's default behaviour
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }

    @Override
    public void onVideoStart() {
    }
}
