/*
 * Handles the server reply to a sport-point claim. Only a code of "200" changes anything; any
 * other code leaves the button as it is. On success it marks the owner's point info as claimed
 * (status 1) and resets its time slot to the full interval. It then stops the button animation and
 * has the fragment rebind the motion button from the updated info.
 */
package app.dialog.listeners;

import android.widget.TextView;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;
import ads.mediation.TextViewUtils;

public final class ButtonStateCallback implements Action1<BaseDataBean<String>> {
    public final SportPointClickListener owner;

    public ButtonStateCallback(SportPointClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(BaseDataBean<String> it) {
        if (Intrinsics.areEqual(it.code, "200")) {
            this.owner.pointInfo.status = 1;
            this.owner.pointInfo.timeSlot = this.owner.pointInfo.intervalSeconds;
            TextViewUtils.stopAnimation((android.view.View) this.owner.firstRef.element);
            TextView motionButton = (TextView) this.owner.firstRef.element;
            Intrinsics.checkNotNullExpressionValue(motionButton, "tv_motion_button");
            this.owner.fragment.bindMotionButton(
                this.owner.pointInfo,
                motionButton
            );
        }
    }
}
