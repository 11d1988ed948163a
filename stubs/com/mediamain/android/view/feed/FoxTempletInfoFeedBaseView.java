// Stand-in for the H5 ad SDK (com.mediamain.android) template feed view (the common part of the
// right, bottom, left and group image views): a title, image(s) loaded by FoxImageView and a close
// button; the app's listeners (app.feed.image.listener) report exposure, failure and close.
package com.mediamain.android.view.feed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.holder.FoxTempletInfoFeedHolder;
import com.mediamain.android.view.imageloader.FoxImageView;
import com.mediamain.android.view.interfaces.IFoxTempletInfoFeedAdView;

import java.util.ArrayList;
import java.util.List;

public abstract class FoxTempletInfoFeedBaseView extends FrameLayout implements IFoxTempletInfoFeedAdView {
    protected final LinearLayout content;
    protected final TextView titleView;
    protected final ImageView closeView;
    protected final List<FoxImageView> images = new ArrayList<>();
    protected FoxResponseBean.DataBean data;
    protected FoxTempletInfoFeedHolder.LoadInfoAdListener listener;
    private final int specType;

    protected FoxTempletInfoFeedBaseView(Context context, int specType, int imageCount, boolean vertical) {
        super(context);
        this.specType = specType;
        content = new LinearLayout(context);
        content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        titleView = new TextView(context);
        for (int i = 0; i < imageCount; i++) {
            FoxImageView iv = new FoxImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            images.add(iv);
        }
        if (specType == 3) {
            for (FoxImageView iv : images) content.addView(iv, new LinearLayout.LayoutParams(200, 150));
            content.addView(titleView);
        } else {
            content.addView(titleView);
            for (FoxImageView iv : images) content.addView(iv, new LinearLayout.LayoutParams(vertical ? LayoutParams.MATCH_PARENT : 200, 150));
        }
        addView(content);
        closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setContentDescription("close");
        addView(closeView, new LayoutParams(60, 60, android.view.Gravity.END | android.view.Gravity.TOP));
    }

    @Override
    public void setData(FoxResponseBean.DataBean dataBean) {
        this.data = dataBean;
        if (dataBean == null) return;
        titleView.setText(dataBean.getExtTitle());
        closeView.setVisibility(dataBean.isVisibleOfCloseButton() ? VISIBLE : GONE);
        List<String> urls = dataBean.getImageUrlList();
        for (int i = 0; i < images.size(); i++) {
            String url = urls != null && i < urls.size() ? urls.get(i) : dataBean.getImageUrl();
            images.get(i).setImageUrl(url, 0);
        }
    }

    @Override
    public void setListener(FoxTempletInfoFeedHolder.LoadInfoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public int getSpecType() {
        return specType;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void destroy() {
        removeAllViews();
        listener = null;
    }

    @Override
    public void setImageMargin(int left, int top, int right, int bottom) {
        for (FoxImageView iv : images) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
            lp.setMargins(left, top, right, bottom);
            iv.setLayoutParams(lp);
        }
    }

    @Override
    public void setImageSize(float width, float height) {
        for (FoxImageView iv : images) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
            lp.width = (int) width;
            lp.height = (int) height;
            iv.setLayoutParams(lp);
        }
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        for (FoxImageView iv : images) iv.setScaleType(scaleType);
    }

    @Override
    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    @Override
    public void setTextSize(float size) {
        titleView.setTextSize(size);
    }

    /** the whole ad view (hidden on close) */
    public static View oĀ00000o(FoxTempletInfoFeedBaseView v) {
        return v;
    }

    /** the app's listener */
    public static FoxTempletInfoFeedHolder.LoadInfoAdListener Ā(FoxTempletInfoFeedBaseView v) {
        return v.listener;
    }
}
