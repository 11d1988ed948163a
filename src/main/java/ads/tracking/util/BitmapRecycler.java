/*
 * Image-load callback that discards results: each loaded bitmap goes to
 * FoxBaseCommonUtils.recycleBitmap, and the URL and any failure are ignored.
 */
package ads.tracking.util;

import android.graphics.Bitmap;

import app.image.loader.ImageLoader;

import com.mediamain.android.base.util.FoxBaseCommonUtils;

public final class BitmapRecycler implements ImageLoader.LoadCallback {

    @Override
    public void onLoaded(Bitmap bitmap, String url) {
        FoxBaseCommonUtils.recycleBitmap(bitmap);
    }

    @Override
    public void onFailed() {

    }
}
