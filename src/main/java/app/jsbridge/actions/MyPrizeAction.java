/*
 * Handles "myPrize" by logging the call and forwarding the web view's type and the page's
 * parameters to H5CallBack.myPrize; the callback function is not used, so the page gets no reply.
 */
package app.jsbridge.actions;

import android.util.Log;

import com.mediamain.android.nativead.jsbridge.CallBackFunction;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONObject;

public class MyPrizeAction extends BridgeAction {

    public MyPrizeAction(BaseJsBridgeWebView webView, H5CallBack callback) {
        super(webView, callback);
    }

    @Override
    public void execute(JSONObject param, CallBackFunction callBackFunction) {
        Log.v(tag, "====callBack=======");
        if (callback != null) {
            callback.myPrize(webView.getWebViewType(), param);
        }
    }

    @Override
    public String getName() {
        return "myPrize";
    }
}
