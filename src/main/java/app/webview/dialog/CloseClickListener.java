/*
 * Click listener that forwards every click on its view to the no-argument oĀ00000o of the
 * FoxLandActivity it was built with.
 */
package app.webview.dialog;

import android.view.View;

import com.mediamain.android.view.video.FoxLandActivity;

public class CloseClickListener implements View.OnClickListener {

    public final FoxLandActivity activity;

    public CloseClickListener(FoxLandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.oĀ00000o();
    }
}
