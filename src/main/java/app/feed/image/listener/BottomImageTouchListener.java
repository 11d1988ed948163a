/*
 * Touch handler for a bottom-image feed view. It logs each touch action code under the tag
 * "RightImageView" and returns false, so the view's own touch and click handling still runs
 * afterwards.
 */
package app.feed.image.listener;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedBottomImageView;

public class BottomImageTouchListener implements View.OnTouchListener {
    public final FoxTempletInfoFeedBottomImageView imageView;

    public BottomImageTouchListener(FoxTempletInfoFeedBottomImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.e("RightImageView", "setOnTouchListener===" + event.getAction());
        return false;
    }
}
