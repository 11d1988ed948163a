/*
 * Click listener that finishes the RaceRuleActivity passed to its constructor, closing the rules
 * screen when the attached view is clicked.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.RaceRuleActivity;

public final class RaceRuleCloseListener implements View.OnClickListener {
    public final RaceRuleActivity raceRuleActivity;

    public RaceRuleCloseListener(RaceRuleActivity activity) {
        raceRuleActivity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        raceRuleActivity.finish();
    }
}
