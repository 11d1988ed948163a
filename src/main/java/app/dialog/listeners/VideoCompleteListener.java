/*
 * Ad video callback: on completion it closes the dialog for type 1, then always fetches the
 * double-points list and hands the result to the shared timer consumer, discarding any error.
 */
package app.dialog.listeners;

import android.app.Dialog;

import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;

public final class VideoCompleteListener implements VideoAdCallback {
    public final int type;
    public final Dialog dialog;

    @Override
    public void onVideoComplete() {
        if (this.type == 1) {
            Dialog currentDialog = this.dialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }

        DoublePointRepository.INSTANCE.getDoublePointList().subscribe(DoublePointTimerConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
    }

    @Override
    public void onVideoClose() {
        // Close falls back to the interface's default behaviour; start is ignored.
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }

    @Override
    public void onVideoStart() {
    }

    public VideoCompleteListener(int type, Dialog dialog) {
        this.type = type;
        this.dialog = dialog;
    }
}
