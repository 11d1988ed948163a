package app.dialog.listeners;

/**
 * A shared do-nothing Runnable for callers that need a callback.
 */
public final class EmptyRunnable implements Runnable {

	public static final EmptyRunnable INSTANCE = new EmptyRunnable();

	@Override
	public final void run() {
		// noop
	}
}
