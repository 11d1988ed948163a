/*
 * Click listener with the same steps as PopCloseClickListener: it dismisses the given dialog when
 * non-null, then calls closePopShowInsertAd on the activity in every case.
 */
package app.ui.action;

import android.app.Dialog;
import android.view.View;

import com.jalrarix.walke.view.activity.RemoveRedActivity;

/**
 * PopDismissClickListener：关闭弹窗并让 RemoveRedActivity 展示插屏广告。
 */
public final class PopDismissClickListener implements View.OnClickListener {
    public final RemoveRedActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        this.activity.closePopShowInsertAd();
    }

    public PopDismissClickListener(RemoveRedActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
