/*
 * Click handler that moves the race screen to the third challenge round. After a 500 ms debounce,
 * it compares the activity's current step with that round's stepNumber. If they differ, it stores
 * the new step, selects the third option with its triangle marker, and refreshes the views.
 */
package app.ui.action;

import android.view.View;
import android.widget.ImageView;

import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.view.activity.RaceActivity;

import java.util.ArrayList;

public final class RaceStartClickListener implements View.OnClickListener {
    public final RaceActivity activity;

    public RaceStartClickListener(RaceActivity raceActivity) {
        this.activity = raceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RaceActivity raceActivity = this.activity;
        long currentTimeMillis = System.currentTimeMillis();
        // Debounce: a click within 500 ms of the previous one is ignored
        if (currentTimeMillis - RaceActivity.getBaseTime(raceActivity) < 500) {
            // A rejected click still moves the base time, so rapid clicks keep extending the quiet
            // period; for example, clicks at 0, 400 and 800 ms leave only the first one handled.
            RaceActivity.setBaseTime(raceActivity, currentTimeMillis);
            return;
        }
        RaceActivity.setBaseTime(raceActivity, currentTimeMillis);
        int currentStep = RaceActivity.getCurrentStep(raceActivity);
        ArrayList<AppConfig.ChallengeRoundParams> rounds = RaceActivity.getChallengeRounds(raceActivity);
        // get(2) reads the third round; with a null round list the comparison uses 8000.
        AppConfig.ChallengeRoundParams targetRound = rounds != null ? rounds.get(2) : null;
        // Only switch when the third round is not already selected
        if (currentStep != (targetRound != null ? targetRound.stepNumber : 8000)) {
            RaceActivity raceActivity2 = this.activity;
            ArrayList<AppConfig.ChallengeRoundParams> challengeRounds = RaceActivity.getChallengeRounds(raceActivity2);
            // The round is looked up again here, giving the same element as targetRound.
            AppConfig.ChallengeRoundParams challengeRoundParams = challengeRounds != null ? challengeRounds.get(2) : null;
            RaceActivity.setCurrentStep(raceActivity2, challengeRoundParams != null ? challengeRoundParams.stepNumber : 8000);
            // Only tv8000 is left selected, matching the 8000 step used when no round list exists.
            RaceActivity.getTv1000(this.activity).setSelected(false);
            RaceActivity.getTv3000(this.activity).setSelected(false);
            RaceActivity.getTv8000(this.activity).setSelected(true);
            ImageView ivTriangle1 = RaceActivity.getIvTriangle1(this.activity);
            if (ivTriangle1 != null) {
                // Only the third triangle marker is shown.
                ivTriangle1.setVisibility(View.GONE);
            }
            ImageView ivTriangle2 = RaceActivity.getIvTriangle2(this.activity);
            if (ivTriangle2 != null) {
                ivTriangle2.setVisibility(View.GONE);
            }
            ImageView ivTriangle3 = RaceActivity.getIvTriangle3(this.activity);
            if (ivTriangle3 != null) {
                ivTriangle3.setVisibility(View.VISIBLE);
            }
            // The refresh runs only when the step changed, so clicking the already selected round
            // changes nothing on screen.
            RaceActivity.refreshRaceViews(this.activity);
        }
    }
}
