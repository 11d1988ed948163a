/*
 * Image-load callback that takes the object returned by b.oĀ00000o(manager) and calls put on it
 * with the loaded Bitmap, keyed by the URL given to the constructor. A failed load does nothing.
 */
package app.download.task;

import android.graphics.Bitmap;

import app.image.loader.ImageLoader;
import com.mediamain.android.base.download.b;

public class BitmapCacheCallback implements ImageLoader.LoadCallback {

    public final b manager;
    public final String url;

    public BitmapCacheCallback(b manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void onLoaded(Bitmap bitmap, String url) {
        // this.url is used here, not the url parameter that shadows it.
        b.oĀ00000o(manager).put(this.url, bitmap);
    }

    @Override
    public void onFailed() {
    }
}
