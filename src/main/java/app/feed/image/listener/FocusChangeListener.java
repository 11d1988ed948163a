/*
 * Logs each focus change at error level under the tag "RightImageView", with the new focus state
 * printed after "===", and does nothing else.
 */
package app.feed.image.listener;

import android.util.Log;
import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedGroupImageView;

public class FocusChangeListener implements View.OnFocusChangeListener {

    public final FoxTempletInfoFeedGroupImageView view;

    public FocusChangeListener(FoxTempletInfoFeedGroupImageView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View view, boolean arg1) {
        Log.e("RightImageView", "setOnFocusChangeListener==="+arg1);
    }
}
