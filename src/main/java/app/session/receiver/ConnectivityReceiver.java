/*
 * Handles connectivity broadcasts by refreshing the tracker's network state and notifying its
 * change listeners when the state differs from the last one recorded. A "None_Network" state never
 * notifies listeners and never replaces the last state. So a drop followed by a return to the same
 * network type produces no notification.
 */
package app.session.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;

public class ConnectivityReceiver extends BroadcastReceiver {

    public final NetworkStateTracker sessionTracker;

    public ConnectivityReceiver(final NetworkStateTracker sessionTracker) {
        this.sessionTracker = sessionTracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Ignores the sticky broadcast replayed at registration, so the state already present
            // at that point is not reported as a change.
            if (isInitialStickyBroadcast()) {
                return;
            }
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                NetworkStateTracker.refreshNetworkState(sessionTracker, context);
                String newNetState = NetworkStateTracker.getCurrentNetState(sessionTracker);
                if ("None_Network".equals(newNetState)) {
                }else if (!newNetState.equalsIgnoreCase(NetworkStateTracker.getLastNetState(sessionTracker))) {// 网络状态有变化

                    for (NetworkStateTracker.NetworkChangeListener changeListener
                            : (ArrayList<NetworkStateTracker.NetworkChangeListener>) NetworkStateTracker.getListeners(sessionTracker)) {
                        changeListener.onNetworkChanged(newNetState);
                    }
                }
                if (!"None_Network".equals(newNetState)) {
                    // The comparison above ignores case, so "wifi" after "WIFI" also stays silent.
                    NetworkStateTracker.setLastNetState(sessionTracker, newNetState);
                }
            }
        } catch (Exception e) {
            // Any failure, including a bad cast of the listener list, is printed and swallowed.
            e.printStackTrace();
        }
    }

}
