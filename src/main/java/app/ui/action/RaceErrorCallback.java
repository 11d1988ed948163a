/*
 * Reacts to a failed race request by retrying it: one second later, a RaceErrorRetryTask posted on
 * the ad content layout resubmits the stored params.
 */
package app.ui.action;

import android.widget.LinearLayout;

import com.jalrarix.walke.view.activity.RaceActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class RaceErrorCallback<T> implements Action1<Throwable> {
    public final RaceActivity raceActivity;
    public final HashMap retryParams;

    public RaceErrorCallback(RaceActivity activity, HashMap map) {
        this.raceActivity = activity;
        this.retryParams = map;
    }

    @Override // rx.functions.Action1
    public final void call(Throwable t) {
        LinearLayout ll_ad_content = this.raceActivity.getLl_ad_content();
        // Without the layout there is nothing to post on, so a NullPointerException is thrown
        // instead.
        if (ll_ad_content != null) {
            ll_ad_content.postDelayed(new RaceErrorRetryTask(this), 1000L);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
