package app.net.client;

/**
 * A request a screen can drop when it goes away: no callback follows dispose().
 */
public interface Disposable {
    void dispose();
}
