package app.image.loader;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The memory cache of BitmapMemoryCache: bitmaps by key, sized by their bytes.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> {
    public final BitmapMemoryCache owner;

    public BitmapLruCache(BitmapMemoryCache owner, int maxBytes) {
        super(maxBytes);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
