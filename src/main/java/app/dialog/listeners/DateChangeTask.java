/*
 * Timer task that formats the current date and, when it differs from the fragment's last start
 * date, stores it and requests luck info again.
 */
package app.dialog.listeners;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

public final class DateChangeTask extends TimerTask {
  public final LuckyWheelFragment fragment;

  public final SimpleDateFormat dateFormat;

  @Override
  public void run() {
    String currentDate = dateFormat.format(new Date());
    // Reload when the day has changed since the last start
    if (!Intrinsics.areEqual(currentDate, fragment.getLastStartDate())) {
      // The new date is stored before the request, so later runs with the same formatted date do
      // nothing.
      fragment.setLastStartDate(currentDate);
      fragment.requestLuckInfo();
    }
  }

  public DateChangeTask(LuckyWheelFragment fragment, SimpleDateFormat format) {
    this.fragment = fragment;
    this.dateFormat = format;
  }
}
