// Stand-in for the H5 ad SDK (com.mediamain.android) splash ad view (see FoxAdBaseView): the
// image, a skip countdown and the app's NewShImageCallback / CountdownTask / NewShCloseClickListener.
package com.mediamain.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.mediamain.android.view.interfaces.FoxListener;

import app.ad.browser.NewShCloseClickListener;
import app.ad.browser.NewShImageCallback;

public class FoxNewShView extends FoxAdBaseView {
    /** countdown seconds */
    public static int countdownSeconds = 5;
    private Handler handler;
    private Runnable countdownTask;
    private final TextView skipView;

    public FoxNewShView(Context context) {
        super(context);
        skipView = new TextView(context);
        skipView.setText(countdownSeconds + " 跳过");
        addView(skipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.TOP));
        skipView.setOnClickListener(new NewShCloseClickListener(this));
        closeView.setVisibility(View.GONE);
        imageView.setLoadCallback(new NewShImageCallback(this));
        setVisibility(View.INVISIBLE);
    }

    public void setImageUrl(String url) {
        imageView.setImageUrl(url, 0);
    }

    public void setImageSrc(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        new NewShImageCallback(this).finish();
    }

    public void setTimeViewIsDisplay(boolean display) {
        skipView.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    public void setAdViewIsDisplay(boolean display) {
        textView.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    @Override
    public void destroy() {
        if (handler != null && countdownTask != null) handler.removeCallbacks(countdownTask);
        super.destroy();
    }

    public static FoxListener oĀ00000o(FoxNewShView v) {
        return v.mFoxListener;
    }

    public static int oĀ00000o() {
        return countdownSeconds;
    }

    public static Handler Ā(FoxNewShView v) {
        return v.handler;
    }

    public static void oĀ00000o(FoxNewShView v, Handler h) {
        v.handler = h;
    }

    public static Runnable Ooā0000Oo(FoxNewShView v) {
        return v.countdownTask;
    }

    public static void oĀ00000o(FoxNewShView v, Runnable task) {
        v.countdownTask = task;
    }

    /** exposure (0) / click (1) report */
    public static void oĀ00000o(FoxNewShView v, int type) {
        v.report(type);
    }

    /** the skip text */
    public static TextView ā(FoxNewShView v) {
        return v.skipView;
    }
}
