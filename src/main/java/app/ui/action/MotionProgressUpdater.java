/*
 * Result callback for a sports clock-in reward that reads its model and views straight from
 * SportPointClickListener. Each result adds one completed round to the shared SportsClockIn. When
 * the count hits total, the motion button turns grey and reads "Completed". Otherwise it stays
 * green with "Do exercise" and status returns to 0. The progress bar and the "done/total" text are
 * refreshed in both cases.
 */
package app.ui.action;

import android.widget.ProgressBar;
import android.widget.TextView;

import ads.mediation.TextViewUtils;
import app.dialog.listeners.ObveVioFragment;
import app.sign.model.DoublePointDetail;
import app.sign.model.SignInInfo;

import com.csxx.walker.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class MotionProgressUpdater implements ObveVioFragment.ResultCallback {
    public final SportPointClickListener clickListener;

    public MotionProgressUpdater(SportPointClickListener sportPointClickListener) {
        this.clickListener = sportPointClickListener;
    }

    @Override
    public void onResult(@NotNull DoublePointDetail doublePointDetail) {
        Intrinsics.checkParameterIsNotNull(doublePointDetail, "getGoldBean");
        SignInInfo.SportsClockIn clockIn = this.clickListener.clockIn;
        // The increment happens before the check, so with total 4 the fourth result gives
        // completeNumber 4 and finishes.
        clockIn.completeNumber++;
        // Only exact equality finishes; a count already above total is treated as still in
        // progress.
        if (clockIn.completeNumber == clockIn.total) {
            TextView textView = (TextView) this.clickListener.motionButtonRef.element;
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_motion_button");
            textView.setText("已完成");
            ((TextView) this.clickListener.motionButtonRef.element).setTextColor(this.clickListener.activity.getResources().getColor(R.color.c999999));
            TextViewUtils.updateStyle((TextView) this.clickListener.motionButtonRef.element);
            ((TextView) this.clickListener.motionButtonRef.element).setBackgroundResource(R.drawable.bg_earn_gold_gray);
        } else {
            TextViewUtils.updateStyle((TextView) this.clickListener.motionButtonRef.element);
            TextView textView = (TextView) this.clickListener.motionButtonRef.element;
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_motion_button");
            textView.setText("做运动");
            ((TextView) this.clickListener.motionButtonRef.element).setBackgroundResource(R.drawable.bg_earn_gold_green_button);
            // Status is cleared only on this branch; a finished clock-in keeps whatever status it
            // had.
            this.clickListener.clockIn.status = 0;
        }
        ProgressBar progressBar = (ProgressBar) this.clickListener.progressBarRef.element;
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb_motion_process");
        // The raw count goes to the bar; with 1 of 3 done, progress is 1 and the label below reads
        // "1/3".
        progressBar.setProgress(this.clickListener.clockIn.completeNumber);
        TextView textView2 = (TextView) this.clickListener.progressTextRef.element;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_motion_process");
        textView2.setText(this.clickListener.clockIn.completeNumber + "/" + this.clickListener.clockIn.total);
    }
}
