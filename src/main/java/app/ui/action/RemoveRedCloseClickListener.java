/*
 * Close button handler for the remove-red screen that finishes the activity held by the outer
 * RemoveRedInitAction.
 */
package app.ui.action;

import android.view.View;

public final class RemoveRedCloseClickListener implements View.OnClickListener {

    public final RemoveRedInitAction outer;

    public RemoveRedCloseClickListener(RemoveRedInitAction outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View view) {
        outer.activity.finish();
    }
}
