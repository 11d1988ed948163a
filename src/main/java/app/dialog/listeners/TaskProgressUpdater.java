/*
 * Result callback that counts one more completed run of a daily task and redraws its title,
 * button, progress bar and progress text. The task and all views come from the RewardClickListener
 * reached through owner.host.host. Its firstRef to fourthRef hold the title, button, bar and
 * progress text views. A task still below its total takes the new timeSlot from the result and has
 * its button redrawn by the fragment, while a finished task gets a grey button with a completed
 * label.
 */
package app.dialog.listeners;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.csxx.walker.R;

import org.jetbrains.annotations.NotNull;

import app.sign.model.DoublePointDetail;
import app.sign.model.SignInInfo;
import kotlin.jvm.internal.Intrinsics;

public final class TaskProgressUpdater implements ObveVioFragment.ResultCallback {

    public final StarTaskRunnable owner;

    public TaskProgressUpdater(StarTaskRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onResult(@NotNull DoublePointDetail getGoldBean) {
        Intrinsics.checkParameterIsNotNull(getGoldBean, "getGoldBean");
        RewardClickListener holder = this.owner.host.host;
        SignInInfo.DailyTask taskInfo = holder.dailyTask;
        // The count goes up before any view is updated, so each display below shows the new value.
        taskInfo.completeNumber++;
        TextView textView = (TextView) holder.firstRef.element;
        String tv_task_title = "tv_task_title";
        Intrinsics.checkExpressionValueIsNotNull(textView, tv_task_title);
        StringBuilder builder = new StringBuilder();
        builder = builder.append("试玩赚金币"
        );
        SignInInfo.DailyTask progressTask = this.owner.host.host.dailyTask;
        // The title caps the count at the total: total 5 with completeNumber 6 shows 5/5, and
        // completeNumber 3 shows 3/5.
        String progressStr = builder.append(progressTask.completeNumber
                > progressTask.total ? progressTask.total : progressTask.completeNumber).append('/').append(this.owner.host.host.dailyTask.total
        ).toString();
        textView.setText(progressStr);
        RewardClickListener holder2 = this.owner.host.host;
        SignInInfo.DailyTask holder2Task = holder2.dailyTask;
        String tv_task_button = "tv_task_button";
        // Example: after the increment, 4 of 5 takes this branch, and 5 of 5 goes to the finished
        // branch.
        if (holder2Task.completeNumber < holder2Task.total) {
            SignInInfo.DailyTask buttonTask = holder2Task;
            // The result's time slot is stored before updateTaskButton reads the task.
            buttonTask.timeSlot = getGoldBean.timeSlot;
            ((TextView) holder2.secondRef.element).setBackgroundResource(R.drawable.bg_earn_gold_gray);
            RewardClickListener param = this.owner.host.host;
            ObveVioFragment fragment = param.fragment;
            SignInInfo.DailyTask rewardTask = param.dailyTask;
            TextView taskButton = (TextView) param.secondRef.element;
            Intrinsics.checkExpressionValueIsNotNull(taskButton, tv_task_button);
            fragment.updateTaskButton(rewardTask, taskButton);
        } else {
            TextView buttonView = (TextView) holder2.secondRef.element;
            Context context = buttonView.getContext();
            // The button's own context is used, so the views still update after the fragment
            // has detached.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            int textColor = context.getResources().getColor(R.color.c999999);
            buttonView.setTextColor(textColor);
            TextView finalView = (TextView) this.owner.host.host.secondRef.element;
            Intrinsics.checkExpressionValueIsNotNull(finalView, tv_task_button);
            finalView.setText("已完成");
            ((TextView) this.owner.host.host.secondRef.element).setBackgroundResource(R.drawable.bg_earn_gold_gray);
        }
        ProgressBar progressBar = (ProgressBar) this.owner.host.host.thirdRef.element;
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb_motion_process");
        ProgressBar pb_motion_process = progressBar;
        // Unlike the title, the bar and the text below use the uncapped count. With 6 of 5 the
        // text shows 6/5, while ProgressBar itself holds the bar at its max.
        pb_motion_process.setProgress(this.owner.host.host.dailyTask.completeNumber);
        TextView tv_motion_process = (TextView) this.owner.host.host.fourthRef.element;
        Intrinsics.checkExpressionValueIsNotNull(tv_motion_process, "tv_motion_process");
        String progressText = "" + this.owner.host.host.dailyTask.completeNumber + '/' + this.owner.host.host.dailyTask.total;
        tv_motion_process.setText(progressText);
    }
}
