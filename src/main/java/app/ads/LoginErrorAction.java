/*
 * Rx error handler for the login request: it sends the Throwable's text, prefixed with "login: ",
 * to analytics, then calls the listener's onFailure.
 */
package app.ads;

import rx.functions.Action1;

import app.analytics.UmengReporter;

public final class LoginErrorAction<T> implements Action1<Throwable> {
   public final LoginManager.LoginListener callback;

   @Override
   public final void call(Throwable e) {
      UmengReporter.INSTANCE.reportErrorString("login: " + e);
      this.callback.onFailure();
   }

   public LoginErrorAction(LoginManager.LoginListener callback) {
      this.callback = callback;
   }
}
