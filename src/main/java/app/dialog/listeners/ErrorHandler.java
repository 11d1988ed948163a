/*
 * Handles a failed request by clearing the fragment's reward flag through setRewardFlag(false).
 */
package app.dialog.listeners;

import rx.functions.Action1;

/**
 * 请求失败回调
 */

public final class ErrorHandler implements Action1<Throwable> {
    public final IdiomFragment owner;

    public ErrorHandler(IdiomFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Throwable error) {
        owner.setRewardFlag(false);
    }
}
