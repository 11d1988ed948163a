/*
 * Click handler that closes its dialog and then sends the user to the app's system settings
 * screen, using the context of the fragment it holds.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.analytics.PermissionHelper;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Supplies the context for opening settings; it must be able to give one at the moment the
     * click arrives.
     */
    public final ObveVioFragment fragment;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        Context context = this.fragment.requireContext();
        permissionHelper.openAppSettings(context);
    }

    public DialogCloseClickListener(ObveVioFragment fragment, Dialog dialog) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
