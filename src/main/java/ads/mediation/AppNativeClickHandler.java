/*
 * Native ad listener whose click and activity-close handlers both do nothing, so these events are
 * accepted and dropped.
 */
package ads.mediation;

import com.dorvanor.sdk.BDAppNativeOnClickListener;

import org.jetbrains.annotations.NotNull;

public final class AppNativeClickHandler implements BDAppNativeOnClickListener {

  @Override
  public void onActivityClosed() {

  }

  @Override
  public void onClick(int i, @NotNull String s) {

  }

}
