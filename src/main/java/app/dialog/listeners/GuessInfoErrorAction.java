package app.dialog.listeners;

import rx.functions.Action1;

public final class GuessInfoErrorAction implements Action1<Throwable> {
    public final IdiomFragment owner;

    public GuessInfoErrorAction(IdiomFragment idiomFragment) {
        this.owner = idiomFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Throwable th) {
        // Every error, whatever its type, schedules ReloadTask on the main handler after 1500 ms.
        // The throwable is not inspected.
        this.owner.getMainHandler().postDelayed(new ReloadTask(this), 1500L);
    }
}
