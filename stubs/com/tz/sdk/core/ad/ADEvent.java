// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.ad;

public enum ADEvent {
    Show(1),
    Click(2),
    Download_Start(3),
    Download_Success(4),
    Install_Success(5),
    Activated(6),
    Submit(7),
    Submit_Success(8);

    private final int code;

    ADEvent(int code) {
        this.code = code;
    }

    /** Value reported for this event. */
    public String getCode() {
        return String.valueOf(code);
    }
}
