// Stand-in for the H5 ad SDK (com.mediamain.android) wall ad view (see FoxAdBaseView), shown when
// its image has loaded (the app's WallImageLoadCallback); taps go through WallClickListener.
package com.mediamain.android.view;

import android.content.Context;
import android.view.View;

import com.mediamain.android.view.bean.FoxResponseBean;

import app.ad.browser.WallClickListener;
import app.ad.browser.WallCloseClickListener;
import app.ad.browser.WallImageLoadCallback;

public class FoxWallView extends FoxAdBaseView {
    public FoxWallView(Context context) {
        super(context);
        setVisibility(View.GONE);
        imageView.setLoadCallback(new WallImageLoadCallback(this));
        imageView.setOnClickListener(new WallClickListener(this));
        closeView.setOnClickListener(new WallCloseClickListener(this));
    }

    public static FoxResponseBean.DataBean oĀ00000o(FoxWallView v) {
        return v.data;
    }

    /** marks the ad as not yet clicked for its new exposure */
    public static void Ā(FoxWallView v) {
        v.isClicked = false;
    }

    public static void oĀ00000o(FoxWallView v, int type) {
        v.report(type);
    }

    public static void oĀ00000o(FoxWallView v, FoxResponseBean.DataBean data) {
        v.dealViewUI(data);
    }
}
