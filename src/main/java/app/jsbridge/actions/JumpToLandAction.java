/*
 * Handles "jumpToLand" by forwarding the web view's type and the page's parameters to
 * H5CallBack.jump2Land when a callback is set; it neither logs nor replies to the page.
 */
package app.jsbridge.actions;

import com.mediamain.android.nativead.jsbridge.CallBackFunction;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONObject;

public class JumpToLandAction extends BridgeAction {

    public JumpToLandAction(BaseJsBridgeWebView webView, H5CallBack callback) {
        super(webView, callback);
    }

    @Override
    public void execute(JSONObject param, CallBackFunction callBackFunction) {
        if (callback != null) {
            callback.jump2Land(webView.getWebViewType(), param);
        }
    }

    @Override
    public String getName() {
        return "jumpToLand";
    }
}
