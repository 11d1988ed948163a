// Stand-in for the H5 ad SDK (com.mediamain.android) view of a template feed ad.
package com.mediamain.android.view.interfaces;

import android.view.View;
import android.widget.ImageView;

import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.holder.FoxTempletInfoFeedHolder;

public interface IFoxTempletInfoFeedAdView {
    void destroy();

    int getSpecType();

    View getView();

    void setData(FoxResponseBean.DataBean dataBean);

    void setListener(FoxTempletInfoFeedHolder.LoadInfoAdListener listener);

    void setImageMargin(int left, int top, int right, int bottom);

    void setImageSize(float width, float height);

    void setScaleType(ImageView.ScaleType scaleType);

    void setTextColor(int color);

    void setTextSize(float size);
}
