/*
 * Handles a broadcast whose data string names the package that a tracked download installed. It
 * removes the download's own receiver, reports the install as successful, then starts the
 * installed app's launch activity and reports it as activated. host supplies the context used for
 * launching. process supplies the package name, the receiver to remove and both report calls.
 */
package app.download.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.coral.h5.CoralH5Listener;

import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.core.utils.LogUtil;

import java.util.Objects;

public class InstallReceiver extends BroadcastReceiver {

    public final CoralH5Listener host;
    public final DownloadProcess process;

    public InstallReceiver(CoralH5Listener host, DownloadProcess process) {
        this.host = host;
        this.process = process;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = process.getPackageName();
        String action = intent.getDataString();
        // Both the tracked package name and the broadcast data string must be non-empty, otherwise
        // the broadcast is ignored.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(action)) {
            // The match is a substring test, e.g. a data string of "package:com.a.b" contains the
            // package name "com.a.b".
            if (action.contains(packageName)) {
                if (context != null) {
                    Context appContext = context.getApplicationContext();
                    // This removes process.downloadReceiver through the application context, not
                    // this InstallReceiver.
                    appContext.unregisterReceiver(process.downloadReceiver);
                }
                if (host.mContext != null) {
                    LogUtil.debug("TZSDK_CoralH5Listener_registerInstallReceiver", "install success: " + process.toString(), true);
                    //上报安装成功事件
                    process.reportInstallSuccess(false);
                    //启动App
                    try {
                        if (host.mContext != null) {
                            Intent launchIntent = host.mContext.getApplicationContext()
                                    .getPackageManager()
                                    .getLaunchIntentForPackage(Objects.requireNonNull(process.getPackageName()));
                            if (launchIntent != null) {
                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from an application context rather than from an activity.
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                host.mContext.getApplicationContext().startActivity(launchIntent);
                            }
                            // Success is logged and activation reported whenever host.mContext is
                            // set, whether or not a launch intent was found.
                            LogUtil.debug("TZSDK_CoralH5Listener_launchApp",
                                    "launch app success: " + process.getPackageName(), true);
                            process.reportAppActivated();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        LogUtil.error("TZSDK_CoralH5Listener_launchApp", "launch app failed: " + e.getLocalizedMessage(),
                                false);
                    }
                }
            }
        }

    }
}
