/*
 * Click handler for a main-activity dialog option: it tags the passed-in tracking map as a
 * launch-category click with the only-view action code, reports it, stores 1 under the activity's
 * agree key, sets the activity's agreed flag to false, starts the permission request and finally
 * dismisses the dialog.
 */
package app.ui.action;

import android.app.Dialog;
import android.view.View;

import ads.mediation.PrefsHelper;

import app.ads.StatisticsReporter;
import app.tracking.TrackingEventMapper;

import com.jallenia.tracking.enums.LaunchActionEnum;
import com.jalrarix.walke.view.activity.MainActivity;

import java.util.HashMap;

/** 选项单击事件。 */
public final class DialogOptionClickListener implements View.OnClickListener {

    /** 弹窗。 */
    public final Dialog dialog;

    /** 上报参数。 */
    public final HashMap trackParams;

    /** 页面实例。 */
    public final MainActivity activity;

    /** 页面实例。 */
    public final MainActivity host;

    /**
     * activity receives the preference write and the static calls, host is the context given to
     * the reporter; both may be one instance.
     */
    public DialogOptionClickListener(MainActivity activity,
                          HashMap trackParams,
                          MainActivity host,
                          Dialog dialog) {
        this.activity = activity;
        this.trackParams = trackParams;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        HashMap params;
        params = this.trackParams;
        String val = TrackingEventMapper.click;
        params.put("actionType", val);
        params = this.trackParams;
        val = TrackingEventMapper.launch;
        params.put("category", val);
        // The enum code is turned into a string, so all three keys hold strings.
        this.trackParams.put("action", String.valueOf(LaunchActionEnum.onlyViewClick.getCode()));
        StatisticsReporter.INSTANCE.reportEvent(this.host, this.trackParams);
        PrefsHelper.INSTANCE.putInt(this.activity, MainActivity.getAgreeKey(this.activity), 1);
        MainActivity.setAgreedFor(this.activity, false);
        MainActivity.requestPermissionsFor(this.activity);
        // The map is changed in place, so these keys stay in it for any other holder.
        this.dialog.dismiss();
    }
}
