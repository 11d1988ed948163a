/*
 * Click handler in the race exchange dialog: when ads are enabled it calls RaceActivity.exchange
 * with the given detail, and it dismisses the dialog in every case.
 */
package app.ui.action;

import android.app.Dialog;
import android.view.View;

import app.ads.AdShowConfig;
import app.sign.model.DoublePointDetail;
import com.jalrarix.walke.view.activity.RaceActivity;

public final class RaceExchangeClickListener implements View.OnClickListener {

    public final RaceActivity activity;
    public final DoublePointDetail data;
    public final Dialog dialog;

    public RaceExchangeClickListener(RaceActivity activity, DoublePointDetail data, Dialog dialog) {
        this.activity = activity;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (AdShowConfig.INSTANCE.isShowAd()) {
            try {
                // Any exception from exchange is caught and dropped, so the dismiss below still
                // runs.
                RaceActivity.exchange(activity, data, new RaceEmptyListener());
            } catch (Exception e) {
            }
        }

        dialog.dismiss();
    }
}
