/*
 * Handles a tap on the dialog's close control: asks the idiom fragment to show an insert ad,
 * dismisses the dialog, then clears the fragment's reward flag.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭按钮监听器：
 *   关闭弹窗时展示插屏广告 → 关闭弹窗 → 重置 rewardFlag。
 */
public final class CloseAdClickListener2 implements View.OnClickListener {

    public final IdiomFragment holder;
    public final Dialog dialog;

    public CloseAdClickListener2(IdiomFragment holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        holder.closePopShowInsertAd();
        this.dialog.dismiss();
        holder.setRewardFlag(false);
    }
}
