/*
 * Click listener that finishes the WithDrawActivity passed to its constructor, closing that screen
 * when the attached view is clicked.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.WithDrawActivity;

public final class WithDrawCloseListener implements View.OnClickListener {
    public final WithDrawActivity withDrawActivity;

    public WithDrawCloseListener(WithDrawActivity activity) {
        withDrawActivity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        withDrawActivity.finish();
    }
}
