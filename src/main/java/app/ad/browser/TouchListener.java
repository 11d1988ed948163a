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
        // Action 1 is MotionEvent.ACTION_UP; returning true consumes every touch, so none pass
        // through.
        if (event.getAction() == 1) {
            FloatingWebController.handleOutsideTouch(this.controller);
        }
        return true;
    }
}
