// Stand-in for the H5 ad SDK (com.mediamain.android) interstitial ad: a dialog over the activity
// with the ad image (the app's TbScreenImageCallback shows it once loaded,
// TbScreenCloseClickListener closes it).
package com.mediamain.android.view;

import android.app.Activity;
import android.app.Dialog;

import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.interfaces.FoxListener;

import app.ad.browser.TbScreenCloseClickListener;
import app.ad.browser.TbScreenImageCallback;

public class FoxTbScreen {
    private final Activity activity;
    private final Dialog dialog;
    private final FoxAdBaseView view;
    private FoxListener listener;

    public FoxTbScreen(Activity activity) {
        this.activity = activity;
        this.view = new FoxAdBaseView(activity) {
        };
        this.dialog = new Dialog(activity);
        dialog.setContentView(view);
        view.imageView.setLoadCallback(new TbScreenImageCallback(this));
        view.closeView.setOnClickListener(new TbScreenCloseClickListener(this));
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
        view.setAdListener(listener);
    }

    public static Activity oĀ00000o(FoxTbScreen s) {
        return s.activity;
    }

    public static Dialog Ooā0000Oo(FoxTbScreen s) {
        return s.dialog;
    }

    /** the ad data */
    public static FoxResponseBean.DataBean Ā(FoxTbScreen s) {
        return s.view.data;
    }

    public static FoxListener ā(FoxTbScreen s) {
        return s.listener;
    }

    public static void oĀ00000o(FoxTbScreen s, int type) {
        s.view.report(type);
    }

    public static void oĀ00000o(FoxTbScreen s, FoxResponseBean.DataBean data) {
        s.view.dealViewUI(data);
    }
}
