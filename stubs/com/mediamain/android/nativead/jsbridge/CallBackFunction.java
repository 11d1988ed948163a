// Stand-in for the JS bridge the H5 ad SDK (com.mediamain.android) embeds: the answer to a call.
package com.mediamain.android.nativead.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
