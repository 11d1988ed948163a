package app.dialog.listeners;

import rx.functions.Action1;

/**
 * Discards the throwable and shows no toast.
 */
public final class SilentErrorAction<T> implements Action1<Throwable> {

	public static final SilentErrorAction INSTANCE = new SilentErrorAction();

	@Override
	public final void call(Throwable e) {
		// noop
	}
}
