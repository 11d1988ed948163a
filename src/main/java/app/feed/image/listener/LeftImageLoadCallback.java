/*
 * Bridges the image-load result of a left-image feed view to the object that Ā returns for that
 * view. A finished load is reported as an ad exposure, and a failure as a load failure followed by
 * an error code. Nothing happens while Ā yields null.
 */
package app.feed.image.listener;

import com.mediamain.android.view.feed.FoxTempletInfoFeedLeftImageView;
import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;

public class LeftImageLoadCallback implements FoxImageLoaderCalback {

    public final FoxTempletInfoFeedLeftImageView view;

    public LeftImageLoadCallback(FoxTempletInfoFeedLeftImageView view) {
        this.view = view;
    }

    @Override
    public void finish() {
        if (FoxTempletInfoFeedLeftImageView.Ā(view) != null) {
            FoxTempletInfoFeedLeftImageView.Ā(view).onAdExposure();
        }
    }

    @Override
    public void failed() {
        if (FoxTempletInfoFeedLeftImageView.Ā(view) != null) {
            FoxTempletInfoFeedLeftImageView.Ā(view).onLoadFailed();
            // error code reported when the image could not be loaded
            FoxTempletInfoFeedLeftImageView.Ā(view).onError("1006");
        }
    }
}
