/*
 * Click handler that only shows a toast saying the app is already the newest version; it checks
 * nothing.
 */
package app.ui.action;

import android.view.View;

import ads.mediation.ToastUtil;

public final class LatestVersionClickListener implements View.OnClickListener {
    public static final LatestVersionClickListener INSTANCE = new LatestVersionClickListener();

    @Override
    public final void onClick(View view) {
        ToastUtil.show("当前已是最新版本");
    }
}
