/*
 * Lets the selected withdrawal option proceed to the activity's withdraw flow only when it
 * qualifies; otherwise it shows a toast saying there are not enough coins.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.WithDrawActivity;

import app.ads.UserSession;
import ads.mediation.ToastUtil;
import app.sign.model.UserProfile;

public final class WithdrawClickListener implements View.OnClickListener{

    public final WithDrawActivity activity;

    @Override
    public final void onClick(View view) {
        // The 0.3 option needs at least 3000 points and may be withdrawn only once
        if (WithDrawActivity.getDataList(activity)
                .get(WithDrawActivity.getSelectedIndex(activity))
                .floatValue() == 0.3f) {
            UserProfile userInfo = UserSession.INSTANCE.getUserInfo();
            if (userInfo == null) {
                // A missing user profile throws a NullPointerException instead of showing the
                // toast.
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            if (userInfo.point >= 3000) {
                UserProfile userInfo1 = UserSession.INSTANCE.getUserInfo();
                // A null profile on this second read counts as not yet withdrawn and proceeds.
                if (userInfo1 == null || userInfo1.hasWithdraw != 1) {
                    WithDrawActivity.invokeOnWithdrawClick(activity);
                    return;
                }
            }

        }
        // Reached for every amount other than 0.3, and for 0.3 when points are below 3000 (for
        // example 2999) or hasWithdraw is 1.
        ToastUtil.show("所需金币不足");

    }

    public WithdrawClickListener(WithDrawActivity activity) {
        this.activity = activity;
    }

}
