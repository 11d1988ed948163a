// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
// load() puts a plain splash view in the container on the main thread, reports it presented and
// exposed, then counts down five seconds, one tick a second; the end of the count or a tap on the
// skip view dismisses it. Without a container it reports an error.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;

import shanhuAD.b;

public class ADSplash extends b {
    private static final long SHOW_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ViewGroup container;
    private final View skipView;
    private SplashAdListener listener;
    private long left = SHOW_MILLIS;

    public ADSplash(Context context, ViewGroup container, View skipView) {
        this.context = context;
        this.container = container;
        this.skipView = skipView;
    }

    public void load(AdID adId, SplashAdListener listener) {
        this.listener = listener;
        handler.post(() -> {
            if (container == null) {
                listener.onAdError(new ADError(1, "no splash container"));
                return;
            }
            View view = new View(context);
            view.setOnClickListener(v -> listener.onADClicked());
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            if (skipView != null) {
                skipView.setOnClickListener(v -> dismiss());
            }
            tick();
        });
    }

    private void tick() {
        listener.onADTick(left);
        if (left <= 0) {
            dismiss();
            return;
        }
        left -= 1000;
        handler.postDelayed(this::tick, 1000);
    }

    private void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (left >= 0) {
            left = -1;
            listener.onADDismissed();
        }
    }
}
