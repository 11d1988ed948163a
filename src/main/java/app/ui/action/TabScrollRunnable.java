/*
 * Loads the ad and then the data of the fragment at a stored index in the main activity's fragment
 * list; the index must be valid for that list.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.MainActivity;

public final class TabScrollRunnable implements Runnable {
    public final TabPageChangeListener holder;
    public final int index;

    public TabScrollRunnable(TabPageChangeListener tabPageChangeListener, int positions) {
        holder = tabPageChangeListener;
        index = positions;
    }

    @Override
    public final void run() {
        MainActivity.getFragments(holder.activity).get(index).loadAd();
        MainActivity.getFragments(holder.activity).get(index).loadData();
    }
}
