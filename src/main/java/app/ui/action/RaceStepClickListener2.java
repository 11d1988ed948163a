/*
 * Click handler that switches the race screen to round one: after a 500 ms debounce, it sets the
 * current step to round one's step count, updates the tab and triangle views, and refreshes.
 */
package app.ui.action;

import android.view.View;
import android.widget.ImageView;

import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.view.activity.RaceActivity;

import java.util.ArrayList;

public final class RaceStepClickListener2 implements View.OnClickListener {

    public final RaceActivity activity;

    public RaceStepClickListener2(RaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long time = System.currentTimeMillis();
        // Every click restarts the 500 ms window, so clicks arriving less than 500 ms apart keep
        // being ignored.
        if (time - RaceActivity.getBaseTime(activity) < 500L) {
            RaceActivity.setBaseTime(activity, time);
        } else {
            RaceActivity.setBaseTime(activity, time);

            int prevSelectorStep = RaceActivity.getCurrentStep(activity);

            ArrayList<AppConfig.ChallengeRoundParams> round1Steps = RaceActivity.getChallengeRounds(activity);
            // Round one's step count is 1000 unless the rounds list and its first entry exist, in
            // which case entry 0's stepNumber is used.
            int targetStep = 1000;
            if(round1Steps != null){
                AppConfig.ChallengeRoundParams round1Step = round1Steps.get(0);
                if(round1Step != null){
                    targetStep = round1Step.stepNumber;
                }
            }
            // Clicking an already selected round one changes nothing; for example, with a current
            // step of 3000 and a target of 1000, the selection switches and the views refresh.
            if (prevSelectorStep != targetStep) {
                RaceActivity.setCurrentStep(activity, targetStep);
                // Only the first of the three tabs is marked selected and only its triangle is
                // shown; a missing triangle view is skipped.
                RaceActivity.getTv1000(activity).setSelected(true);
                RaceActivity.getTv3000(activity).setSelected(false);
                RaceActivity.getTv8000(activity).setSelected(false);
                ImageView imageTv1000 = RaceActivity.getIvTriangle1(activity);
                if(imageTv1000 != null){
                    imageTv1000.setVisibility(View.VISIBLE);
                }
                ImageView imageTv3000 = RaceActivity.getIvTriangle2(activity);
                if(imageTv3000 != null){
                    imageTv3000.setVisibility(View.GONE);
                }
                ImageView imageTv8000 = RaceActivity.getIvTriangle3(activity);
                if(imageTv8000 != null){
                    imageTv8000.setVisibility(View.GONE);
                }

                // Runs after the current step is updated, so the refresh sees round one as
                // selected.
                RaceActivity.refreshRaceViews(activity);
            }
        }
    }
}
