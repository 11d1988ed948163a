/*
 * Video-ad callback for the withdraw screen: when the video completes, it has the owning activity
 * fetch withdraw data again. Closing only forwards to the interface's default onVideoStart, and
 * starting does nothing.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.WithDrawActivity;

import app.ad.callback.VideoAdCallback;

public final class WithdrawVideoListener implements VideoAdCallback {
    public final WithdrawAdClickListener owner;

    public WithdrawVideoListener(WithdrawAdClickListener withdrawAdClickListener) {
        this.owner = withdrawAdClickListener;
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoComplete() {
        WithDrawActivity.invokeFetchWithdrawData(this.owner.activity);
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoStart(this);
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoStart() {
    }
}
