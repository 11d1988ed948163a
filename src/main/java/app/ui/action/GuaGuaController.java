/*
 * Scratch-card listener for the scratch activity. onStart clears the scratched flag and prize,
 * then, if today's task state exists, either toasts that today is done or, when scratches remain,
 * marks the activity as scratching and requests data whose callbacks receive this controller.
 * onScratchEnd sets the flag and calls onScratchComplete, which acts only when the flag and a
 * prize are both set: it hides the card, schedules the reward dialog after 600 ms and two more
 * runnables after 1000 ms, and refreshes the reward texts.
 */
package app.ui.action;

import android.view.View;

import ads.mediation.ToastUtil;
import app.data.repository.GroupRepository;
import app.sign.model.DailyDoublePoint;
import app.sign.model.TodayTaskState;

import com.jalrarix.walke.view.activity.GuaGuaActivity;
import com.jalrarix.walke.view.weight.GuaView;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

/** Handles scratch events and reward updates. */
public final class GuaGuaController implements GuaView.ScratchListener {

    /** Scratch prize. */
    @Nullable
    public DailyDoublePoint prize;

    /** Flag for end callback. */
    public boolean scratched;

    /** Holder activity. */
    public final GuaGuaActivity activity;

    public GuaGuaController(GuaGuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.scratched = false;
        this.prize = null;
        // A null task state means no toast and no request.
        if (this.activity.getTodayTaskState() != null) {
            TodayTaskState state = this.activity.getTodayTaskState();
            if (state.todayComplete) {
                ToastUtil.show("明天再来刮卡吧！");
            } else {
                state = this.activity.getTodayTaskState();
                // If today is not complete but the remaining count is 0 or less, the start is
                // silently ignored.
                if (state.remainNumber > 0) {
                    this.activity.setScratching(true);
                    GroupRepository.INSTANCE.getGroupNames(new HashMap<>())
                            .subscribe(new GuaCardLoadCallback(this), new NetworkErrorConsumer(this));
                }
            }
        }

    }

    public final void setPrize(@Nullable DailyDoublePoint prize) {
        this.prize = prize;
    }

    @Nullable
    public final DailyDoublePoint getPrize() {
        return this.prize;
    }

    @Override
    public void onScratchEnd() {
        this.scratched = true;
        this.onScratchComplete();
    }

    public final void onScratchComplete() {
        // If the prize is still null when scratching ends, nothing is scheduled; onScratchComplete
        // must be called again after setPrize.
        if (this.scratched && this.prize != null) {
            View focusTarget = this.activity.getGuaView();
            if (focusTarget != null) {
                // INVISIBLE: hidden but still taking layout space.
                focusTarget.setVisibility(View.INVISIBLE);
            }

            this.activity.getHandler().postDelayed(new GuaGuaLoadRunnable(this), 600L);
            this.activity.getHandler().postDelayed(new GuaViewUpdateRunnable(this), 1000L);
            this.activity.getHandler().postDelayed(new GuaStartRunnable(this), 1000L);
            this.activity.updateRewardTexts();
        }

    }
}
