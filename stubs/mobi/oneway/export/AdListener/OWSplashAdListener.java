// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
// A splash is ready, shown, then finished (skipped).
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFinish();

    void onAdError(OnewaySdkError error, String message);
}
