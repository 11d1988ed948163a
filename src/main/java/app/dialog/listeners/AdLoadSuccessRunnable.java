/*
 * Runnable that logs a successfully loaded ad and passes it to the fragment's showAdAfterLoad,
 * together with the loading listener's dialog and the reward click listener's daily task.
 */
package app.dialog.listeners;

import android.util.Log;

import com.tz.sdk.coral.ad.CoralAD;

public final class AdLoadSuccessRunnable implements Runnable {

    public final AdLoadListener parent;

    public final CoralAD ad;

    public AdLoadSuccessRunnable(AdLoadListener parent, CoralAD ad) {
        this.parent = parent;
        this.ad = ad;
    }

    @Override
    public final void run() {
        Log.e("sj==ad", "onLoadAdSuccess：" + this.ad);
        RewardClickListener outer = this.parent.host;
        outer.fragment.showAdAfterLoad(this.parent.dialog, this.ad, outer.dailyTask);
    }
}
