/*
 * Wraps an LruCache of bitmaps keyed by string, built through BitmapLruCache with
 * CacheConfig.maxCacheSize while the field initialises. Reads and writes do nothing on null input,
 * and the first bitmap stored for a key is kept.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapMemoryCache {

	public LruCache<String, Bitmap> cache = getCache();
	
	public void putBitmap(String key, Bitmap bitmap) {
		if(key == null || bitmap == null){
			return;  
		}
		if(cache == null){
			return;
		}
		// A later put with an existing key is dropped, so it never replaces the entry.
		if (cache.get(key) == null) {  
            cache.put(key, bitmap);  
        }  
	}
	
	public Bitmap getBitmap(String key) {
		if(cache != null){
			Bitmap bmp = cache.get(key);
			if(bmp != null){
				return bmp;
			}
		}
		return null;
	}
	
	 
	public LruCache<String, Bitmap> getCache() {
		if (cache == null) {
			// 实例化缓存
			
			cache = new BitmapLruCache(this, CacheConfig.maxCacheSize);
		}
		return cache;
	}

}
