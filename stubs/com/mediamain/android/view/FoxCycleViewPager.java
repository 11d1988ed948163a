// Stand-in for the H5 ad SDK (com.mediamain.android) image carousel: shows the images one after
// another (the app's CyclePagerScrollTask), each loaded by a FoxImageView whose result goes to
// the page listener (PagerImageCallback); taps go through PagerClickListener.
package com.mediamain.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.mediamain.android.view.imageloader.FoxImageView;

import java.util.ArrayList;
import java.util.List;

import app.ad.browser.CyclePagerScrollTask;
import app.ad.browser.PagerClickListener;
import app.ad.browser.PagerImageCallback;

public class FoxCycleViewPager extends FrameLayout {
    private final List<FoxImageView> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new CyclePagerScrollTask(this);
    private View.OnClickListener clickListener;
    private boolean touching;
    private int current;
    private long interval = 3000;

    public FoxCycleViewPager(Context context) {
        super(context);
    }

    public void setData(List<String> urls, ou10000000o_2 listener) {
        removeAllViews();
        pages.clear();
        for (String url : urls) {
            FoxImageView iv = new FoxImageView(getContext());
            iv.setLoadCallback(new PagerImageCallback(this, listener));
            iv.setOnClickListener(new PagerClickListener(this));
            iv.setImageUrl(url, 0);
            iv.setVisibility(pages.isEmpty() ? VISIBLE : GONE);
            pages.add(iv);
            addView(iv);
        }
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    /** is the user touching (no auto scroll) */
    public static boolean oĀ00000o(FoxCycleViewPager p) {
        return p.touching;
    }

    /** next page */
    public static void Ā(FoxCycleViewPager p) {
        if (p.pages.isEmpty()) return;
        p.pages.get(p.current).setVisibility(GONE);
        p.current = (p.current + 1) % p.pages.size();
        p.pages.get(p.current).setVisibility(VISIBLE);
    }

    public static Handler o0Ă0000o0૭Ă(FoxCycleViewPager p) {
        return p.handler;
    }

    public static Runnable Ooā0000Oo(FoxCycleViewPager p) {
        return p.scrollTask;
    }

    public static long ā(FoxCycleViewPager p) {
        return p.interval;
    }

    public static View.OnClickListener oă0000o(FoxCycleViewPager p) {
        return p.clickListener;
    }

    /** a page's image loaded (a) or failed (b) */
    public interface ou10000000o_2 {
        void a();

        void b();
    }
}
