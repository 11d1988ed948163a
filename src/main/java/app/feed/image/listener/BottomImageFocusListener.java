/*
 * Focus-change handler for a bottom-image feed view. It only logs whether focus was gained or
 * lost, under the tag "RightImageView", and changes nothing else.
 */
package app.feed.image.listener;

import android.util.Log;
import android.view.View;

import com.mediamain.android.view.feed.FoxTempletInfoFeedBottomImageView;

public class BottomImageFocusListener implements View.OnFocusChangeListener {
    public final FoxTempletInfoFeedBottomImageView imageView;

    public BottomImageFocusListener(FoxTempletInfoFeedBottomImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.e("RightImageView", "setOnFocusChangeListener===" + hasFocus);
    }
}
