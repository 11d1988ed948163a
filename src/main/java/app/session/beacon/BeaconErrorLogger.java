/*
 * Logs each beacon client error it receives as a listener, with the error's code and message.
 */
package app.session.beacon;

import app.track.core.base.report.BeaconClient;
import app.track.core.base.stat.log.LogUtils;

public final class BeaconErrorLogger implements BeaconClient.ErrorListener {

    @Override
    public void onError(BeaconClient.BeaconError error) {
        LogUtils.error("beacon err " + error.code + " " + error.message);
    }
}
