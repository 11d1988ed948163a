/*
 * Click handler that finishes the read-list activity, closing the screen.
 */
package app.read.list;

import android.view.View;

import com.garvetix.read.module.main.ReadListActivity;

public class ReadListCloseListener implements View.OnClickListener {
    public final ReadListActivity activity;

    public ReadListCloseListener(ReadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
