/*
 * Handles "changeActivity" by logging the call and forwarding the web view's type and the page's
 * parameters to H5CallBack.changeActivity; nothing is returned to the page.
 */
package app.jsbridge.actions;

import android.util.Log;

import com.mediamain.android.nativead.jsbridge.CallBackFunction;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONObject;

public class ChangeActivityAction extends BridgeAction {

    public ChangeActivityAction(BaseJsBridgeWebView webView, H5CallBack callback) {
        super(webView, callback);
    }

    @Override
    public void execute(JSONObject param, CallBackFunction callBackFunction) {
        Log.v(tag, "====callBack=======");
        if (callback != null) {
            // The web view type is passed along with the parameters so the callback receives both
            // in one call.
            callback.changeActivity(webView.getWebViewType(), param);
        }
    }

    @Override
    public String getName() {
        return "changeActivity";
    }
}
