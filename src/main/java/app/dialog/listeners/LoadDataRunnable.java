/*
 * Asks the fragment's presenter to request tasks with an empty parameter map, passing the fragment
 * itself as the second argument.
 */
package app.dialog.listeners;

import java.util.HashMap;

public final class LoadDataRunnable implements Runnable {
    public final ObveVioFragment presenter;

    @Override // java.lang.Runnable
    public final void run() {
        this.presenter.getPresenter().requestTask(new HashMap<String, String>(), this.presenter);
    }

    public LoadDataRunnable(ObveVioFragment obveVioFragment) {
        this.presenter = obveVioFragment;
    }
}
