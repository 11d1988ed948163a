// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): only the members this app calls.
// A template feed ad: render() reports its plain express view rendered, then shown.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.TTDislikeCallback;

public class TTNativeAd {
    private View expressView;
    private TTNativeExpressAdListener listener;
    private TTDislikeCallback dislikeCallback;

    TTNativeAd(Context context) {
        this.expressView = new View(context);
    }

    public View getExpressView() {
        return expressView;
    }

    /** The stand-in serves its ads itself (platform 0). */
    public int getAdNetworkPlatformId() {
        return 0;
    }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setTTNativeAdListener(TTNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener != null && expressView != null) {
            listener.onRenderSuccess(0f, 0f);
            listener.onAdShow();
        }
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
        expressView = null;
    }
}
