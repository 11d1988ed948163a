/*
 * Single-method callback that hands back one string result.
 */
package app.config.callback;

public interface ResultCallback {
    void onResult(String result);
}
