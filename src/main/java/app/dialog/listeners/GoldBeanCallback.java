package app.dialog.listeners;

import android.view.View;

import app.sign.model.DoublePointDetail;

import KotlinChecks.jvm.internal.NullChecks;

import org.jetbrains.annotations.NotNull;

public final class GoldBeanCallback implements ObveVioFragment.ResultCallback {
  public final PhoneLoginClickListener holder;

  @Override
  public void onGoldBeanGranted(@NotNull DoublePointDetail getGoldBean) {
    NullChecks.checkNotNullParameter(getGoldBean, "getGoldBean");
    holder.bindState.index = -1;
    View view = (View) holder.viewRef.element;
    NullChecks.checkNotNullExpressionValue(view, "view");
    view.setVisibility(View.GONE);
    // One-element array kept in the holder so each grant can add to it; e.g. with 3 pending, the
    // third grant hides the new-task frame.
    Integer[] counter = (Integer[]) holder.dialogRef.element;
    counter[0] = counter[0] + 1;
    if (ObveVioFragment.getPendingCount(holder.requester) == counter[0]) {
      ObveVioFragment.getNewTaskFrame(holder.requester).setVisibility(View.GONE);
    }
  }

  public GoldBeanCallback(PhoneLoginClickListener holder) {
    this.holder = holder;
  }
}
