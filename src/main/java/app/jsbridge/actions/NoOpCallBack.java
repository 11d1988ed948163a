/*
 * Callback for native-to-page calls whose reply is ignored; it keeps a reference to the sending
 * action but never reads it.
 */
package app.jsbridge.actions;

import com.mediamain.android.nativead.jsbridge.CallBackFunction;

public class NoOpCallBack implements CallBackFunction {
    public final BridgeAction action;

    public NoOpCallBack(BridgeAction action) {
        this.action = action;
    }

    @Override
    public void onCallBack(String data) {
        // js端的返回结果不做处理
    }
}
