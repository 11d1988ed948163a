/*
 * Drag handler for a group-image feed view. It only logs each drag action code under the tag
 * "RightImageView" and returns false, so this listener leaves every drag unhandled.
 */
package app.feed.image.listener;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedGroupImageView;

public class GroupImageDragListener implements View.OnDragListener {
    public final FoxTempletInfoFeedGroupImageView imageView;

    public GroupImageDragListener(FoxTempletInfoFeedGroupImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        Log.e("RightImageView", "setOnDragListener===" + event.getAction());
        return false;
    }
}
