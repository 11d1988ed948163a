// Stand-in for the H5 ad SDK (com.mediamain.android) text link ad view (see FoxAdBaseView): the
// ad's text; the app's TextLinkCloseClickListener hides it.
package com.mediamain.android.view;

import android.content.Context;
import android.view.View;

import com.mediamain.android.view.bean.FoxResponseBean;

import app.ad.browser.TextLinkCloseClickListener;

public class FoxTextLinkView extends FoxAdBaseView {
    public FoxTextLinkView(Context context) {
        super(context);
        imageView.setVisibility(View.GONE);
        closeView.setOnClickListener(new TextLinkCloseClickListener(this));
    }

    @Override
    public void dealViewUI(FoxResponseBean.DataBean data) {
        this.data = data;
        if (data == null) return;
        textView.setText(data.getExtTitle());
        report(0);
        if (mFoxListener != null) {
            mFoxListener.onReceiveAd();
            mFoxListener.onAdExposure();
        }
    }
}
