/*
 * Shared stateless task that sets the session user's stepNumber to 20 and passes the updated user
 * info back to setUserInfo.
 */
package app.dialog.listeners;

import app.ads.UserSession;

public final class ConfigUpdateTask implements Runnable {
    public static final ConfigUpdateTask INSTANCE = new ConfigUpdateTask();

    @Override
    public final void run() {
        UserSession.INSTANCE.getUserInfo().stepNumber = 20;
        UserSession.INSTANCE.setUserInfo(UserSession.INSTANCE.getUserInfo());
    }
}
