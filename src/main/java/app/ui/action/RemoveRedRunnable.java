/*
 * Runnable that clears the item-click flag on its RemoveRedActivity; what the flag blocks is
 * decided by the activity.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.RemoveRedActivity;

public final class RemoveRedRunnable implements Runnable {
    public final RemoveRedActivity activity;

    @Override
    public final void run() {
        this.activity.setItemClick(false);
    }

    public RemoveRedRunnable(RemoveRedActivity activity) {
        this.activity = activity;
    }
}
