// Stand-in for the H5 ad SDK (com.mediamain.android) template feed ad handed to the app.
package com.mediamain.android.view.interfaces;

import android.view.View;
import android.widget.ImageView;

public interface IFoxTempletInfoFeedAd {
    void destroy();

    int getSpecType();

    View getView();

    void setImageMargin(int left, int top, int right, int bottom);

    void setImageSize(float width, float height);

    void setScaleType(ImageView.ScaleType scaleType);

    void setTextColor(int color);

    void setTextSize(float size);
}
