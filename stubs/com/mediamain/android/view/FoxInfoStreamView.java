// Stand-in for the H5 ad SDK (com.mediamain.android) info-stream ad view (see FoxAdBaseView);
// the app's InfoStreamImageCallback and InfoStreamCloseListener handle its image and close.
package com.mediamain.android.view;

import android.content.Context;

import app.ad.browser.InfoStreamCloseListener;
import app.ad.browser.InfoStreamImageCallback;

public class FoxInfoStreamView extends FoxAdBaseView {
    public FoxInfoStreamView(Context context) {
        super(context);
        imageView.setLoadCallback(new InfoStreamImageCallback(this));
        closeView.setOnClickListener(new InfoStreamCloseListener(this));
    }
}
