// Stand-in for the Tencent beacon report client: the error listener type its callers implement and
// the error it passes (code, message).
package app.track.core.base.report;

public class BeaconClient {
    public interface ErrorListener {
        void onError(BeaconError error);
    }

    public static class BeaconError {
        public final int code;
        public final String message;

        public BeaconError(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
