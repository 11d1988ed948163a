/*
 * Result callback for a sports clock-in reward, reached through SportVideoCallback's owner. It
 * counts one more completed round on the shared SportsClockIn model, restyles the motion button,
 * and refreshes the progress bar and the "done/total" label. Every view comes from a reference
 * holder on the owner, and each null check throws if a holder is empty when a result arrives.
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

public final class MotionProgressRefresher implements ObveVioFragment.ResultCallback {
    public final SportVideoCallback videoCallback;

    public MotionProgressRefresher(SportVideoCallback sportVideoCallback) {
        this.videoCallback = sportVideoCallback;
    }

    @Override
    public void onResult(@NotNull DoublePointDetail doublePointDetail) {
        Intrinsics.checkParameterIsNotNull(doublePointDetail, "getGoldBean");
        SignInInfo.SportsClockIn clockIn = this.videoCallback.owner.clockIn;
        // The counter is incremented before the comparison: with total 3, the third result moves
        // completeNumber from 2 to 3 and takes the completed branch.
        clockIn.completeNumber++;
        // Only exact equality counts as finished; a count already past total falls to the else
        // branch.
        if (clockIn.completeNumber == clockIn.total) {
            TextView textView = (TextView) this.videoCallback.owner.motionButtonRef.element;
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_motion_button");
            // Completed state: the label reads "Completed" and gets grey text and a grey
            // background.
            textView.setText("已完成");
            ((TextView) this.videoCallback.owner.motionButtonRef.element).setTextColor(this.videoCallback.owner.activity.getResources().getColor(R.color.c999999));
            TextViewUtils.updateStyle((TextView) this.videoCallback.owner.motionButtonRef.element);
            ((TextView) this.videoCallback.owner.motionButtonRef.element).setBackgroundResource(R.drawable.bg_earn_gold_gray);
        } else {
            TextViewUtils.updateStyle((TextView) this.videoCallback.owner.motionButtonRef.element);
            TextView textView = (TextView) this.videoCallback.owner.motionButtonRef.element;
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_motion_button");
            textView.setText("做运动");
            ((TextView) this.videoCallback.owner.motionButtonRef.element).setBackgroundResource(R.drawable.bg_earn_gold_green_button);
            // Status is reset to 0 only while rounds remain; the completed branch leaves it
            // unchanged.
            this.videoCallback.owner.clockIn.status = 0;
        }
        ProgressBar progressBar = (ProgressBar) this.videoCallback.owner.progressBarRef.element;
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb_motion_process");
        // The bar and the label both show the new count; count 2 with total 5 gives progress 2 and
        // the text "2/5".
        progressBar.setProgress(this.videoCallback.owner.clockIn.completeNumber);
        TextView textView2 = (TextView) this.videoCallback.owner.progressTextRef.element;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_motion_process");
        textView2.setText(this.videoCallback.owner.clockIn.completeNumber + "/" + this.videoCallback.owner.clockIn.total);
    }
}
