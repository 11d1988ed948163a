/*
 * Runs after a sport point has been received, and advances that sport task's completed count and
 * redraws its card. The button, progress bar and progress text are held in firstRef, secondRef and
 * thirdRef. These belong to the SportPointClickListener reached through the
 * ReceiveSportPointListener. When the count reaches the total, the button turns into a grey
 * finished label with its animation stopped. Otherwise it goes back to the green do-sport state
 * and the task status is reset to 0.
 */
package app.dialog.listeners;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.csxx.walker.R;

import org.jetbrains.annotations.NotNull;

import app.sign.model.DoublePointDetail;
import app.sign.model.SignInInfo;
import ads.mediation.TextViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MotionProgressCallback implements ObveVioFragment.ResultCallback {

	public final ReceiveSportPointListener holder;

	public MotionProgressCallback(ReceiveSportPointListener holder) {
		this.holder = holder;
	}

	@Override
	public void onResult(@NotNull DoublePointDetail getGoldBean) {
		Intrinsics.checkParameterIsNotNull(getGoldBean, "getGoldBean");
		SportPointClickListener cardHolder = this.holder.holder;
		SignInInfo.SportsClockIn sportsClockIn = cardHolder.pointInfo;
		// The count is raised on the pointInfo object the card holder references, so later clicks
		// read the new value.
		sportsClockIn.completeNumber = sportsClockIn.completeNumber + 1;
		// The test is exact equality: with a total of 5, the claim that moves the count from 4 to
		// 5 finishes the task, and a count already past the total takes the else branch.
		if (this.holder.holder.pointInfo.completeNumber == this.holder.holder.pointInfo.total) {
			TextView motionButton = (TextView) this.holder.holder.firstRef.element;
			Intrinsics.checkExpressionValueIsNotNull(motionButton, "tv_motion_button");
			motionButton.setText("已完成");
			SportPointClickListener currentHolder = this.holder.holder;
			TextView buttonView = (TextView) currentHolder.firstRef.element;
			// The button's own context is used, so the views still update after the fragment has
			// detached.
			Context context = buttonView.getContext();
			if (context == null) {
				Intrinsics.throwNpe();
				throw null;
			}

			Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
			buttonView.setTextColor(context.getResources().getColor(R.color.c999999));
			TextViewUtils.stopAnimation((TextView) this.holder.holder.firstRef.element);
			((TextView) this.holder.holder.firstRef.element).setBackgroundResource(R.drawable.bg_earn_gold_gray);
		} else {
			TextViewUtils.stopAnimation((TextView) cardHolder.firstRef.element);
			TextView motionButton = (TextView) this.holder.holder.firstRef.element;
			Intrinsics.checkExpressionValueIsNotNull(motionButton, "tv_motion_button");
			motionButton.setText("做运动");
			((TextView) this.holder.holder.firstRef.element).setBackgroundResource(R.drawable.bg_earn_gold_green_button);
			cardHolder.pointInfo.status = 0;
		}

		ProgressBar progressBar = (ProgressBar) this.holder.holder.secondRef.element;
		Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb_motion_process");
		// The bar's value is the raw count; its maximum is not set here.
		progressBar.setProgress(this.holder.holder.pointInfo.completeNumber);
		TextView progressText = (TextView) this.holder.holder.thirdRef.element;
		Intrinsics.checkExpressionValueIsNotNull(progressText, "tv_motion_process");

		// With 3 of 5 done, this shows "3/5".
		progressText.setText(
				String.valueOf(this.holder.holder.pointInfo.completeNumber) + "/" + holder.holder.pointInfo.total);
	}
}
