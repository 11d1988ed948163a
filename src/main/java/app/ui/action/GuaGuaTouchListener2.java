/*
 * Touch listener for the scratch area: on down, up and move it asks the scroll view not to
 * intercept the touch stream, so the gesture stays with the card, then makes the scratch view
 * focusable and requests focus. Returning false lets the event continue to the touched view's own
 * handling.
 */
package app.ui.action;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

/** ScrollView and focus fix touch listener. */
public final class GuaGuaTouchListener2 implements View.OnTouchListener {

    /** Holder activity. */
    public final GuaGuaActivity activity;

    public GuaGuaTouchListener2(GuaGuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; getAction is not masked, so
        // cancel and pointer actions with index bits fall to default.
        switch(event.getAction()) {
            case 0:
                ScrollView scrollView = activity.getScrollView();
                scrollView.requestDisallowInterceptTouchEvent(true);
                break;
            case 1:
                scrollView = activity.getScrollView();
                scrollView.requestDisallowInterceptTouchEvent(true);
                break;
            case 2:
                scrollView = activity.getScrollView();
                scrollView.requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }

        // The view is fetched again and null-checked before each of the three focus calls.
        if (activity.getGuaView() != null) {
            View focusTarget = activity.getGuaView();
            if (focusTarget != null) {
                focusTarget.setFocusable(true);
            }

            focusTarget = activity.getGuaView();
            if (focusTarget != null) {
                focusTarget.setFocusableInTouchMode(true);
            }

            focusTarget = activity.getGuaView();
            if (focusTarget != null) {
                focusTarget.requestFocus();
            }
        }

        return false;
    }
}
