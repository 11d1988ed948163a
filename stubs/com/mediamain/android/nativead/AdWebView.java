// Stand-in for the H5 ad SDK (com.mediamain.android) web view of a native interactive ad:
// a JS bridge web view that knows its Ad, its activity and its type (100 activity popup,
// 200 reward popup, 300 my prize).
package com.mediamain.android.nativead;

import android.app.Activity;

import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;

public class AdWebView extends BaseJsBridgeWebView {
    /** the hosting activity */
    public Activity Ooā0000Oo;
    private final Ad ad;

    public AdWebView(Activity activity, Ad ad, int webViewType) {
        super(activity, webViewType);
        this.Ooā0000Oo = activity;
        this.ad = ad;
    }

    /** the Ad this view shows */
    public static Ad oĀ00000o(AdWebView v) {
        return v.ad;
    }
}
