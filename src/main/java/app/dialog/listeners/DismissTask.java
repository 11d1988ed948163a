/*
 * A Runnable that, when run, dismisses the dialog reached through the handler's owner chain.
 */
package app.dialog.listeners;

public final class DismissTask implements Runnable {
    public final BeanSuccessHandler handler;

    public DismissTask(BeanSuccessHandler beanSuccessHandler) {
        this.handler = beanSuccessHandler;
    }

    @Override
    public final void run() {
        this.handler.owner.owner.dismissDialog();
    }
}
