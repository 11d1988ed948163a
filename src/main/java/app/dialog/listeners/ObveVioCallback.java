package app.dialog.listeners;

import android.widget.TextView;

import com.csxx.walker.R;

import org.jetbrains.annotations.NotNull;

import app.sign.model.DoublePointDetail;

/**
 * 抽奖任务完成回调，更新任务标题和按钮
 */
public final class ObveVioCallback implements ObveVioFragment.ResultCallback {
    public final RewardClickListener owner;

    public ObveVioCallback(RewardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(@NotNull DoublePointDetail getGoldBean) {
        // Marks the task as done (completeNumber, which the row and its button read), then shows
        // it as finished at 3/3 with a gray done button.
        owner.dailyTask.completeNumber = 1;
        ((TextView) owner.firstRef.element).setText("抽奖赚金币3/3");
        ((TextView) owner.secondRef.element).setTextColor(((TextView) owner.secondRef.element).getContext().getResources().getColor(R.color.c999999));
        ((TextView) owner.secondRef.element).setText("已完成");
        ((TextView) owner.secondRef.element).setBackgroundResource(R.drawable.bg_earn_gold_gray);
    }
}
