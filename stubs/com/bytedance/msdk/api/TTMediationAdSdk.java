// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only the members this app calls.
package com.bytedance.msdk.api;

public final class TTMediationAdSdk {
    private TTMediationAdSdk() {
    }

    /** The stand-in's ad configuration is always loaded. */
    public static boolean configLoadSuccess() {
        return true;
    }
}
