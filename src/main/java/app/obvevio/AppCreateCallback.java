/*
 * Tracks how many activities are currently started in order to detect when the whole app moves to
 * the foreground or background. The count rises on each onActivityStarted and falls on each
 * onActivityStopped. Only the changes from 0 to 1 and from 1 to 0 reach the switch callback.
 * Moving between activities, where the next one starts before the previous one stops, therefore
 * triggers nothing. The other lifecycle hooks do nothing.
 */
package app.obvevio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalrarix.walke.MyApplication;

import unnamed.lifecycle.BackendSwitchCallback;

/**
 * Registered by MyApplication: counts the started activities and tells BackendChangeListener when
 * the app comes to the foreground (first one started) or goes to the background (last one stopped).
 */
public final class AppCreateCallback implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;
    public final BackendSwitchCallback switchCallback;
    /**
     * Stays correct only while every start is matched by a stop; lifecycle callbacks run on the
     * main thread, so this plain int is not locked.
     */
    public int startedCount;

    public AppCreateCallback(MyApplication application) {
        this.application = application;
        this.switchCallback = new BackendChangeListener(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            switchCallback.onFrontendSelected();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            switchCallback.onBackendSelected();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
