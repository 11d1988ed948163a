/*
 * Click handler for a bottom-image feed view's close control. It hides the view that oĀ00000o
 * returns for the held feed view, then forwards the close to the listener that Ā returns, unless
 * that is null.
 */
package app.feed.image.listener;

import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedBottomImageView;

public class BottomImageCloseListener implements View.OnClickListener {
    public final FoxTempletInfoFeedBottomImageView imageView;

    public BottomImageCloseListener(FoxTempletInfoFeedBottomImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        FoxTempletInfoFeedBottomImageView.oĀ00000o(imageView).setVisibility(View.GONE);
        if (FoxTempletInfoFeedBottomImageView.Ā(imageView) != null) {
            FoxTempletInfoFeedBottomImageView.Ā(imageView).onCloseClick();
        }
    }
}
