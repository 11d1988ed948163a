/*
 * Click listener that finishes the FeedBackActivity passed to its constructor, closing that screen
 * whenever the attached view is clicked.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.FeedBackActivity;

public final class FeedBackCloseListener implements View.OnClickListener {
    public final FeedBackActivity feedBackActivity;

    public FeedBackCloseListener(FeedBackActivity activity) {
        feedBackActivity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        feedBackActivity.finish();
    }
}
