/*
 * Click handler for a FoxBaseDownloadDialog: on each click it calls the dialog's Ĉ() and, only
 * when that is true, calls oĀ00000o with the fixed id string and 1, then OOoć000OOoهć().
 */
package ads.tracking.util;

import android.view.View;

import com.mediamain.android.base.util.FoxBaseDownloadDialog;

/**
 * 下载对话框的点击监听器。
 */
public class DownloadButtonClickListener implements View.OnClickListener {
    public final FoxBaseDownloadDialog dialog;

    public DownloadButtonClickListener(FoxBaseDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.Ĉ()) {
            FoxBaseDownloadDialog.oĀ00000o(dialog, "AppId.66.101.3", 1);
            dialog.OOoć000OOoهć();
        }
    }
}
