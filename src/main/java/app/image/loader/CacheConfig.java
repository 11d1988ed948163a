/*
 * Holds the capacity given to BitmapLruCache, 1024 * 1024 = 1,048,576. It is a static field that
 * can be changed.
 */
package app.image.loader;

public class CacheConfig {
	public static int maxCacheSize = 1024 * 1024;
}
