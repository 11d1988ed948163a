/*
 * Result callback for one finished watch-video gold task. It increments the daily task's completed
 * count and resets the title. It then marks the action button done, or stores the new time slot
 * and updates the button, and finally updates the progress bar and its text. All views are read
 * from the holder's ref elements.
 */
package app.dialog.listeners;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.csxx.walker.R;

import org.jetbrains.annotations.NotNull;

import app.sign.model.DoublePointDetail;
import app.sign.model.SignInInfo;

/**
 * 金币任务回调——完成一次后更新 UI 状态：
 *   completeNumber++ → 更新标题文本 → 按进度更新按钮 → 更新进度条和进度文字。
 */
public final class GoldBeanTaskUpdater implements ObveVioFragment.ResultCallback {

    public final VideoPointRewardListener holder;

    public GoldBeanTaskUpdater(VideoPointRewardListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(@NotNull DoublePointDetail getGoldBean) {
        holder.fragment.dailyTask.completeNumber++;
        TextView tvTitle = (TextView) holder.fragment.firstRef.element;
        tvTitle.setText("看视频赚金币");
        // At the limit, for example 5 of 5, the button turns grey and reads 已完成. Below it, for
        // example 3 of 5, the result's timeSlot is stored first and the button goes to
        // updateTaskButton.
        if (holder.fragment.dailyTask.completeNumber >= holder.fragment.dailyTask.total) {
            TextView tvBtn = (TextView) holder.fragment.secondRef.element;
            // The button's own context is used, so the views still update after the fragment
            // has detached.
            Context ctx = tvBtn.getContext();
            // A null context throws here, before any styling is applied.
            if (ctx == null) {
                throw new NullPointerException();
            }
            tvBtn.setTextColor(ctx.getResources().getColor(R.color.c999999));
            TextView tvBtnDone = (TextView) holder.fragment.secondRef.element;
            tvBtnDone.setText("已完成");
            ((TextView) holder.fragment.secondRef.element).setBackgroundResource(R.drawable.bg_earn_gold_gray);
        } else {
            holder.fragment.dailyTask.timeSlot = getGoldBean.timeSlot;
            ((TextView) holder.fragment.secondRef.element).setBackgroundResource(R.drawable.bg_earn_gold_gray);
            ObveVioFragment fragment = holder.fragment.fragment;
            SignInInfo.DailyTask dailyTask = holder.fragment.dailyTask;
            TextView tvBtnUpdate = (TextView) holder.fragment.secondRef.element;
            fragment.updateTaskButton(dailyTask, tvBtnUpdate);
        }
        ProgressBar pb = (ProgressBar) holder.fragment.thirdRef.element;
        pb.setProgress(holder.fragment.dailyTask.completeNumber);
        TextView tvProgress = (TextView) holder.fragment.fourthRef.element;
        // Shows completed over total, for example 3/5, matching the progress value set just above.
        tvProgress.setText(holder.fragment.dailyTask.completeNumber + "/" + holder.fragment.dailyTask.total);
    }
}
