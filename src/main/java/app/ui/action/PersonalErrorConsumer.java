/*
 * Stateless error handler shared through INSTANCE; call ignores the throwable, so the failure is
 * silently dropped.
 */
package app.ui.action;

import rx.functions.Action1;

public final class PersonalErrorConsumer<T> implements Action1<Throwable> {

    public static final PersonalErrorConsumer INSTANCE = new PersonalErrorConsumer<>();

    @Override
    public final void call(Throwable it) {
    }
}
