// Stand-in for the H5 ad SDK (com.mediamain.android) template feed view, spec type 4.
package com.mediamain.android.view.feed;

import android.content.Context;

import app.feed.image.listener.*;

public class FoxTempletInfoFeedGroupImageView extends FoxTempletInfoFeedBaseView {
    public FoxTempletInfoFeedGroupImageView(Context context) {
        super(context, 4, 3, true);
        closeView.setOnClickListener(new GroupImageCloseListener(this));
        images.get(0).setLoadCallback(new com.mediamain.android.view.interfaces.FoxImageLoaderCalback() {
            @Override
            public void finish() {
                if (listener != null) listener.onAdExposure();
            }

            @Override
            public void failed() {
                if (listener != null) {
                    listener.onLoadFailed();
                    listener.onError("1006");
                }
            }
        });
        setOnTouchListener(new RightImageTouchListener(this));
        setOnFocusChangeListener(new FocusChangeListener(this));
        setOnHoverListener(new GroupImageHoverListener(this));
        setOnDragListener(new GroupImageDragListener(this));
        setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
    }
}
