/*
 * Builds a fresh list of the nine bridge actions, all sharing the factory's web view and callback;
 * only GetActInfoAction also receives the ad. The injector registers each action under its getName
 * value, so adding an action to this list is what exposes it to the page.
 */
package app.jsbridge.actions;

import com.mediamain.android.nativead.Ad;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import java.util.ArrayList;
import java.util.List;

public class BridgeActionFactory {
    public BaseJsBridgeWebView webView;
    public H5CallBack callback;

    public BridgeActionFactory(BaseJsBridgeWebView webView, H5CallBack callback) {
        this.webView = webView;
        this.callback = callback;
    }

    /**
     * New action objects are created on each call, so actions from separate injections share no
     * state; ad may be null, as on the registerDefault path.
     */
    public List<BridgeAction> buildActions(Ad ad) {
        List<BridgeAction> bridgeActions = new ArrayList<>();
        bridgeActions.add(new GetActInfoAction(ad, webView, callback));
        bridgeActions.add(new ModalCloseAction(webView, callback));
        bridgeActions.add(new ModalShowAction(webView, callback));
        bridgeActions.add(new JumpToLandAction(webView, callback));
        bridgeActions.add(new GetInfoAction(webView, callback));
        bridgeActions.add(new MyPrizeAction(webView, callback));
        bridgeActions.add(new ChangeActivityAction(webView, callback));
        bridgeActions.add(new InitRewardWebViewAction(webView, callback));
        bridgeActions.add(new BeforeModalShowAction(webView, callback));
        return bridgeActions;
    }
}
