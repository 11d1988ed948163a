/*
 * Handles touches on the popup mask: each ACTION_UP is passed to the controller as an outside
 * touch.
 */
package app.ad.browser;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements android.view.View.OnTouchListener {
    public final FloatingWebController controller;

    public TouchListener(FloatingWebController c) {
        this.controller = c;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch, so none pass through.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Down and move events are swallowed with no action, so one tap gives one call.
            FloatingWebController.handleOutsideTouch(this.controller);
        }
        return true;
    }
}
