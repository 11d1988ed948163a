/*
 * Posted by UserInfoCallback, this reaches the owning fragment through two links and redraws its
 * double-point UI.
 */
package app.dialog.listeners;

public final class UserInfoRefreshRunnable implements Runnable {
    public final UserInfoCallback outer;

    @Override // java.lang.Runnable
    public final void run() {
        outer.owner.owner.refreshDoublePointUi();
    }

    public UserInfoRefreshRunnable(UserInfoCallback userInfoCallback) {
        this.outer = userInfoCallback;
    }
}
