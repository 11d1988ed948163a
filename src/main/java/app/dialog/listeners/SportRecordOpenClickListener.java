/*
 * Opens SportRecordActivity with an explicit intent built from the owning fragment's context and
 * started through the fragment itself.
 */
package app.dialog.listeners;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.SportRecordActivity;

public final class SportRecordOpenClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public SportRecordOpenClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        Intent i = new Intent(this.owner.getContext(), SportRecordActivity.class);
        this.owner.startActivity(i);
    }
}
