/*
 * Image-load callback for a right-image feed view that relays the outcome to the listener Ā
 * returns for that view. A finished load is reported as an ad exposure, and a failed load as
 * onLoadFailed followed by onError with code "1006".
 */
package app.feed.image.listener;

import com.mediamain.android.view.feed.FoxTempletInfoFeedRightImageView;
import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;

public class RightImageLoadCallback implements FoxImageLoaderCalback {
    public final FoxTempletInfoFeedRightImageView imageView;

    public RightImageLoadCallback(FoxTempletInfoFeedRightImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void finish() {
        // Both callbacks do nothing when Ā returns null, so a view with no listener drops the
        // outcome.
        if (FoxTempletInfoFeedRightImageView.Ā(imageView) != null) {
            FoxTempletInfoFeedRightImageView.Ā(imageView).onAdExposure();
        }
    }

    @Override
    public void failed() {
        if (FoxTempletInfoFeedRightImageView.Ā(imageView) != null) {
            FoxTempletInfoFeedRightImageView.Ā(imageView).onLoadFailed();
            FoxTempletInfoFeedRightImageView.Ā(imageView).onError("1006");
        }
    }
}
