/*
 * Runnable whose run calls DensityHelper.setSystemXdpi, so that call can be posted or deferred.
 */
package ads.tracking.util;

public final class DeferredInitRunnable implements Runnable {
	@Override
	public void run() {
		DensityHelper.setSystemXdpi();
	}
}
