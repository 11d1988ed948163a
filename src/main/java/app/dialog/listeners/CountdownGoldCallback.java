/*
 * Reacts to a DoublePointDetail result for a task bound through a BindWechatClickListener: it
 * hides the task's view, adds one to a counter held in a one-element array, and hides the new-task
 * frame once that counter equals the requester's pending count.
 */
package app.dialog.listeners;

import android.view.View;

import app.sign.model.DoublePointDetail;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CountdownGoldCallback implements ObveVioFragment.ResultCallback {
  public final BindWechatClickListener holder;

  @Override
  public void onResult(@NotNull DoublePointDetail getGoldBean) {
    Intrinsics.checkNotNullParameter(getGoldBean, "getGoldBean");
    View view = (View) this.holder.viewRef.element;
    Intrinsics.checkNotNullExpressionValue(view, "view");
    view.setVisibility(View.GONE);
    Integer[] counter = (Integer[]) this.holder.dialogRef.element;
    // The array is reached through the holder's reference, so callbacks sharing it add to one
    // counter; e.g. with a pending count of 3, the third result makes it 3 and hides the frame.
    counter[0] = counter[0] + 1;
    if (this.holder.requester.getPendingCount() == counter[0]) {
      this.holder.requester.getNewTaskFrame().setVisibility(View.GONE);
    }
    // Unlike GoldBeanCallback, isComplete becomes -1 only after the view and counter updates.
    this.holder.bindState.isComplete = -1;
  }

  public CountdownGoldCallback(BindWechatClickListener holder) {
    this.holder = holder;
  }
}
