/*
 * Hides the given container with GONE when the floating icon ad fails, so it takes no layout
 * space; show, click and close events do nothing.
 */
package ads.mediation;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanor.sdk.BDAdvanceFloatIconListener;

public final class FloatIconHideListener implements BDAdvanceFloatIconListener {

  @Override
  public void onActivityClosed() {

  }

  @Override
  public void onAdShow() {

  }

  @Override
  public void onAdFailed() {
    container.setVisibility(View.GONE);
  }

  @Override
  public void onAdClicked() {

  }

  public final ViewGroup container;

  public FloatIconHideListener(ViewGroup viewGroup) {
    container = viewGroup;
  }

}
