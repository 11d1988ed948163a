/*
 * Forwards each click to the wrapped MineFragment's showEarnWayDialog, which shows its
 * earning-methods dialog; the clicked view is ignored.
 */
package app.dialog.listeners;

import android.view.View;

/**
 * 主要点击监听器
 *
 * <p>点击后展示赚钱方式对话框</p>
 */
public final class PrimaryClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public PrimaryClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击按钮，调用赚钱方式对话框
     */
    @Override
    public final void onClick(View v) {
        fragment.showEarnWayDialog();
    }
}
