/*
 * Error handler shared through INSTANCE; call does nothing, so any error routed here goes
 * unreported.
 */
package app.ui.action;

import rx.functions.Action1;

public final class SettingErrorConsumer<T> implements Action1<Throwable> {

    public static final SettingErrorConsumer INSTANCE = new SettingErrorConsumer();

    @Override
    public final void call(Throwable e) {
    }
}
