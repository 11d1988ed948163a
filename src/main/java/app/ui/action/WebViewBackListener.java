/*
 * Back button listener for the web view screen: a click finishes the activity, and the web view's
 * page history is not consulted.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.WebViewActivity;

public class WebViewBackListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewBackListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
