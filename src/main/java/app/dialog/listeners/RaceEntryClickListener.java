/*
 * Opens RaceActivity from an ObveVioFragment button. Clicks are dropped when the fragment has no
 * context or when they come within one second of the last accepted click.
 */
package app.dialog.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.jalrarix.walke.view.activity.RaceActivity;

public final class RaceEntryClickListener implements View.OnClickListener {
    public final ObveVioFragment fragment;

    public RaceEntryClickListener(ObveVioFragment obveVioFragment) {
        this.fragment = obveVioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ObveVioFragment obveVioFragment = this.fragment;
        long currentTimeMillis = System.currentTimeMillis();
        Context context = obveVioFragment.getContext();
        // A null context means the fragment is not attached, so no Intent can be built.
        if (context == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(context, "context ?: return@setOnClickListener");
        // Ignore repeated clicks within one second
        if (currentTimeMillis - obveVioFragment.getLastClickTime() >= 1000) {
            // Only accepted clicks move lastClickTime: after a launch at 10000 ms, a click at
            // 10600 is ignored and one at 11000 opens the race screen.
            obveVioFragment.setLastClickTime(currentTimeMillis);
            obveVioFragment.startActivity(new Intent(context, RaceActivity.class));
        }
    }
}
