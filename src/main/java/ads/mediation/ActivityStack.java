/*
 * Keeps one static list of activities, shared by every caller through INSTANCE; register and
 * unregister add and remove entries, and finishAll finishes each listed activity.
 */
package ads.mediation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Activity堆栈
 */
public final class ActivityStack {

  @NotNull
  public static ArrayList<Activity> activities = new ArrayList<>();
  public static final ActivityStack INSTANCE = new ActivityStack();

  public final void register(@NotNull Activity activity) {
    activities.add(activity);
  }

  public final void unregister(@NotNull Activity activity) {
    activities.remove(activity);
  }

  /**
   * 退出这个App所有的Activity
   */
  public final void finishAll() {
    Iterator<Activity> iterator = activities.iterator();
    while (iterator.hasNext()) {
      iterator.next().finish();
    }
    // Cleared after the loop rather than during it, so the iterator is never invalidated while it
    // walks the list.
    activities.clear();
  }

}
