/*
 * Click listener that starts GuaGuaActivity from the fragment's context and uses the fragment to
 * store the last accepted click time.
 */
package app.dialog.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the scratch card activity, ignoring clicks within one second of the last one.
 */
public final class GuaGuaOpenClickListener implements View.OnClickListener {

    public final ObveVioFragment owner;

    public GuaGuaOpenClickListener(ObveVioFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        long now = System.currentTimeMillis();
        Context context = this.owner.getContext();
        // A fragment without a context ignores the click and leaves the stored click time
        // unchanged.
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context ?: return@setOnClickListener");
            // Example: with the last accepted click at 5000 ms, a click at 5800 gives 800 and is
            // dropped, while a click at 6000 gives exactly 1000 and goes through.
            if (now - this.owner.getLastClickTime() < 1000L) {
                return;
            }

            // The time is recorded before the activity starts, so a second quick click during the
            // launch is throttled.
            this.owner.setLastClickTime(now);
            Intent intent = new Intent(this.owner.getContext(), GuaGuaActivity.class);
            // The context is read again and null-checked because each getContext call can return
            // null.
            Context startContext = this.owner.getContext();
            if (startContext != null) {
                startContext.startActivity(intent);
            }
        }
    }
}
