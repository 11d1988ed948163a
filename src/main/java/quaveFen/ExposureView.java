/*
 * A bare View that reports its visibility to an ExposureTracker. It calls onVisible when its
 * window becomes VISIBLE, and onInvisible for any other window visibility and again on detach, so
 * the tracker can receive repeated onInvisible calls.
 */
package quaveFen;

import exposure.ExposureTracker;

import android.content.Context;
import android.view.View;

public class ExposureView extends View {

    public ExposureTracker listener;

    public ExposureView(Context context, ExposureTracker listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        // The tracker is notified before the view finishes detaching.
        listener.onInvisible(this);
        super.onDetachedFromWindow();

    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            listener.onVisible(this);
        } else {
            listener.onInvisible(this);
        }
    }


}
