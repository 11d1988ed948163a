/*
 * Click listener on the settings screen that starts WebViewActivity, passing the privacy agreement
 * address from ConfigBean as the "url" extra.
 */
package app.ui.action;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.base.ConfigBean;
import com.jalrarix.walke.view.activity.SettingActivity;
import com.jalrarix.walke.view.activity.WebViewActivity;

/**
 * PrivacyClickListener：在 WebViewActivity 中打开隐私协议。
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        // The address is read from ConfigBean at each click, so a later change there is picked up.
        intent.putExtra("url", ConfigBean.privacyAgreeUrl);
        this.activity.startActivity(intent);
    }

    public PrivacyClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
