// Stand-in for the Pangolin (ByteDance openadsdk) ad SDK: only the members this app calls.
// render() reports a plain view as rendered; an interaction ad is shown, then dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private View expressView;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public View getExpressAdView() {
        if (expressView == null) {
            expressView = new View(context);
        }
        return expressView;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, whereas the SDK wires the callback to the ad's dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /**
     * Reports success at once with the slot's accepted size, whereas the SDK renders
     * asynchronously and can call onRenderFail.
     */
    public void render() {
        AdInteractionListener l = listener;
        if (l != null) {
            float w = slot == null ? 0f : slot.getExpressViewAcceptedWidth();
            float h = slot == null ? 0f : slot.getExpressViewAcceptedHeight();
            l.onRenderSuccess(getExpressAdView(), w, h);
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        AdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        l.onAdShow(getExpressAdView(), 0);
        l.onAdDismiss();
    }

    public void destroy() {
        listener = null;
        expressView = null;
    }
}
