// Stand-in for the H5 ad SDK (com.mediamain.android) install watcher of the download dialog: it
// remembers each downloaded app's package (with its icon) and, when the system reports that package
// added, reports the install and drops the package's download notifications.
package com.mediamain.android.base.download.broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mediamain.android.base.util.f;

import java.util.HashMap;
import java.util.Map;

public class DownloadBroadCast extends BroadcastReceiver {
    private final Map<String, String> watched = new HashMap<>();

    /** watch a package (icon kept for its notifications) */
    public synchronized void oĀ00000o(String packageName, String iconUri) {
        if (f.ā(packageName)) return;
        watched.put(packageName, iconUri);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || intent.getData() == null) return;
        String packageName = intent.getData().getSchemeSpecificPart();
        synchronized (this) {
            if (watched.remove(packageName) == null) return;
        }
        f.oĀ00000o(5, "", packageName);
        f.oĀ00000o(context, "0");
        f.oĀ00000o(context, "1");
    }
}
