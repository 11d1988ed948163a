/*
 * Callback contract with three no-argument hooks: ad click, show and skip.
 */
package app.ad.callback;

public interface AdListener {

    void onAdClick();

    void onAdShow();

    void onAdSkip();

}
