/*
 * Click handler that finishes the PersonalActivity passed to its constructor; the clicked view is
 * not used.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.PersonalActivity;

public final class BackClickListener implements
        View.OnClickListener {

    public final PersonalActivity activity;

    public BackClickListener(PersonalActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

}
