/*
 * Handles "initRewardWebView" by logging and passing the web view's type and the page's parameters
 * to H5CallBack.initRewardWebView; the callback function is ignored, so the page gets no reply.
 */
package app.jsbridge.actions;

import android.util.Log;

import com.mediamain.android.nativead.jsbridge.CallBackFunction;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONObject;

public class InitRewardWebViewAction extends BridgeAction {

    public InitRewardWebViewAction(BaseJsBridgeWebView webView, H5CallBack callback) {
        super(webView, callback);
    }

    @Override
    public void execute(JSONObject param, CallBackFunction callBackFunction) {
        Log.v(tag, "====callBack=======");


        // With no H5CallBack set, the call is only logged.
        if (callback != null) {
            callback.initRewardWebView(webView.getWebViewType(), param);
        }
    }

    @Override
    public String getName() {
        return "initRewardWebView";
    }
}
