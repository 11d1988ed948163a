/*
 * Delayed retry step that requests luck info again on the fragment held by the error handler that
 * posted it.
 */
package app.dialog.listeners;

public final class RetryRunnable implements Runnable {
  public final RetryErrorConsumer errorHandler;

  @Override
  public final void run() {
    errorHandler.fragment.requestLuckInfo();
  }

  public RetryRunnable(RetryErrorConsumer errorHandler) {
    this.errorHandler = errorHandler;
  }
}
