// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
// The controller-level listener of mobi.oneway.export.core.controller.AdController.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface AdMonitor {
    void onAdReady();

    void onAdShow(String tag);

    void onAdClose(String tag);

    void onSdkError(OnewaySdkError error, String message);
}
