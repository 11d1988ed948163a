// Stand-in for the H5 ad SDK (com.mediamain.android) download progress bar.
package com.mediamain.android.base.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class FoxBaseDownloadBar extends ProgressBar {
    public FoxBaseDownloadBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public FoxBaseDownloadBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /** back to no progress */
    public void Ā() {
        setProgress(0);
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    /** stops the bar: back to no progress */
    public void cancel() {
        setProgress(0);
    }
}
