/*
 * Forwards express ad interaction events from the SDK to the listener held by a
 * NativeExpressLoadCallback, passing the view, type, message and size through unchanged. On show
 * it also attaches a DislikeCallbackAdapter, so a later dislike choice closes the ad through that
 * same listener.
 */
package ads.mediation;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ExpressAdListenerProxy implements TTNativeExpressAd.AdInteractionListener {
    
    public final NativeExpressLoadCallback holder;

    public ExpressAdListenerProxy(NativeExpressLoadCallback loadCallback) {
        this.holder = loadCallback;
    }

    @Override
    public void onAdDismiss() {
        holder.callback.onAdDismiss();
    }

    @Override
    public void onAdClicked(@Nullable View view, int type) {
        holder.callback.onAdClicked(view, type);
    }

    @Override
    public void onAdShow(@Nullable View view, int type) {
        holder.callback.onAdShow(view, type);
        
        // The ad is read from the ExpressNativeAdLoader that holder refers to. If no ad is stored
        // there, throwNpe throws after onAdShow has already been forwarded, and no dislike hook is
        // attached.
        TTNativeExpressAd ad = ExpressNativeAdLoader.getAd(holder.outer);
        if (ad == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        
        // The dislike dialog is bound to holder's activity, and each show creates a new adapter.
        ad.setDislikeCallback(holder.activity, new DislikeCallbackAdapter(this));
    }

    @Override
    public void onRenderFail(@Nullable View view, @Nullable String message, int code) {
        holder.callback.onRenderFail(view, message, code);
    }

    @Override
    public void onRenderSuccess(@Nullable View view, float width, float height) {
        holder.callback.onRenderSuccess(view, width, height);
    }
}
