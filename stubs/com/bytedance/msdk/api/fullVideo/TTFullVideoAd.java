// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only the members this app calls.
package com.bytedance.msdk.api.fullVideo;

public class TTFullVideoAd {
    public void destroy() {
    }
}
