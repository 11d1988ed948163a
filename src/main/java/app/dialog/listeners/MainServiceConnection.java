/*
 * On each service connection, replaces the owner fragment's step timer and task with a fresh pair
 * that sends a heartbeat to the bound service every 500 ms, starting at once.
 */
package app.dialog.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

/**
 * 功能：服务连接回调
 */
public final class MainServiceConnection implements ServiceConnection {
    public final MainFragment owner;

    @Override
    public void onServiceConnected(@NotNull ComponentName name, @NotNull IBinder service) {
        // The old task and timer are cancelled first so a reconnect does not leave a second timer
        // sending heartbeats; a cancelled Timer cannot accept new tasks, hence the new Timer.
        TimerTask stepTask = this.owner.getStepTask();
        if (stepTask != null) {
            stepTask.cancel();
        }
        Timer stepTimer = this.owner.getStepTimer();
        if (stepTimer != null) {
            stepTimer.cancel();
        }
        this.owner.setStepTimer(new Timer());
        this.owner.setStepTask(new ServiceHeartbeatTask(this, service));
        stepTimer = this.owner.getStepTimer();
        if (stepTimer != null) {
            stepTimer.schedule(this.owner.getStepTask(), 0L, 500L);
        }

    }

    @Override
    public void onServiceDisconnected( @NotNull ComponentName name) {
    }

    public MainServiceConnection(MainFragment owner) {
        super();
        this.owner = owner;
    }
}
