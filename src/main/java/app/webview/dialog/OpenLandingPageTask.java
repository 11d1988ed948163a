/*
 * UI-thread task queued by toLandingPage() that starts FoxLandActivity with the page-supplied URL
 * in the BUNDLE_KEY_URL extra.
 */
package app.webview.dialog;

import android.content.Intent;

import com.mediamain.android.view.video.FoxLandActivity;

public class OpenLandingPageTask implements Runnable {

    public final WebDialogFragment.JsBridge bridge;
    public final String url;

    public OpenLandingPageTask(WebDialogFragment.JsBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        // 跳转到落地页界面
        Intent intent = new Intent(bridge.fragment.getContext(), FoxLandActivity.class);
        // NEW_TASK lets startActivity succeed even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BUNDLE_KEY_URL", url);
        bridge.fragment.getContext().startActivity(intent);
    }
}
