/*
 * Marks the sport clock-in held by the click listener as status 1 and resets its time slot to the
 * full interval. It then stops the button text's animation and has the fragment rebind the button.
 */
package app.dialog.listeners;

import android.widget.TextView;

import ads.mediation.TextViewUtils;
import app.sign.model.SignInInfo;
import kotlin.jvm.internal.Intrinsics;

public final class MotionButtonUpdater implements Runnable {
    public final DoubleInsertAdResponseHandler holder;

    @Override // java.lang.Runnable
    public final void run() {
        SignInInfo.SportsClockIn sportsClockIn = holder.owner.pointInfo;
        sportsClockIn.status = 1;
        // Status and time slot are changed before bindMotionButton runs, so the rebind sees the
        // new values; for example, intervalSeconds 300 leaves timeSlot at 300.
        sportsClockIn.timeSlot = sportsClockIn.intervalSeconds;
        TextViewUtils.stopAnimation((TextView) holder.owner.firstRef.element);
        SportPointClickListener sportPointListener = holder.owner;
        ObveVioFragment obveVioFragment = sportPointListener.fragment;
        SignInInfo.SportsClockIn sportsClockIn2 = sportPointListener.pointInfo;
        TextView textView = (TextView) sportPointListener.firstRef.element;
        // firstRef.element must hold a non-null TextView, or this check throws before rebinding.
        Intrinsics.checkNotNullExpressionValue(textView, "tv_motion_button");
        obveVioFragment.bindMotionButton(sportsClockIn2, textView);
    }

    public MotionButtonUpdater(DoubleInsertAdResponseHandler doubleInsertAdResponseHandler) {
        this.holder = doubleInsertAdResponseHandler;
    }
}
