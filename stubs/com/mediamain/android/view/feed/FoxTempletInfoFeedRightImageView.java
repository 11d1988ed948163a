// Stand-in for the H5 ad SDK (com.mediamain.android) template feed view, spec type 1.
package com.mediamain.android.view.feed;

import android.content.Context;

import app.feed.image.listener.*;

public class FoxTempletInfoFeedRightImageView extends FoxTempletInfoFeedBaseView {
    public FoxTempletInfoFeedRightImageView(Context context) {
        super(context, 1, 1, false);
        closeView.setOnClickListener(new RightImageCloseListener(this));
        images.get(0).setLoadCallback(new RightImageLoadCallback(this));
    }
}
