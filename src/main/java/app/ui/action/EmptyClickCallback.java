/*
 * Dialog action callback that does nothing; its single shared instance serves where a button needs
 * no action.
 */
package app.ui.action;

import app.ui.dialog2.CommonDialog;

public final class EmptyClickCallback implements CommonDialog.ActionCallback {
    public static final EmptyClickCallback INSTANCE = new EmptyClickCallback();

    @Override
    public final void onClick() {
    }
}
