/*
 * Opens the phone login screen when the bound view is clicked; the activity given to the
 * constructor is both the intent's context and the caller of startActivity, and the clicked view
 * is not used.
 */
package app.ui.action;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.ChooseLoginActicity;
import com.jalrarix.walke.view.activity.PhoneLoginActicity;

/** Launches phone login page. */
public final class ChooseLoginClickListener implements View.OnClickListener {

    /** Holder activity. */
    public final ChooseLoginActicity activity;

    public ChooseLoginClickListener(ChooseLoginActicity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.activity, PhoneLoginActicity.class);
        this.activity.startActivity(intent);
    }
}
