// Stand-in for the H5 ad SDK (com.mediamain.android) template feed view, spec type 2.
package com.mediamain.android.view.feed;

import android.content.Context;

import app.feed.image.listener.*;

public class FoxTempletInfoFeedBottomImageView extends FoxTempletInfoFeedBaseView {
    public FoxTempletInfoFeedBottomImageView(Context context) {
        super(context, 2, 1, true);
        closeView.setOnClickListener(new BottomImageCloseListener(this));
        images.get(0).setLoadCallback(new BottomImageLoadCallback(this));
        setOnTouchListener(new BottomImageTouchListener(this));
        setOnFocusChangeListener(new BottomImageFocusListener(this));
        setOnHoverListener(new BottomImageHoverListener(this));
        setOnDragListener(new BottomImageDragListener(this));
        setOnSystemUiVisibilityChangeListener(new BottomImageSystemUiListener(this));
    }
}
