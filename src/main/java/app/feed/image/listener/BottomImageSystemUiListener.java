/*
 * System UI visibility handler for a bottom-image feed view. It only logs the new visibility flags
 * passed in as i, under the tag "RightImageView", and does not act on them.
 */
package app.feed.image.listener;

import android.util.Log;
import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedBottomImageView;

public class BottomImageSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final FoxTempletInfoFeedBottomImageView imageView;

    public BottomImageSystemUiListener(FoxTempletInfoFeedBottomImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onSystemUiVisibilityChange(int i) {
        Log.e("RightImageView", "setOnSystemUiVisibilityChangeListener===" + i);
    }
}
