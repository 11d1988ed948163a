package app.net.core;

/**
 * Something running that can be stopped.
 */
public interface Cancelable {
    void cancel();
}
