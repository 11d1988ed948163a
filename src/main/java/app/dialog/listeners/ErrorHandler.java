package app.dialog.listeners;

import u10c.Oou1010000Oo.u100_2;

/**
 * 请求失败回调
 */

public final class ErrorHandler<T> implements u100_2<Throwable> {
    public final DialogController owner;

    public ErrorHandler(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Throwable error) {
        // Any request failure clears the reward flag; the error itself is ignored.
        DialogController.setRewardFlag(owner, false);
    }
}
