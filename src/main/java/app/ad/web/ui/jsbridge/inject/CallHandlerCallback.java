package app.ad.web.ui.jsbridge.inject;

import com.mediamain.android.nativead.jsbridge.CallBackFunction;

/**
 * The answer to a native -> page call whose reply nobody waits for: ignored.
 */
public class CallHandlerCallback implements CallBackFunction {
    @Override
    public void onCallBack(String data) {
    }
}
