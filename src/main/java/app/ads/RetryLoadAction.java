/*
 * Rx error handler for the express-ad report call. After any failure it waits one second on the
 * main thread, then passes itself, with the same activity, ids, container and tracking category,
 * to a LoadAdRunnable.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import rx.functions.Action1;

public final class RetryLoadAction<T> implements Action1<Throwable> {
   public final Activity activity;
   public final String adId;
   public final String requestId;
   public final ViewGroup container;
   public final String trackingCategory;

   @Override
   public final void call(Throwable e) {
      // The Throwable is not inspected, so every error leads to the same delayed step.
      new Handler(Looper.getMainLooper()).postDelayed(new LoadAdRunnable(this), 1000L);
   }

   public RetryLoadAction(Activity activity, String adId, String requestId, ViewGroup container, String trackingCategory) {
      this.activity = activity;
      this.adId = adId;
      this.requestId = requestId;
      this.container = container;
      this.trackingCategory = trackingCategory;
   }
}
