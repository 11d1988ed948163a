/*
 * Opens ChooseLoginActicity from the MineFragment when the view is clicked, using an explicit
 * intent built from the fragment's context; the clicked view itself is ignored.
 */
package app.dialog.listeners;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.ChooseLoginActicity;

public final class ChooseLoginClickListener implements View.OnClickListener {

    public final MineFragment fragment;

    public ChooseLoginClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), ChooseLoginActicity.class);
        fragment.startActivity(intent);
    }

}
