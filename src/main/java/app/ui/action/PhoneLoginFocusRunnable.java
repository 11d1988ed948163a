/*
 * Moves input focus to the SMS code field of the login activity, reached through the owning
 * SmsCodeResponseAction and its SendSmsClickListener.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.PhoneLoginActicity;

public final class PhoneLoginFocusRunnable implements Runnable {

    public final SmsCodeResponseAction owner;

    @Override
    public final void run() {
        PhoneLoginActicity.getCodeInput(owner.owner.activity).setFocusable(true);
        PhoneLoginActicity.getCodeInput(owner.owner.activity).setFocusableInTouchMode(true);
        // Both focus flags are set first because requestFocus has no effect on a view that is not
        // focusable.
        PhoneLoginActicity.getCodeInput(owner.owner.activity).requestFocus();
    }

    public PhoneLoginFocusRunnable(SmsCodeResponseAction owner) {
        this.owner = owner;
    }
}
