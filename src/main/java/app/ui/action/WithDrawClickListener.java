/*
 * Click handler bound to one withdrawal item position, which becomes the activity's selected
 * index.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.WithDrawActivity;

public final class WithDrawClickListener implements View.OnClickListener {
    public final WithDrawActivity activity;
    public final int position;

    public WithDrawClickListener(WithDrawActivity withDrawActivity, int i) {
        this.activity = withDrawActivity;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The index is stored before the refresh, so the item views redraw with the clicked
        // position selected.
        WithDrawActivity.setSelectedIndex(this.activity, this.position);
        WithDrawActivity.invokeRefreshItemViews(this.activity);
    }
}
