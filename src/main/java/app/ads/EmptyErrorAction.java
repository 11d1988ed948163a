/*
 * Rx error handler that discards every Throwable without any action.
 */
package app.ads;

import rx.functions.Action1;

public final class EmptyErrorAction<T> implements Action1<Throwable> {
   public static final EmptyErrorAction instance = new EmptyErrorAction<>();

   @Override
   public final void call(Throwable e) {
   }
}
