/*
 * Logs each system UI visibility change at error level under the tag "RightImageView", putting the
 * raw integer of visibility flags after "===".
 */
package app.feed.image.listener;

import android.util.Log;
import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedGroupImageView;

public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final FoxTempletInfoFeedGroupImageView view;

    public SystemUiVisibilityListener(FoxTempletInfoFeedGroupImageView view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int arg0) {
        Log.e("RightImageView", "setOnSystemUiVisibilityChangeListener==="+arg0);
    }
}
