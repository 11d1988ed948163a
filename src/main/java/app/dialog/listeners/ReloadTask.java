/*
 * Asks the error action's owner to request its status again when run.
 */
package app.dialog.listeners;

public final class ReloadTask implements Runnable {
    public final GuessInfoErrorAction owner;

    public ReloadTask(GuessInfoErrorAction owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.requestStatus();
    }
}
