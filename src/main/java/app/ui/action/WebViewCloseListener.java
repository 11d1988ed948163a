/*
 * Close button listener for the web view screen: a click on any view finishes the activity.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.WebViewActivity;

public class WebViewCloseListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewCloseListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
