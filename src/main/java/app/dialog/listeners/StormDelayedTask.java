/*
 * Shows a dialog for a fragment when posted as a runnable.
 */
package app.dialog.listeners;

import android.app.Dialog;

public final class StormDelayedTask implements Runnable {
    public final MineFragment fragment;
    public final Dialog dialog;

    public StormDelayedTask(MineFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Detachment is checked when the task runs, not when it is posted, since the fragment may
        // detach in between.
        if (!fragment.isDetached()) {
            dialog.show();
        }
    }
}
