/*
 * Handles "modalClose" by forwarding the web view's type and the page's parameters to
 * H5CallBack.modalClose when a callback is set; the page gets no reply.
 */
package app.jsbridge.actions;

import com.mediamain.android.nativead.jsbridge.CallBackFunction;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONObject;

public class ModalCloseAction extends BridgeAction {

    public ModalCloseAction(BaseJsBridgeWebView webView, H5CallBack callback) {
        super(webView, callback);
    }

    @Override
    public void execute(JSONObject param, CallBackFunction callBackFunction) {
        if (callback != null) {
            callback.modalClose(webView.getWebViewType(), param);
        }
    }

    @Override
    public String getName() {
        return "modalClose";
    }
}
