/*
 * Click listener that closes the phone login screen by finishing the activity it was built with;
 * the clicked view is not used.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.PhoneLoginActicity;

public final class LoginCloseClickListener implements View.OnClickListener {

    public final PhoneLoginActicity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public LoginCloseClickListener(PhoneLoginActicity acticity) {
        this.activity = acticity;
    }

}
