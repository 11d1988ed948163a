/*
 * Handles "modalShow" by forwarding the web view type and parameters to H5CallBack.modalShow, then
 * replying "close" to the page whenever a callback function is supplied.
 */
package app.jsbridge.actions;

import android.util.Log;

import com.mediamain.android.nativead.jsbridge.CallBackFunction;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONObject;

public class ModalShowAction extends BridgeAction {

    public ModalShowAction(BaseJsBridgeWebView webView, H5CallBack callback) {
        super(webView, callback);
    }

    @Override
    public void execute(JSONObject param, CallBackFunction callBackFunction) {
        Log.v(tag, "====callBack=======" + " MoadlShowJsBridgeHandler");

        if (callback != null) {
            callback.modalShow(webView.getWebViewType(), param);
        }
        // The reply is sent even when no H5CallBack is set, so the page gets "close" whether or
        // not the native side acted.
        if (callBackFunction != null) callBackFunction.onCallBack("close");

    }

    @Override
    public String getName() {
        return "modalShow";
    }
}
