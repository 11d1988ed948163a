/*
 * Opens the privacy agreement page from the personal screen by starting WebViewActivity with
 * ConfigBean.privacyAgreeUrl in the "url" extra.
 */
package app.ui.action;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.base.ConfigBean;
import com.jalrarix.walke.view.activity.PersonalActivity;
import com.jalrarix.walke.view.activity.WebViewActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final PersonalActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The URL is read at click time, so a value assigned to ConfigBean after this listener was
        // built is still used.
        intent.putExtra("url", ConfigBean.privacyAgreeUrl);
        activity.startActivity(intent);
    }

    public PrivacyPolicyClickListener(PersonalActivity activity) {
        this.activity = activity;
    }


}
