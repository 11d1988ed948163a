/*
 * Shared click listener whose only effect is a "clear succeeded" toast on each tap.
 */
package app.ui.action;

import android.view.View;

import ads.mediation.ToastUtil;

/**
 * ClearSuccessClickListener：点击后提示清除成功。
 */
public final class ClearSuccessClickListener implements View.OnClickListener {
    public static final ClearSuccessClickListener INSTANCE;

    @Override
    public void onClick(View view) {
        ToastUtil.show("清除成功");
    }

    static {
        // Built once at class load; it keeps no state, so every view can share it.
        ClearSuccessClickListener listener = new ClearSuccessClickListener();
        INSTANCE = listener;
    }
}
