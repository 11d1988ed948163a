/*
 * Handles a click on the agree button of a dialog. It records a launch-category click event
 * through StatisticsReporter, stores 1 under MainActivity's agree key in PrefsHelper, and clears
 * the agreed-for flag. It then calls requestPermissionsFor and dismisses the dialog. The tracking
 * map is held by reference, so each click overwrites its three keys in the caller's map.
 */
package app.ui.action;

public final class AgreeClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        this.trackingParams.put("actionType", app.tracking.TrackingEventMapper.clickAction);
        this.trackingParams.put("category", app.tracking.TrackingEventMapper.launchCategory);
        this.trackingParams.put("action", java.lang.String.valueOf(com.jallenia.tracking.enums.LaunchActionEnum.agreeClick.getCode()));
        app.ads.StatisticsReporter.INSTANCE.reportEvent(this.activity, this.trackingParams);
        ads.mediation.PrefsHelper prefs = ads.mediation.PrefsHelper.INSTANCE;
        com.jalrarix.walke.view.activity.MainActivity mainActivity = this.mainActivity;
        prefs.putInt(mainActivity, com.jalrarix.walke.view.activity.MainActivity.getAgreeKey(mainActivity), 1);
        com.jalrarix.walke.view.activity.MainActivity.setAgreedFor(this.mainActivity, false);
        com.jalrarix.walke.view.activity.MainActivity.requestPermissionsFor(this.mainActivity);
        this.dialog.dismiss();
    }

    /**
     * mainActivity and activity are separate parameters: the event report goes to activity, while
     * the preference write, flag and permission call go to mainActivity.
     */
    public AgreeClickListener(com.jalrarix.walke.view.activity.MainActivity mainActivity, java.util.HashMap trackingParams, com.jalrarix.walke.view.activity.MainActivity activity, android.app.Dialog dialog) {
        this.mainActivity = mainActivity;
        this.trackingParams = trackingParams;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final com.jalrarix.walke.view.activity.MainActivity mainActivity;

    public final java.util.HashMap trackingParams;

    public final com.jalrarix.walke.view.activity.MainActivity activity;

    public final android.app.Dialog dialog;
}
