/*
 * Opens SportRecordActivity with an explicit intent built from the MineFragment's context. There
 * is no repeat-click guard, so each tap calls startActivity.
 */
package app.dialog.listeners;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.SportRecordActivity;

public final class SportRecordClickListener implements View.OnClickListener {

    public final MineFragment fragment;

    public SportRecordClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), SportRecordActivity.class);
        fragment.startActivity(intent);
    }

}
