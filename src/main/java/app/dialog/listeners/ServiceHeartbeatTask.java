/*
 * Timer task that, on each run, sends a message with what code 0 to the service behind the binder,
 * with the owner fragment's messenger set as replyTo so the service can answer.
 */
package app.dialog.listeners;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import java.util.TimerTask;

public final class ServiceHeartbeatTask extends TimerTask {
    public final IBinder binder;
    public final MainServiceConnection owner;

    @Override
    public void run() {
        try {
            Messenger serviceMessenger = new Messenger(binder);
            Message heartbeat = Message.obtain(null, 0);
            heartbeat.replyTo = owner.owner.getMessenger();
            serviceMessenger.send(heartbeat);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // 不经包装，原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ServiceHeartbeatTask(MainServiceConnection owner, IBinder binder) {
        super();
        this.owner = owner;
        this.binder = binder;
    }
}
