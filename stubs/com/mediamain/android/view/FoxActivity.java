// Stand-in for the H5 ad SDK (com.mediamain.android) ad page activity: shows the URL in a
// FoxBrowserLayout and tells the app's ObserverHub subscribers (tag = the key it was opened
// with) about itself ("key_activity_example"), the page's messages ("key_ad_message") and its
// close ("key_ad_close", the last URL).
package com.mediamain.android.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.mediamain.android.base.util.f;
import com.mediamain.android.view.bean.MessageData;

import org.json.JSONObject;

import app.fox.view.helper.ObserverHub;

public class FoxActivity extends FragmentActivity {
    public static final String EXTRA_KEY = "fox_key";
    public static final String EXTRA_SLOT_ID = "fox_slot_id";
    public static final String EXTRA_URL = "fox_url";
    public static final String EXTRA_TYPE = "fox_type";

    private FoxBrowserLayout layout;
    private String key;
    private boolean closeSent;

    public static void oĀ00000o(Context ctx, String key, String url, int type) {
        oĀ00000o(ctx, key, "", url, type);
    }

    public static void oĀ00000o(Context ctx, String key, String slotId, String url, int type) {
        if (ctx == null || f.ā(url)) return;
        Intent intent = new Intent(ctx, FoxActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_SLOT_ID, slotId);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(ctx instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        key = intent.getStringExtra(EXTRA_KEY);
        layout = new FoxBrowserLayout(this);
        setContentView(layout);
        layout.loadUrl(intent.getStringExtra(EXTRA_URL), intent.getStringExtra(EXTRA_SLOT_ID), intent.getIntExtra(EXTRA_TYPE, 0));
        publish("key_activity_example", this);
    }

    public FoxBrowserLayout getBrowserLayout() {
        return layout;
    }

    /** A message from the app to the page. */
    public void oĀ00000o(int what, String message) {
        if (layout == null) return;
        FoxBrowserLayout.Ooā0000Oo(layout).loadUrl("javascript:receiveMessage(" + what + "," + JSONObject.quote(message == null ? "" : message) + ")");
    }

    /** A message from the page to the app. */
    public void oĀ00000o(MessageData data) {
        publish("key_ad_message", data);
    }

    /** back: the page's history first, then close */
    public void Ā() {
        if (layout != null && layout.canGoBack()) {
            layout.goBack();
        } else {
            finishActivity();
        }
    }

    public void finishActivity() {
        sendClose();
        finish();
    }

    @Override
    public void onBackPressed() {
        Ā();
    }

    @Override
    protected void onDestroy() {
        sendClose();
        if (layout != null) layout.destroy();
        super.onDestroy();
    }

    private void sendClose() {
        if (closeSent) return;
        closeSent = true;
        String url = layout != null && FoxBrowserLayout.Ooā0000Oo(layout).getUrl() != null ? FoxBrowserLayout.Ooā0000Oo(layout).getUrl() : "";
        publish("key_ad_close", url);
    }

    @SuppressWarnings("unchecked")
    private void publish(String what, Object value) {
        if (f.ā(key)) return;
        ObserverHub.getInstance().publish(what, value, key);
    }
}
