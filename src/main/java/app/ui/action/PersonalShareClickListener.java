/*
 * CommonDialog action that, when the dialog's action fires, performs a visitor login, passing
 * success to SignInCallback and errors to ThrowableIgnoreCallback.
 */
package app.ui.action;

import app.ads.LoginManager;
import app.ui.dialog2.CommonDialog;

public final class PersonalShareClickListener implements CommonDialog.ActionCallback {

    /**
     * The LogoutConfirmClickListener that created this action, kept so the success callback can
     * reach back through it.
     */
    public final LogoutConfirmClickListener outer;

    public PersonalShareClickListener(LogoutConfirmClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick() {
        LoginManager.INSTANCE.visitorLogin()
                .subscribe(new SignInCallback(this), ThrowableIgnoreCallback.INSTANCE);
    }
}
