/*
 * Click handler that asks the fragment to show its rule dialog; the clicked view is ignored.
 */
package app.dialog.listeners;

import android.view.View;

public final class ShowRuleClickListener implements View.OnClickListener {
  public final LuckyWheelFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.showRuleDialog();
  }

  public ShowRuleClickListener(LuckyWheelFragment fragment) {
    this.fragment = fragment;
  }
}
