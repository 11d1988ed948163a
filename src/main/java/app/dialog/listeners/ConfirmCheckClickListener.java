/*
 * Confirms the MineFragment switch on click. It first sets the fragment's switch flag, then checks
 * the switch view so the flag and view agree, and only then dismisses the dialog.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Switch;

/**
 * 确认检查点击监听器
 * 点击后标记开关为开启状态、更新UI并关闭对话框
 */
public final class ConfirmCheckClickListener implements View.OnClickListener {

    public final MineFragment fragment;
    public final Dialog dialog;

    public ConfirmCheckClickListener(MineFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        fragment.setSwitchOn(true);
        Switch switchButton = fragment.getSwitchButton();
        switchButton.setChecked(true);
        dialog.dismiss();
    }

}
