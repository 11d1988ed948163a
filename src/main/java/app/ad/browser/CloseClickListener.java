/*
 * Handles the close button: it dismisses the controller's popup, marks the controller's activity
 * as consumed, then tells the container about the close when a container is set.
 */
package app.ad.browser;

import android.view.View;

public class CloseClickListener implements android.view.View.OnClickListener {

    public final FloatingWebController controller;

    public CloseClickListener(FloatingWebController c) {
        this.controller = c;
    }

    @Override
    public void onClick(View v) {
        this.controller.dismiss();
        FloatingWebController.activity(this.controller).setConsume(true);
        if (FloatingWebController.container(this.controller) != null) {
            FloatingWebController.container(this.controller).onCloseClick();
        }
    }
}
