/*
 * Handles a reward-claim response from the race page. When data is present, it hides the claim
 * button and sets result status 2 on whichever of the three challenge rounds matches the current
 * target step. It then shows the double-points dialog with the returned detail. Each round's step
 * number comes from the activity's configured rounds, with 1000, 3000 and 8000 used when the list
 * is null.
 */
package app.ui.action;

import android.view.View;

import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.RaceActivity;
import app.sign.model.DoublePointDetail;
import app.sign.model.SignStatus;
import rx.functions.Action1;

import java.util.ArrayList;

/**
 * 领取积分回调处理器类
 * 处理领取积分操作成功后的数据更新和界面刷新
 */
public final class ReceivePointCallback<T> implements Action1<BaseDataBean<DoublePointDetail>> {
    public final ReceivePointClickListener parent;

    /**
     * 构造函数，初始化回调监听器
     *
     * @param clickListener 领取积分点击监听器实例
     */
    public ReceivePointCallback(ReceivePointClickListener clickListener) {
        this.parent = clickListener;
    }

    /**
     * 回调方法，处理领取积分操作的结果
     *
     * @param bean 返回的领取积分结果数据
     */
    @Override
    public final void call(BaseDataBean<DoublePointDetail> bean) {
        // A null bean or null data leaves the page untouched.
        if ((bean != null ? bean.data : null) != null) {
            RaceActivity.getTvGetReward(this.parent.activity).setVisibility(View.GONE);
            // 未配置挑战轮次时使用默认目标步数
            int currentStep = RaceActivity.getCurrentStep(this.parent.activity);
            ArrayList rounds = RaceActivity.getChallengeRounds(this.parent.activity);
            AppConfig.ChallengeRoundParams round;
            // Example: with no configured rounds and a current step of 3000, only round 2 matches,
            // since steps are compared by exact equality.
            if (currentStep == (rounds != null && (round = (AppConfig.ChallengeRoundParams) rounds.get(0)) != null ? round.stepNumber : 1000)) {
                SignStatus signStatus = RaceActivity.getRound1Result(this.parent.activity);
                signStatus.yesterdayStatus = 2;
            }
            currentStep = RaceActivity.getCurrentStep(this.parent.activity);
            rounds = RaceActivity.getChallengeRounds(this.parent.activity);
            if (currentStep == (rounds != null && (round = (AppConfig.ChallengeRoundParams) rounds.get(1)) != null ? round.stepNumber : 3000)) {
                SignStatus signStatus = RaceActivity.getRound2Result(this.parent.activity);
                signStatus.yesterdayStatus = 2;
            }
            currentStep = RaceActivity.getCurrentStep(this.parent.activity);
            rounds = RaceActivity.getChallengeRounds(this.parent.activity);
            if (currentStep == (rounds != null && (round = (AppConfig.ChallengeRoundParams) rounds.get(2)) != null ? round.stepNumber : 8000)) {
                SignStatus signStatus = RaceActivity.getRound3Result(this.parent.activity);
                signStatus.yesterdayStatus = 2;
            }
            // Any exception while building or showing the dialog is swallowed, so the round
            // updates above still stand.
            try {
                RaceActivity activity = this.parent.activity;
                Object data = bean.data;
                RaceActivity.showDoublePointDialog(activity, (DoublePointDetail) data, new RaceEndListener());
            } catch (Exception e) {
            }
        }
    }
}
