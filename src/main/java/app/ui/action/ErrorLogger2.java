/*
 * Sends an RxJava error to the analytics reporter as one string, through a single shared stateless
 * instance.
 */
package app.ui.action;

import app.analytics.UmengReporter;

import rx.functions.Action1;

public final class ErrorLogger2<T> implements Action1<Throwable> {
    public static final ErrorLogger2 INSTANCE = new ErrorLogger2();

    @Override // rx.functions.Action1
    public final void call(Throwable th) {
        UmengReporter umengReporter = UmengReporter.INSTANCE;
        // Concatenation uses the throwable's toString, so only its class and message are sent.
        String str = "appconfig: " + th;
        umengReporter.reportErrorString(str);
    }
}
