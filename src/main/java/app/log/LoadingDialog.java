package app.log;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import app.net.core.Cancelable;

/**
 * One shared instance comes from getInstance, and the static accessors let FinishTask and
 * DialogDismissRunnable reach its fields.
 */
public class LoadingDialog {
    public static LoadingDialog instance;
    public Activity activity = null;
    public Handler handler;
    public Runnable timeoutTask;
    public long startTime = 0;
    public boolean dismissed = false;
    public Cancelable deviceInfo;
    public Dialog dialog = null;

    public LoadingDialog() {
        this.dialog = null;
        this.activity = null;
        this.dismissed = false;
        // Handler() binds to the calling thread's Looper, so the first getInstance call must come
        // from a thread that has one.
        this.handler = new Handler();
        // timeoutTask is created once and reused so that removeCallbacks in dismiss can find it.
        this.timeoutTask = new FinishTask(this);
    }

    public static Activity getActivity(LoadingDialog loadingDialog) {
        return loadingDialog.activity;
    }

    public static Cancelable getDeviceInfo(LoadingDialog loadingDialog) {
        return loadingDialog.deviceInfo;
    }

    public static Dialog getDialog(LoadingDialog loadingDialog) {
        return loadingDialog.dialog;
    }

    public static Cancelable setDeviceInfo(LoadingDialog loadingDialog, Cancelable deviceInfo) {
        loadingDialog.deviceInfo = deviceInfo;
        return deviceInfo;
    }

    public static boolean isActivityInvalid(LoadingDialog loadingDialog, Activity activity) {
        return loadingDialog.isActivityInvalid(activity);
    }

    public final boolean isActivityInvalid(Activity activity) {
        // Activity.isDestroyed needs API 17 or later.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static LoadingDialog getInstance() {
        if (null == instance)
            instance = new LoadingDialog();
        return instance;
    }


    /**
     * The cancel is posted to the handler's thread, and removing timeoutTask stops a pending
     * timeout from running afterwards.
     */
    public void dismiss() {
        this.dismissed = true;
        this.handler.post(new DialogDismissRunnable(this));
        this.handler.removeCallbacks(this.timeoutTask);
    }
}
