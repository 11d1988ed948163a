/*
 * Touch handler held for a group-image feed view. It logs each touch action code under the tag
 * "RightImageView" and returns false, so the event is not consumed.
 */
package app.feed.image.listener;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedGroupImageView;

public class RightImageTouchListener implements View.OnTouchListener {
    public final FoxTempletInfoFeedGroupImageView imageView;

    public RightImageTouchListener(FoxTempletInfoFeedGroupImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.e("RightImageView", "setOnTouchListener===" + event.getAction());
        return false;
    }
}
