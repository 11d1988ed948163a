/*
 * Handles a click on one hot-word row by forwarding its stored position to the adapter's item
 * listener, and does nothing while no listener is set.
 */
package app.read.list;

import android.view.View;

public class HotWordClickListener implements View.OnClickListener {
    public final HotWordAdapter presenter;
    public final int position;

    public HotWordClickListener(HotWordAdapter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (HotWordAdapter.getListener(presenter) != null) {
            HotWordAdapter.getListener(presenter).onItemClick(position);
        }
    }
}
