// Stand-in for the H5 ad SDK (com.mediamain.android) floating web ad view: a transparent web view
// whose page reports its entrance and close areas and its taps through the "TAHandler"
// interface to the app's FloatOnEventListener.
package com.mediamain.android.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.mediamain.android.view.interfaces.FloatOnEventListener;
import com.mediamain.android.view.webview.FoxBaseSdkWebView;

public class FloatWebView extends FoxBaseSdkWebView {
    private FloatOnEventListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public FloatWebView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.TRANSPARENT);
        addJavascriptInterface(new Bridge(), "TAHandler");
    }

    private boolean consume = true;

    /** Whether the page keeps the touches on it (else they pass to the views below). */
    public void setConsume(boolean consume) {
        this.consume = consume;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return consume && super.onTouchEvent(event);
    }

    public void setOnEventListener(FloatOnEventListener listener) {
        this.listener = listener;
    }

    private class Bridge {
        @JavascriptInterface
        public void reportClosePosition(final String areaInfo) {
            main.post(() -> { if (listener != null) listener.reportClosePosition(areaInfo); });
        }

        @JavascriptInterface
        public void reportEntrancePosition(final String areaInfo) {
            main.post(() -> { if (listener != null) listener.reportEntrancePosition(areaInfo); });
        }

        @JavascriptInterface
        public void reportEntranceData(final String clickInfo) {
            main.post(() -> { if (listener != null) listener.reportEntranceData(clickInfo); });
        }

        @JavascriptInterface
        public void close() {
            main.post(() -> { if (listener != null) listener.close(); });
        }

        @JavascriptInterface
        public void closeViewHide() {
            main.post(() -> { if (listener != null) listener.closeViewHide(); });
        }
    }
}
