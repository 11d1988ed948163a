package app.ui.action;

import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.RaceActivity;

import java.util.ArrayList;

import app.sign.model.SignStatus;
import ads.mediation.ToastUtil;
import rx.functions.Action1;

/**
 * Passes a sign status result to the round whose step target equals the requested step, then
 * applies the general binding if that step is still selected.
 */
public final class RaceDataCallback<T> implements Action1<BaseDataBean<SignStatus>> {
    public RaceDataCallback(RaceActivity activity, int requestedStep) {
        raceActivity = activity;
        this.requestedStep = requestedStep;
    }

    public final RaceActivity raceActivity;
    /** The target the request was sent for; the result is cached under it, not the current one. */
    public final int requestedStep;

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<SignStatus> it) {
        if ((it == null ? null : it.data) != null) {
            int step = requestedStep;
            ArrayList racRounds = RaceActivity.getChallengeRounds(raceActivity);
            // The defaults 1000, 3000 and 8000 apply only when the round list is null. A list with
            // fewer than three entries throws on get().
            int firstStepNum = 1000;
            if (racRounds != null) {
                firstStepNum = 1000;
                AppConfig.ChallengeRoundParams obj = (AppConfig.ChallengeRoundParams) racRounds.get(0);
                // A null entry keeps the default target.
                if (obj != null) {
                   firstStepNum = obj.stepNumber;
                }
            }
            if(step == firstStepNum){
                RaceActivity.setRound1Result(this.raceActivity, it.data);
            }
            // Rounds are read again before each check, so the next check sees any change the
            // previous binding made.
            racRounds = RaceActivity.getChallengeRounds(raceActivity);
            int secondStepNum = 3000;
            if (racRounds != null) {
                secondStepNum = 3000;
                AppConfig.ChallengeRoundParams obj = (AppConfig.ChallengeRoundParams) racRounds.get(1);
                if (obj != null) {
                    secondStepNum = obj.stepNumber;
                }
            }
            if(step == secondStepNum){
                RaceActivity.setRound2Result(this.raceActivity, it.data);
            }
            racRounds = RaceActivity.getChallengeRounds(raceActivity);
            int thirdStepNum = 8000;
            if (racRounds != null) {
                thirdStepNum = 8000;
                AppConfig.ChallengeRoundParams obj = (AppConfig.ChallengeRoundParams) racRounds.get(2);
                if (obj != null) {
                    thirdStepNum = obj.stepNumber;
                }
            }
            if(step == thirdStepNum){
                RaceActivity.setRound3Result(this.raceActivity, it.data);
            }
            // Runs even when no round target matched, but only while the requested target is still
            // selected.
            if (step == RaceActivity.getCurrentStep(raceActivity)) {
                RaceActivity.bindRoundResultFor(this.raceActivity, it.data);
            }
        } else {
            // A null response toasts null.
            ToastUtil.showToast(it == null ? null : it.msg);
        }
    }
}
