/*
 * Closes the floating web for the listener's host by dismissing it, then clearing the controller's
 * web view, container and close image references to null.
 */
package app.ad.browser;

public class CloseRunnable implements Runnable {
    public final FloatEventListener listener;

    public CloseRunnable(FloatEventListener l) {
        this.listener = l;
    }

    @Override
    public void run() {
        this.listener.hostActivity.dismiss();
        FloatingWebController.setFloatWebView(this.listener.hostActivity, null);
        FloatingWebController.setContainer(this.listener.hostActivity, null);
        FloatingWebController.setCloseImage(this.listener.hostActivity, null);
    }
}
