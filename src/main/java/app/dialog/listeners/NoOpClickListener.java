/*
 * CommonDialog action callback that does nothing; one shared INSTANCE is enough because it keeps
 * no state.
 */
package app.dialog.listeners;

import app.ui.dialog2.CommonDialog;

/**
 * CommonDialog 的无操作点击监听器。
 */
public final class NoOpClickListener implements CommonDialog.ActionCallback {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick() {
    }
}
