/*
 * Ends the activity that hosts the browser layout held by the given host.
 */
package app.ad.browser;

import android.app.Activity;

import com.mediamain.android.view.FoxActivity;
import com.mediamain.android.view.FoxBrowserLayout;

public class FinishRunnable implements Runnable {
    public final FoxBrowserLayout.Host layout;

    public FinishRunnable(FoxBrowserLayout.Host host) {
        this.layout = host;
    }

    @Override
    public void run() {
        // A FoxActivity that is not yet finishing closes through its own finishActivity. Any other
        // activity, and a FoxActivity that is already finishing, gets the plain Activity.finish
        // call.
        if ((FoxBrowserLayout.getActivity(this.layout.browser)
                instanceof FoxActivity
                &&
                !((FoxActivity) FoxBrowserLayout.getActivity(this.layout.browser)).isFinishing()
        )) {
            ((FoxActivity) FoxBrowserLayout.getActivity(this.layout.browser)).finishActivity();
        } else {
            FoxBrowserLayout.getActivity(this.layout.browser).finish();
        }
    }
}
