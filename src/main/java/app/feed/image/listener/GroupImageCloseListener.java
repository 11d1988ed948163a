/*
 * Click handler for a group-image feed view's close control. It hides the view that oĀ00000o
 * returns for the held feed view, then forwards the close to the listener that Ā returns, unless
 * that is null.
 */
package app.feed.image.listener;

import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedGroupImageView;

public class GroupImageCloseListener implements View.OnClickListener {
    public final FoxTempletInfoFeedGroupImageView imageView;

    public GroupImageCloseListener(FoxTempletInfoFeedGroupImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        FoxTempletInfoFeedGroupImageView.oĀ00000o(imageView).setVisibility(View.GONE);
        if (FoxTempletInfoFeedGroupImageView.Ā(imageView) != null) {
            FoxTempletInfoFeedGroupImageView.Ā(imageView).onCloseClick();
        }
    }
}
