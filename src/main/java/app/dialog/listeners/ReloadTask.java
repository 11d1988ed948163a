package app.dialog.listeners;

public final class ReloadTask implements Runnable {
    public final RetryOnErrorAction owner;

    public ReloadTask(RetryOnErrorAction owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Re-requests the status through the retry action's controller.
        DialogController.invokeRequestStatus(owner.owner);
    }
}
