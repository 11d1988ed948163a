/*
 * Finishes the SportActivity it was built with on any click, whatever view fired it.
 */
package app.ui.action;

public final class CloseClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        this.activity.finish();
    }

    public CloseClickListener(com.jalrarix.walke.view.activity.SportActivity activity) {
        this.activity = activity;
    }

    public final com.jalrarix.walke.view.activity.SportActivity activity;
}
