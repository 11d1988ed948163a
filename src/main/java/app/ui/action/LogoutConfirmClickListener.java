/*
 * On click, opens a confirmation dialog before account deregistration. Confirming runs a
 * PersonalShareClickListener built around this listener; cancelling runs the no-op callback.
 */
package app.ui.action;

import android.view.View;

import ads.mediation.ConfirmDialog;
import com.jalrarix.walke.view.activity.SettingActivity;

public final class LogoutConfirmClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    @Override
    public final void onClick(View v) {
        ConfirmDialog.showDialog(this.activity, "温馨提示", "账号注销后，您的账户信息将被删除，请谨慎操作！！！确认注销？", "注销", "取消", new PersonalShareClickListener(this), EmptyClickCallback.INSTANCE);
    }

    public LogoutConfirmClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
