/*
 * A Runnable built from the listener, whose banner holds the target container, and the view to
 * show. It does nothing if either one is null.
 */
package app.ad.coral.type;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a loaded banner view into the banner container given in the request extras.
 */
public class BannerShowTask implements Runnable {
    public final CoralBannerListener2 listener;
    public final View view;

    public BannerShowTask(CoralBannerListener2 listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        ViewGroup container = listener.banner.bannerContainer;
        if (container != null && view != null) {
            // A view still attached to another parent is detached first, because addView throws
            // for a view that already has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Clearing the container first means it holds only this banner afterwards.
            container.removeAllViews();
            container.addView(view);
        }
    }
}
