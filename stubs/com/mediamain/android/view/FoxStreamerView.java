// Stand-in for the H5 ad SDK (com.mediamain.android) banner ad view (see FoxAdBaseView), shown
// when its image has loaded (the app's StreamerImageLoadCallback).
package com.mediamain.android.view;

import android.content.Context;
import android.view.View;

import com.mediamain.android.view.bean.FoxResponseBean;

import app.ad.browser.StreamerCloseClickListener;
import app.ad.browser.StreamerImageLoadCallback;

public class FoxStreamerView extends FoxAdBaseView {
    public FoxStreamerView(Context context) {
        super(context);
        setVisibility(View.GONE);
        imageView.setLoadCallback(new StreamerImageLoadCallback(this));
        closeView.setOnClickListener(new StreamerCloseClickListener(this));
    }

    /** the ad data */
    public static FoxResponseBean.DataBean oĀ00000o(FoxStreamerView v) {
        return v.data;
    }

    /** the image view */
    public static View Ā(FoxStreamerView v) {
        return v.imageView;
    }

    public static void oĀ00000o(FoxStreamerView v, int type) {
        v.report(type);
    }

    /** the ad arrived: show it */
    public static void oĀ00000o(FoxStreamerView v, FoxResponseBean.DataBean data) {
        v.dealViewUI(data);
    }
}
