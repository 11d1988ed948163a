/*
 * Hover handler for a group-image feed view. It logs each hover action code under the tag
 * "RightImageView" and returns false, so the view's own hover handling still runs.
 */
package app.feed.image.listener;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedGroupImageView;

public class GroupImageHoverListener implements View.OnHoverListener {
    public final FoxTempletInfoFeedGroupImageView imageView;

    public GroupImageHoverListener(FoxTempletInfoFeedGroupImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        Log.e("RightImageView", "setOnHoverListener===" + event.getAction());
        return false;
    }
}
