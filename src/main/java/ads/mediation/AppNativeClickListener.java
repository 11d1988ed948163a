/*
 * Native ad listener that receives click and activity-close events and ignores both.
 */
package ads.mediation;

import com.dorvanor.sdk.BDAppNativeOnClickListener;

import org.jetbrains.annotations.NotNull;

public final class AppNativeClickListener implements BDAppNativeOnClickListener {

  @Override
  public void onClick(int i, @NotNull String s) {

  }

  @Override
  public void onActivityClosed() {

  }

}
