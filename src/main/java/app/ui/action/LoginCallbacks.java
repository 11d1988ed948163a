/*
 * Adapts two Kotlin function objects to the login listener: success runs the first, and failure
 * records a login-timeout event before running the second.
 */
package app.ui.action;

import app.ads.LoginManager;
import app.analytics.UmengReporter;
import kotlin.jvm.functions.Function0;

public final class LoginCallbacks implements LoginManager.LoginListener {
    public final Function0 successCallback;
    public final Function0 failCallback;

    public LoginCallbacks(Function0 success, Function0 failure) {
        successCallback = success;
        failCallback = failure;
    }

    @Override
    public void onSuccess() {
        successCallback.invoke();
    }

    @Override
    public void onFailure() {
        UmengReporter.INSTANCE.trackLoginTimeout();
        failCallback.invoke();
    }
}
