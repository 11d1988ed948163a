/*
 * Hover handler for a bottom-image feed view. It logs each hover action code under the tag
 * "RightImageView" and returns false, leaving the event unconsumed so the view's own hover
 * handling still runs.
 */
package app.feed.image.listener;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedBottomImageView;

public class BottomImageHoverListener implements View.OnHoverListener {
    public final FoxTempletInfoFeedBottomImageView imageView;

    public BottomImageHoverListener(FoxTempletInfoFeedBottomImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        Log.e("RightImageView", "setOnHoverListener===" + event.getAction());
        return false;
    }
}
