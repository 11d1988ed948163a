// Stand-in for the H5 ad SDK (com.mediamain.android) template feed view, spec type 3.
package com.mediamain.android.view.feed;

import android.content.Context;

import app.feed.image.listener.*;

public class FoxTempletInfoFeedLeftImageView extends FoxTempletInfoFeedBaseView {
    public FoxTempletInfoFeedLeftImageView(Context context) {
        super(context, 3, 1, false);
        closeView.setOnClickListener(new LeftImageCloseListener(this));
        images.get(0).setLoadCallback(new LeftImageLoadCallback(this));
    }
}
