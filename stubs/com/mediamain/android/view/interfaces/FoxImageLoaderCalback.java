// Stand-in for the H5 ad SDK (com.mediamain.android) image-load callback of FoxImageView.
package com.mediamain.android.view.interfaces;

public interface FoxImageLoaderCalback {
    void finish();

    void failed();
}
