/*
 * Click handler for a left-image feed view's close control. It hides the view that oĀ00000o
 * returns for the held feed view, then forwards the close to the listener that Ā returns, unless
 * that is null.
 */
package app.feed.image.listener;

import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedLeftImageView;

public class LeftImageCloseListener implements View.OnClickListener {
    public final FoxTempletInfoFeedLeftImageView imageView;

    public LeftImageCloseListener(FoxTempletInfoFeedLeftImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        FoxTempletInfoFeedLeftImageView.oĀ00000o(imageView).setVisibility(View.GONE);
        if (FoxTempletInfoFeedLeftImageView.Ā(imageView) != null) {
            FoxTempletInfoFeedLeftImageView.Ā(imageView).onCloseClick();
        }
    }
}
