/*
 * Handles the confirm callback of the auto-sign first-open dialog. It stops the owner's countdown
 * task and Timer and dismisses the dialog. It marks the fragment's double-point detail as no
 * longer claimable and copies the session's current point and money into it. It then fills the
 * owner's shared tracking map with action type, category and the second-pop action code, and
 * reports the map. Finally it opens the reward dialog with a settings callback bound to this
 * listener. All state it touches lives on the owner listener and its fragment.
 */
package app.dialog.listeners;

import com.jallenia.tracking.enums.AutoSignActionEnum;
import com.jalrarix.walke.MyApplication;

import kotlin.jvm.internal.Intrinsics;
import app.ads.StatisticsReporter;
import app.ads.UserSession;
import app.sign.model.DoublePointDetail;
import app.tracking.TrackingEventMapper;

import java.util.HashMap;

public final class AutoSignConfirmListener implements ObveVioFragment.DoneCallback {

    public final AutoSignFirstOpenClickListener owner;

    public AutoSignConfirmListener(AutoSignFirstOpenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        ((UiTimeoutTask) owner.timerTaskRef.element).cancel();
        ((java.util.Timer) owner.timerRef.element).cancel();
        owner.dialog.dismiss();

        DoublePointDetail detail = owner.fragment.getDoublePointDetail();
        if (detail != null) {
            // -1 means double points are no longer available; CountdownTickTask treats any value
            // other than 1 this way.
            detail.accessDoublePoint = -1;
        }

        DoublePointDetail detail2 = owner.fragment.getDoublePointDetail();
        if (detail2 != null) {
            detail2.point = UserSession.instance.getUserInfo().point;
        }

        DoublePointDetail detail3 = owner.fragment.getDoublePointDetail();
        if (detail3 != null) {
            detail3.money = UserSession.instance.getUserInfo().money;
        }

        // The map is shared through the owner's holder, so each put replaces any same-key value
        // from an earlier report.
        HashMap trackingParams = owner.trackingMap.element;
        String actionTypeCode = TrackingEventMapper.system;
        Intrinsics.checkNotNullExpressionValue(actionTypeCode, "TrackingRequest.systemAction");
        trackingParams.put("actionType", actionTypeCode);
        String categoryCode = TrackingEventMapper.autoSign;
        Intrinsics.checkNotNullExpressionValue(categoryCode, "TrackingRequest.autoSignCategory");
        owner.trackingMap.element.put("category", categoryCode);

        AutoSignActionEnum actionEnum = AutoSignActionEnum.secondPop;
        owner.trackingMap.element.put("action", String.valueOf(actionEnum.getCode()));

        if (MyApplication.appContext != null) {
            StatisticsReporter.INSTANCE.reportEvent(MyApplication.appContext, owner.trackingMap.element);
        }

        DoublePointDetail secondDetail = owner.fragment.getDoublePointDetail();
        // The earlier writes skip a null detail, but the reward dialog needs one, so a null here
        // throws NullPointerException.
        if (secondDetail == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        String requestCategory = TrackingEventMapper.autoSign;
        Intrinsics.checkNotNullExpressionValue(requestCategory, "TrackingRequest.autoSignCategory");
        owner.fragment.showRewardDialog(
            secondDetail,
            true,
            requestCategory,
            new PlaySettingsCallback(this)
        );
    }
}
