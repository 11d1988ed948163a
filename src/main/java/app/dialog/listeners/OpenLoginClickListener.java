/*
 * Dialog action that opens ChooseLoginActicity, using the holder's fragment both for the intent's
 * context and to start the activity.
 */
package app.dialog.listeners;

import android.content.Intent;

import app.ui.dialog2.CommonDialog;

import com.jalrarix.walke.view.activity.ChooseLoginActicity;

public final class OpenLoginClickListener implements CommonDialog.ActionCallback {
  public final InviteCodeClickListener holder;

  @Override
  public final void onClick() {
    Intent intent = new Intent(this.holder.fragment.getContext(), ChooseLoginActicity.class);
    this.holder.fragment.startActivity(intent);
  }

  public OpenLoginClickListener(InviteCodeClickListener holder) {
    this.holder = holder;
  }
}
