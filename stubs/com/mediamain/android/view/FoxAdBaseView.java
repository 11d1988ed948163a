// Stand-in for the common part of the H5 ad SDK (com.mediamain.android) ad views (info stream,
// text link, splash, streamer, wall, interstitial screen): holds the ad data and the app's
// FoxListener, shows the ad image in a FoxImageView and, on a click, reports it and opens the ad
// page in FoxActivity.
package com.mediamain.android.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mediamain.android.base.util.f;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.imageloader.FoxImageView;
import com.mediamain.android.view.interfaces.FoxListener;

import java.util.UUID;

import app.fox.view.helper.ReportUtils;

public abstract class FoxAdBaseView extends FrameLayout implements View.OnClickListener {
    public FoxListener mFoxListener;
    protected FoxResponseBean.DataBean data;
    protected int slotId;
    protected boolean isClicked;
    protected final FoxImageView imageView;
    protected final ImageView closeView;
    protected final TextView textView;
    protected final String key = UUID.randomUUID().toString();

    protected FoxAdBaseView(Context context) {
        super(context);
        imageView = new FoxImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setContentDescription("close");
        addView(closeView, new LayoutParams(60, 60, android.view.Gravity.END | android.view.Gravity.TOP));
        setOnClickListener(this);
    }

    public void setAdListener(FoxListener listener) {
        this.mFoxListener = listener;
    }

    public void setData(FoxResponseBean.DataBean data) {
        this.data = data;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setIs_clicked(boolean clicked) {
        this.isClicked = clicked;
    }

    /** Shows the ad: its text and its image (the image callback reports the exposure). */
    public void dealViewUI(FoxResponseBean.DataBean data) {
        this.data = data;
        if (data == null) return;
        if (data.getExtTitle() != null) textView.setText(data.getExtTitle());
        if (!f.ā(data.getImageUrl())) imageView.setImageUrl(data.getImageUrl(), 0);
    }

    /** A message for the ad page, passed on when one is open. */
    public void sendMessage(int what, String message) {
        f.oĀ00000o(what, String.valueOf(slotId), message);
    }

    public void destroy() {
        mFoxListener = null;
        removeAllViews();
    }

    /** exposure (0) or click (1) report */
    protected void report(int type) {
        if (data != null) ReportUtils.reportByType(0, type, data, null);
    }

    @Override
    public void onClick(View v) {
        if (data == null || f.ā(data.getActivityUrl())) return;
        if (mFoxListener != null) mFoxListener.onAdClick();
        if (!isClicked) {
            isClicked = true;
            report(1);
        }
        FoxActivity.oĀ00000o(getContext(), key, String.valueOf(slotId), data.getActivityUrl(), 0);
    }
}
