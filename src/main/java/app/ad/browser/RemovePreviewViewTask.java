/*
 * Runnable that removes the host activity's preview image from the floating container, if one is
 * present. It then clears the stored reference, so running it again does nothing.
 */
package app.ad.browser;

import android.widget.ImageView;

public class RemovePreviewViewTask implements Runnable {
    public final FloatEventListener outer;

    public RemovePreviewViewTask(FloatEventListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (FloatingWebController.getPreviewView(outer.hostActivity) != null) {
            FloatingWebController.getContainer(outer.hostActivity).removeView(FloatingWebController.getPreviewView(outer.hostActivity));
            FloatingWebController.setPreviewView(outer.hostActivity, (ImageView) null);
        }
    }
}
