/*
 * Handles a DoublePointDetail result for a PhoneLoginClickListener: it sets the bind state's
 * isComplete flag to -1 before touching views, hides the task view, and adds one to the shared
 * one-element counter.
 */
package app.dialog.listeners;

import android.view.View;

import app.sign.model.DoublePointDetail;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GoldBeanCallback implements ObveVioFragment.ResultCallback {
  public final PhoneLoginClickListener holder;

  @Override
  public void onResult(@NotNull DoublePointDetail getGoldBean) {
    Intrinsics.checkNotNullParameter(getGoldBean, "getGoldBean");
    holder.bindState.isComplete = -1;
    View view = (View) holder.viewRef.element;
    Intrinsics.checkNotNullExpressionValue(view, "view");
    view.setVisibility(View.GONE);
    Integer[] counter = (Integer[]) holder.dialogRef.element;
    counter[0] = counter[0] + 1;
    // Equality is required, so the frame is hidden only by the result that brings the counter
    // exactly to the pending count; e.g. pending 2, the second result hides it.
    if (holder.requester.getPendingCount() == counter[0]) {
      holder.requester.getNewTaskFrame().setVisibility(View.GONE);
    }
  }

  public GoldBeanCallback(PhoneLoginClickListener holder) {
    this.holder = holder;
  }
}
