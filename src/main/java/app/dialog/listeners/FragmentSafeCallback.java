/*
 * When the dialog manager reports a dialog shown, asks the subscriber's owning fragment to show
 * its pending dialog, unless that fragment is detached.
 */
package app.dialog.listeners;

import app.ads.DialogManager;

public final class FragmentSafeCallback implements DialogManager.DialogListener {

    public final DetailSubscriber fragment;

    public FragmentSafeCallback(DetailSubscriber fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogShow() {
        if (fragment.owner.isDetached()) {
            return;
        }
        ObveVioFragment fragment = this.fragment.owner;
        fragment.showPendingDialog();
    }
}
