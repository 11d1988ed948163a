/*
 * Receives the outcome of a reward claim as a ready-to-show message string.
 */
package app.read.award;

public interface AwardClaimListener {
    void onSuccess(String message);

    void onError(String message);
}
