/*
 * Main-thread task that clears the reward-ad loading flag, letting new reward requests through.
 */
package app.ads;

public final class ResetLoadingTask implements Runnable {
   public static final ResetLoadingTask instance = new ResetLoadingTask();

   @Override
   public final void run() {
      RewardAdManager.INSTANCE.setLoading(false);
   }
}
