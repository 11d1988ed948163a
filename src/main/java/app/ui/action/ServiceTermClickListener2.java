/*
 * Click handler on the personal page that opens WebViewActivity on the service terms page, passing
 * ConfigBean.serviceTermUrl under the "url" extra.
 */
package app.ui.action;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.base.ConfigBean;
import com.jalrarix.walke.view.activity.PersonalActivity;
import com.jalrarix.walke.view.activity.WebViewActivity;

/**
 * 点击协议
 */
public final class ServiceTermClickListener2 implements View.OnClickListener {

    public final PersonalActivity activity;

    public ServiceTermClickListener2(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // WebViewActivity receives the address under the key "url"; the value is read from the
        // static field at click time.
        intent.putExtra("url", ConfigBean.serviceTermUrl);
        activity.startActivity(intent);
    }
}
