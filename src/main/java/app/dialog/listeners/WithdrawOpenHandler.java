/*
 * Click listener that starts WithDrawActivity from the owning fragment, using an explicit intent
 * made with its context.
 */
package app.dialog.listeners;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.WithDrawActivity;

public final class WithdrawOpenHandler implements View.OnClickListener {
    public final MainFragment owner;

    public WithdrawOpenHandler(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        Intent i = new Intent(this.owner.getContext(), WithDrawActivity.class);
        this.owner.startActivity(i);
    }
}
