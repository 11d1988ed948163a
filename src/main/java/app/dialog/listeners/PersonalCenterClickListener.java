/*
 * Opens PersonalActivity from the mine fragment when the bound view is clicked.
 */
package app.dialog.listeners;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.PersonalActivity;

public final class PersonalCenterClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The intent is built from the fragment's context and started through the fragment, so the
        // fragment must be attached to an activity at click time.
        Intent intent = new Intent(this.fragment.getContext(), PersonalActivity.class);
        this.fragment.startActivity(intent);
    }

    public PersonalCenterClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }
}
