/*
 * Dialog action for the withdraw screen: confirming the common dialog calls the activity's static
 * invokeRequestWeChatAuth helper to start the authorisation request.
 */
package app.ui.action;

import app.ui.dialog2.CommonDialog;

import com.jalrarix.walke.view.activity.WithDrawActivity;

public final class WithDrawAuthAction implements CommonDialog.ActionCallback {
    public final WithDrawActivity activity;

    public WithDrawAuthAction(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }

    @Override
    public final void onClick() {
        WithDrawActivity.invokeRequestWeChatAuth(this.activity);
    }
}
