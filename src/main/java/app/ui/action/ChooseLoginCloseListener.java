/*
 * Click handler that finishes the ChooseLoginActicity it was built with, whatever view was
 * clicked.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.ChooseLoginActicity;

public final class ChooseLoginCloseListener
        implements View.OnClickListener {

    /**
     * Held for the listener's lifetime; finish is called on it at each click.
     */
    public final ChooseLoginActicity activity;

    public ChooseLoginCloseListener(ChooseLoginActicity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

}
