/*
 * Runs one browser action chosen by code. Code 0 opens a web dialog for url. Any other code is
 * sent as a MessageData, carrying the code and a slot id read from json, to a FoxActivity. Both
 * branches use the value that FoxBrowserLayout.Ā gives for layout.this$0. Each branch does nothing
 * when that value is not the activity type it needs.
 */
package app.ad.browser;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.mediamain.android.view.FoxActivity;
import com.mediamain.android.view.FoxBrowserLayout;
import com.mediamain.android.view.bean.MessageData;

import org.json.JSONObject;

import sdk.crash.report.CrashReporter;
import app.webview.dialog.WebDialogFragment;

public class BrowserActionRunnable implements Runnable {

    public final int code;
    public final String json;
    public final String url;
    public final FoxBrowserLayout.ou10000000o_2 layout;

    public BrowserActionRunnable(FoxBrowserLayout.ou10000000o_2 layout, int code, String url, String json) {
        this.layout = layout;
        this.code = code;
        this.url = url;
        this.json = json;
    }


    @Override
    public void run() {
        // Code 0 takes the dialog path and returns, and json is never read there.
        if (code == 0) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_URL", url);
                WebDialogFragment videoDialog = WebDialogFragment.newInstance(bundle);
                String fragmentTag = WebDialogFragment.class.getSimpleName();
                // The dialog callback gets this runnable, so it can reach the same layout and
                // values.
                videoDialog.setCallback(new VideoDialogMessageListener(BrowserActionRunnable.this));
                // The dialog needs a support FragmentManager, so it is shown only when the value
                // is a FragmentActivity. Otherwise the dialog that was built is dropped without
                // notice.
                if (FoxBrowserLayout.Ā(layout.this$0) instanceof FragmentActivity) {
                    videoDialog.showDialog(((FragmentActivity) FoxBrowserLayout.Ā(layout.this$0)).getSupportFragmentManager(), fragmentTag);
                }
            } catch (Exception e) {
                // Failures while building or showing the dialog are reported and not rethrown.
                CrashReporter.reportCrash(e);
            }


            return;
        }

        if (FoxBrowserLayout.Ā(layout.this$0) != null && FoxBrowserLayout.Ā(layout.this$0) instanceof FoxActivity) {

            // Stays 0 when json is invalid or lacks "slotid". It also stays 0 when the value
            // contains non-digits or exceeds int range. Example: "123" or 123 gives 123, "12a"
            // gives 0.
            int slot = 0;

            try {
                JSONObject jo = new JSONObject(json);
                // String.valueOf lets a JSON string and a JSON number both reach the digit check.
                // A missing key makes get throw, and the catch below handles it.
                String slotId = String.valueOf(jo.get("slotid"));

                if (!TextUtils.isEmpty(slotId) && TextUtils.isDigitsOnly(slotId)) {
                    slot = Integer.parseInt(slotId);
                }

            } catch (Exception e) {
                CrashReporter.reportCrash(e);
                e.printStackTrace();
            }

            // The message is still sent when parsing failed, and it then carries slot 0.
            MessageData msgData = new MessageData();
            msgData.setCode(code);
            msgData.setSlotId(slot);

            ((FoxActivity) FoxBrowserLayout.Ā(layout.this$0)).oĀ00000o(msgData);
        }
    }
}
