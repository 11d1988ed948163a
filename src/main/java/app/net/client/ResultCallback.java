package app.net.client;

/**
 * Outcome of one reading-module request: the parsed reply with the caller's tag, or the error.
 */
public interface ResultCallback {
    void onSuccess(Object result, Object tag);

    void onError(Object error);
}
