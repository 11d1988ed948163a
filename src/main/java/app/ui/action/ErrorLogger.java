/*
 * Rx error action that reports any throwable to the analytics reporter as a string prefixed with
 * "appconfig: ".
 */
package app.ui.action;

import app.analytics.UmengReporter;
import rx.functions.Action1;

public final class ErrorLogger<T> implements Action1<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger<Throwable>();

    @Override
    public final void call(Throwable th) {
        UmengReporter.INSTANCE.reportErrorString("appconfig: " + th);
    }
}
