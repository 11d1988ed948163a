/*
 * Runnable that shows the given dialog only if the fragment is not detached when it runs;
 * otherwise the dialog stays unshown.
 */
package app.dialog.listeners;

import android.app.Dialog;

/**
 * 显示对话框任务
 * 安全地显示对话框，检查Fragment是否已分离
 */
public final class ShowDialogRunnable3 implements Runnable {

    public final MainFragment fragment;
    public final Dialog dialog;

    public ShowDialogRunnable3(MainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // 检查Fragment是否已分离
        if (!fragment.isDetached()) {
            dialog.show();
        }
    }

}
