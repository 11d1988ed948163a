package app.dialog.listeners;

import kotlin.jvm.functions.Function0;
import app.ad.callback.VideoAdCallback;

/**
 * Adapts video ad callbacks to actions: a completed video runs onCompleteAction, a closed one
 * onCloseAction.
 */
public final class RewardVideoListener implements VideoAdCallback {
    public final Function0 onCloseAction;
    public final Function0 onCompleteAction;

    public RewardVideoListener(Function0 action, Function0 action2) {
        this.onCloseAction = action;
        this.onCompleteAction = action2;
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoComplete() {
        this.onCompleteAction.invoke();
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoClose() {
        this.onCloseAction.invoke();
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoStart() {
    }
}
