/*
 * Shows the dialog when run, unless the fragment is detached. The check is made at run time, so
 * the fragment's state at that moment decides.
 */
package app.dialog.listeners;

import android.app.Dialog;

/**
 * 显示弹窗 Runnable——若 Fragment 未分离则显示弹窗。
 */
public final class ShowDialogRunnable2 implements Runnable {

    public final ObveVioFragment fragment;
    public final Dialog dialog;

    public ShowDialogRunnable2(ObveVioFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (!this.fragment.isDetached()) {
            this.dialog.show();
        }
    }
}
