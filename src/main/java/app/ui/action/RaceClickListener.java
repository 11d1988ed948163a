/*
 * Turns a click on the race screen into a redeem request for the current step target, with a 500
 * ms debounce kept in the activity's base time, which RaceStepClickListener shares.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.RaceActivity;

import java.util.HashMap;

import app.data.repository.ExchangeRepository;

public final class RaceClickListener implements View.OnClickListener {
    public final RaceActivity raceActivity;

    public RaceClickListener(RaceActivity activity) {
        raceActivity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // Rejected clicks still reset the base time, so taps 400 ms apart keep being dropped until
        // there is a pause of at least 500 ms.
        if (now - RaceActivity.getBaseTime(this.raceActivity) < 500) {
            RaceActivity.setBaseTime(this.raceActivity, now);
            return;
        }
        RaceActivity.setBaseTime(this.raceActivity, now);
        HashMap params = new HashMap();
        params.put("stepNumber", Integer.valueOf(RaceActivity.getCurrentStep(this.raceActivity)));
        ExchangeRepository.INSTANCE.requestRedeem(params).subscribe(new RaceAdCallback(this), RaceErrorConsumer.INSTANCE);
    }
}
