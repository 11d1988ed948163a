/*
 * A stateless no-op dialog action callback, shared through one instance so callers need not create
 * their own.
 */
package app.ui.action;

import app.ui.dialog2.CommonDialog;

public final class EmptyClickListener implements CommonDialog.ActionCallback {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override // app.ui.dialog2.CommonDialog.ActionCallback
    public final void onClick() {
    }
}
