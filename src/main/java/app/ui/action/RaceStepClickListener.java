/*
 * Switches the race screen to the second round's step target when its view is clicked. A click is
 * accepted only if at least 500 ms have passed since the last one recorded in the activity's
 * shared base time. The target is then looked up. If it differs from the current step, the step,
 * label selection and triangle markers move to it, and the views are refreshed.
 */
package app.ui.action;

import android.view.View;
import android.widget.ImageView;

import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.view.activity.RaceActivity;

import java.util.ArrayList;

public final class RaceStepClickListener implements View.OnClickListener {
    public final RaceActivity raceActivity;

    public RaceStepClickListener(RaceActivity activity) {
        this.raceActivity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - RaceActivity.getBaseTime(this.raceActivity) < 500) {
            RaceActivity.setBaseTime(this.raceActivity, now);
            return;
        }
        RaceActivity.setBaseTime(this.raceActivity, now);
        int currentStep = RaceActivity.getCurrentStep(this.raceActivity);
        ArrayList racRounds = RaceActivity.getChallengeRounds(this.raceActivity);
        // The target is the stepNumber of the round at index 1, or 3000 when the round list or
        // that entry is null; a non-null list needs at least two entries, since get(1) is read.
        int secondStepNum = 3000;
        if (racRounds != null) {
            secondStepNum = 3000;
            AppConfig.ChallengeRoundParams obj = (AppConfig.ChallengeRoundParams) racRounds.get(1);
            if (obj != null) {
                secondStepNum = obj.stepNumber;
            }
        }
        // When the current step already equals the target (e.g. 3000 with no round list), nothing
        // changes and no refresh happens.
        if (currentStep != secondStepNum) {
            int selSecondStepNum = 3000;
            // The same lookup is repeated, so the stored step equals the value just compared.
            ArrayList selRacRounds = RaceActivity.getChallengeRounds(this.raceActivity);
            if (selRacRounds != null) {
                selSecondStepNum = 3000;
                AppConfig.ChallengeRoundParams selObj = (AppConfig.ChallengeRoundParams) selRacRounds.get(1);
                if (selObj != null) {
                    selSecondStepNum = selObj.stepNumber;
                }
            }
            RaceActivity.setCurrentStep(this.raceActivity, selSecondStepNum);
            // Exactly one of the three labels ends up selected, the middle one, which belongs to
            // the second round.
            RaceActivity.getTv1000(this.raceActivity).setSelected(false);
            RaceActivity.getTv3000(this.raceActivity).setSelected(true);
            RaceActivity.getTv8000(this.raceActivity).setSelected(false);
            ImageView ivTriagle1 = RaceActivity.getIvTriangle1(this.raceActivity);
            if (ivTriagle1 != null) {
                // Only the second triangle shows.
                ivTriagle1.setVisibility(View.GONE);
            }
            ImageView ivTriagle2 = RaceActivity.getIvTriangle2(this.raceActivity);
            if (ivTriagle2 != null) {
                ivTriagle2.setVisibility(View.VISIBLE);
            }
            ImageView ivTriagle3 = RaceActivity.getIvTriangle3(this.raceActivity);
            if (ivTriagle3 != null) {
                ivTriagle3.setVisibility(View.GONE);
            }
            RaceActivity.refreshRaceViews(this.raceActivity);
        }
    }
}
