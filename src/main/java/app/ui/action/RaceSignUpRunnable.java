/*
 * Runnable run after a race sign-up succeeds: it finds which of the three challenge rounds matches
 * the activity's current step, sets that round's tomorrowStatus to 1, then shows a toast and the
 * success dialog and hides the free-enroll view.
 */
package app.ui.action;

import android.view.View;

import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.RaceActivity;

import ads.mediation.ToastUtil;
import app.sign.model.DoublePointDetail;
import app.sign.model.SignStatus;

import java.util.ArrayList;

public final class RaceSignUpRunnable implements Runnable {

    public final RaceAdCallback outer;

    /**
     * The response whose data is cast to DoublePointDetail for the success dialog.
     */
    public final BaseDataBean bean;

    @Override
    public final void run() {
        int currentStep = RaceActivity.getCurrentStep(outer.clickListener.raceActivity);
        ArrayList<AppConfig.ChallengeRoundParams> round1Steps = RaceActivity.getChallengeRounds(outer.clickListener.raceActivity);
        // When the rounds list is null, the defaults 1000, 3000 and 8000 stand in for rounds one
        // to three; otherwise entries 0, 1 and 2 supply stepNumber.
        int step = 1000;
        if (round1Steps != null) {
            AppConfig.ChallengeRoundParams params = round1Steps.get(0);
            if (params != null) {
                step = params.stepNumber;
            }
        }

        // Rounds are checked in order and at most one is marked; for example, with steps
        // 1000/3000/8000 and a current step of 3000, only round two's result gets tomorrowStatus =
        // 1.
        if (currentStep == step) {
            SignStatus round1Result = RaceActivity.getRound1Result(outer.clickListener.raceActivity);
            if (round1Result != null) {
                round1Result.tomorrowStatus = 1;
            }
        } else {
            ArrayList<AppConfig.ChallengeRoundParams> round2Steps = RaceActivity.getChallengeRounds(outer.clickListener.raceActivity);
            int step2 = 3000;
            if (round2Steps != null) {
                AppConfig.ChallengeRoundParams params2 = round2Steps.get(1);
                if (params2 != null) {
                    step2 = params2.stepNumber;
                }
            }
            if (currentStep == step2) {
                SignStatus round2Result = RaceActivity.getRound2Result(outer.clickListener.raceActivity);
                if (round2Result != null) {
                    round2Result.tomorrowStatus = 1;
                }
            } else {
                ArrayList<AppConfig.ChallengeRoundParams> round3Steps = RaceActivity.getChallengeRounds(outer.clickListener.raceActivity);
                int step3 = 8000;
                if (round3Steps != null) {
                    AppConfig.ChallengeRoundParams params3 = round3Steps.get(2);
                    if(params3 != null){
                        step3 = params3.stepNumber;
                    }
                }
                if (currentStep == step3) {
                    SignStatus round3Result = RaceActivity.getRound3Result(outer.clickListener.raceActivity);
                    if (round3Result != null) {
                        round3Result.tomorrowStatus = 1;
                    }
                }
            }
        }

        // The toast, dialog and hiding of the enroll view happen even when no round matched the
        // current step.
        ToastUtil.show("报名成功");
        RaceActivity raceActivity = outer.clickListener.raceActivity;
        Object data = bean.data;
        raceActivity.showRaceSuccessDialog((DoublePointDetail) data);
        RaceActivity.getRlFreeEnroll(outer.clickListener.raceActivity).setVisibility(View.GONE);
    }

    public RaceSignUpRunnable(RaceAdCallback outer, BaseDataBean bean) {
        this.outer = outer;
        this.bean = bean;
    }
}
