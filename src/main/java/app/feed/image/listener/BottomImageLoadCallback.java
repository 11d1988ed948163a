/*
 * Bridges the image-load result of a bottom-image feed view to the object that Ā returns for that
 * view. A finished load is reported as an ad exposure, and a failed load as a load failure
 * followed by an error code. Nothing is reported while Ā yields null.
 */
package app.feed.image.listener;

import com.mediamain.android.view.feed.FoxTempletInfoFeedBottomImageView;
import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;

public class BottomImageLoadCallback implements FoxImageLoaderCalback {

    public final FoxTempletInfoFeedBottomImageView view;

    public BottomImageLoadCallback(FoxTempletInfoFeedBottomImageView view) {
        this.view = view;
    }

    @Override
    public void finish() {
        // Ā is called again at each use rather than kept in a local variable.
        if (FoxTempletInfoFeedBottomImageView.Ā(view) != null) {
            FoxTempletInfoFeedBottomImageView.Ā(view).onAdExposure();
        }
    }

    @Override
    public void failed() {
        if (FoxTempletInfoFeedBottomImageView.Ā(view) != null) {
            FoxTempletInfoFeedBottomImageView.Ā(view).onLoadFailed();
            // error code reported when the image could not be loaded
            FoxTempletInfoFeedBottomImageView.Ā(view).onError("1006");
        }
    }
}
