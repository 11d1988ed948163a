/*
 * Drag handler for a bottom-image feed view. It only logs each drag action code under the tag
 * "RightImageView" and returns false, so this listener leaves every drag unhandled.
 */
package app.feed.image.listener;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedBottomImageView;

public class BottomImageDragListener implements View.OnDragListener {
    public final FoxTempletInfoFeedBottomImageView imageView;

    public BottomImageDragListener(FoxTempletInfoFeedBottomImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        Log.e("RightImageView", "setOnDragListener===" + event.getAction());
        return false;
    }
}
