/*
 * Callback contract with two hooks: an inserted ad is shown, and it closes.
 */
package app.ad.callback;

public interface InsertAdListener {

    void onAdShow();

    void onInsertClose();

}
