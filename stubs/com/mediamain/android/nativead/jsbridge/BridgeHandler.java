// Stand-in for the JS bridge the H5 ad SDK (com.mediamain.android) embeds: a handler the page calls.
package com.mediamain.android.nativead.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
