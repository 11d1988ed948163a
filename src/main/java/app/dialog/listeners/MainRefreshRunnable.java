/*
 * Each time it runs, reloads the main fragment's step history and top task and then redraws its
 * chart, in that order.
 */
package app.dialog.listeners;

public final class MainRefreshRunnable implements Runnable {

    public final MainFragment popup;

    public MainRefreshRunnable(MainFragment popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.loadStepHistory();
        this.popup.loadTopTask();
        this.popup.refreshChart();
    }
}
