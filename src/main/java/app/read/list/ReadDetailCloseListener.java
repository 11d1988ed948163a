/*
 * Handles a click by finishing the given ReadDetailActivity, closing the detail screen from
 * whichever view it is attached to.
 */
package app.read.list;

import android.view.View;

import com.garvetix.read.module.main.ReadDetailActivity;

public class ReadDetailCloseListener implements View.OnClickListener {
    public final ReadDetailActivity activity;

    public ReadDetailCloseListener(ReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
