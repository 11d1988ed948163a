/*
 * Click handler for a right-image feed view's close control. It hides the view that oĀ00000o
 * returns for the held feed view, then forwards the close to the listener that Ā returns, unless
 * that is null.
 */
package app.feed.image.listener;

import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedRightImageView;

public class RightImageCloseListener implements View.OnClickListener {
    public final FoxTempletInfoFeedRightImageView imageView;

    public RightImageCloseListener(FoxTempletInfoFeedRightImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        FoxTempletInfoFeedRightImageView.oĀ00000o(imageView).setVisibility(View.GONE);
        if (FoxTempletInfoFeedRightImageView.Ā(imageView) != null) {
            FoxTempletInfoFeedRightImageView.Ā(imageView).onCloseClick();
        }
    }
}
