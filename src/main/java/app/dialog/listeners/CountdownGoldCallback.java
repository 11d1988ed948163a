package app.dialog.listeners;

import android.view.View;

import app.sign.model.DoublePointDetail;

import KotlinChecks.jvm.internal.NullChecks;

import org.jetbrains.annotations.NotNull;

public final class CountdownGoldCallback implements ObveVioFragment.ResultCallback {
  public final BindWechatClickListener holder;

  @Override
  public void onGoldBeanGranted(@NotNull DoublePointDetail getGoldBean) {
    NullChecks.checkNotNullParameter(getGoldBean, "getGoldBean");
    View view = (View) this.holder.viewRef.element;
    NullChecks.checkNotNullExpressionValue(view, "view");
    view.setVisibility(View.GONE);
    // Grant count in a one-element array; e.g. with 2 pending, the second grant hides the new-task
    // frame.
    Integer[] counter = (Integer[]) this.holder.dialogRef.element;
    counter[0] = counter[0] + 1;
    if (ObveVioFragment.getPendingCount(this.holder.requester) == counter[0]) {
      ObveVioFragment.getNewTaskFrame(this.holder.requester).setVisibility(View.GONE);
    }
    // Unlike GoldBeanCallback, index becomes -1 only after the view and counter updates.
    this.holder.bindState.index = -1;
  }

  public CountdownGoldCallback(BindWechatClickListener holder) {
    this.holder = holder;
  }
}
