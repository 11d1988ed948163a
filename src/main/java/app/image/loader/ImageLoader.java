/*
 * Base of the loader: a lazily created singleton, a four-thread pool, a memory cache and
 * per-Context queues of recent tasks. loadAsync submits a LoadTask, which checks memory, calls the
 * subclass's loadScaledBitmap or loadBitmap, stores the result and reports through LoadCallback.
 * Subclasses supply downloading, disk decoding and saving. The helpers here build the normalised
 * url, the hash file name and the size-suffixed key, and these link the memory and disk entries.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import sdk.crash.report.CrashReporter;

public abstract class ImageLoader {

    public static ImageLoader instance;
    public ExecutorService executor;
    public BitmapMemoryCache memoryCache;
    /**
     * The map is keyed weakly by Context, so a queue can disappear once its Context is
     * unreachable. Futures are held by WeakReference, so a polled entry may already be cleared.
     */
    public Map<Context, Queue<WeakReference<Future<Bitmap>>>> contextQueues = new WeakHashMap<Context, Queue<WeakReference<Future<Bitmap>>>>();
    public int maxQueueSize = 10; //每个队列中最多保留的任务数量

    /**
     * Returns the shared loader, creating a DefaultImageLoader on the first call.
     */
    public static ImageLoader getInstance() {

        if (instance == null) {

            instance = new DefaultImageLoader();
        }

        return instance;
    }

    public ImageLoader() {
        executor = Executors.newFixedThreadPool(4);
        memoryCache = new BitmapMemoryCache();
    }

    /**
     * Width and height of 0 send LoadTask down the unscaled loadBitmap path.
     */
    public Future<Bitmap> loadAsync(Context context, int loadingImg, String url, LoadCallback callback) {
        return loadAsync(context, loadingImg, url, callback, 0, 0);
    }

    public final Future<Bitmap> loadAsync(Context context, int loadingImg, String url, LoadCallback callback, int targetWidth, int targetHeight) {

        Queue<WeakReference<Future<Bitmap>>> queue = contextQueues.get(context);
        if (queue == null) {
            queue = new LinkedList<WeakReference<Future<Bitmap>>>();
            contextQueues.put(context, queue);
        }
        //超过最大队列数，丢弃最早的一个任务
        if (queue.size() >= maxQueueSize) {
            // cancel(true) may interrupt a load that is running. A cleared reference just frees
            // the slot, so a queue never holds more than maxQueueSize entries.
            WeakReference<Future<Bitmap>> weakReference = queue.poll();
            if (weakReference != null && weakReference.get() != null) {
                try {
                    weakReference.get().cancel(true);
                } catch (Exception e) {
                    CrashReporter.reportCrash(e);
                    e.printStackTrace();
                }
            }
        }

        // Both are rebuilt here only when the executor is null. A null memoryCache on its own is
        // not recreated.
        if (executor == null) {
            executor = getExecutor();
            if (memoryCache == null) {
                memoryCache = new BitmapMemoryCache();
            }
        }

        // submit(Runnable) gives a Future whose get() returns null. The bitmap itself arrives only
        // through the callback.
        Future<Bitmap> future = (Future<Bitmap>) executor.submit(new LoadTask(loadingImg, url, callback, targetWidth, targetHeight));
        queue.add(new WeakReference<Future<Bitmap>>(future));
        return future;
    }

    /**
     * Looks only in memory under the exact key. A scaled load is stored under its sized key, so
     * asking with the raw url does not find it.
     */
    public boolean isCached(String url) {
        Bitmap bitmap = memoryCache.getBitmap(url);
        if (bitmap != null && !bitmap.isRecycled()) {
            return true;
        }
        return false;
    }

    /**
     * Runs on a pool thread, so onLoaded and onFailed are called there and not on the thread that
     * called loadAsync.
     */
    public class LoadTask implements Runnable {

        public String url;
        public LoadCallback callback;
        public int reqWidth;
        public int reqHeight;
        public int resourceId;

        public LoadTask(int resourceId, String url, LoadCallback callback, int targetWidth, int targetHeight) {
            this.resourceId = resourceId;
            this.url = normalizeUrl(url);
            this.callback = callback;
            this.reqWidth = targetWidth;
            this.reqHeight = targetHeight;
        }

        @Override
        public void run() {

            // Entries are stored under the url only by unscaled loads, so a scaled request finds a
            // bitmap here only if one of those stored it.
            Bitmap bitmap = memoryCache.getBitmap(url);
            if (bitmap != null && !bitmap.isRecycled()) {
                //从内存缓存获取到
                callback.onLoaded(bitmap, url);
                return;
            }
            // Only reqWidth decides the path, so a nonzero width with a height of 0 still takes
            // the scaled path.
            if (reqWidth != 0) {
                //只获取指定宽高的位图
                bitmap = loadScaledBitmap(url, reqWidth, reqHeight);
                // url is replaced after the load, so the memory entry and the callback's nm
                // argument become the sized key, such as "/12345_200x100".
                url = buildSizedKey(url, reqWidth, reqHeight);
            } else {
                bitmap = loadBitmap(url);
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                memoryCache.putBitmap(url, bitmap);
                callback.onLoaded(bitmap, url);
            } else {
                callback.onFailed();
            }
        }
    }


    /**
     * Produces the same name that BaseImageLoader uses for the sized disk file, such as
     * "/12345_200x100" for a 200x100 request.
     */
    public final String buildSizedKey(String url, int reqWidth, int reqHeight) {
        String nmurl = cacheFileName(url);
        return url.contains(".png") ? appendSizeSuffix(nmurl, reqWidth, reqHeight, ".png") : appendSizeSuffix(nmurl, reqWidth, reqHeight, ".jpg");
    }

    /**
     * Adds "_" + width + "x" + height to the name, so "/12345" with 300x150 becomes
     * "/12345_300x150".
     */
    public String appendSizeSuffix(String filename, int referWidth, int referHeight, String ext) {
        StringBuffer buffer = new StringBuffer(filename);
        if (".png".equals(ext)) {
            buffer.append("_" + referWidth + "x" + referHeight);
        } else {
            buffer.append("_" + referWidth + "x" + referHeight);
        }
        return buffer.toString();
    }

    public abstract Bitmap loadScaledBitmap(String url, int targetWidth, int targetHeight);

    public abstract Bitmap loadBitmap(String url);

    public abstract String downloadFile(String url);

    public abstract Bitmap decodeFromDisk(String localFName);

    public abstract void saveBitmap(Bitmap bitmap, String filename, String filetype);

    public interface LoadCallback {

        void onLoaded(Bitmap bitmap, String nm);

        void onFailed();

    }

    public static BitmapMemoryCache getMemoryCache(ImageLoader imageLoader) {
        return imageLoader.memoryCache;

    }

    /**
     * Counts the four-letter text "null" as blank, along with null and the empty string.
     */
    public boolean isBlank(String value) {
        return value == null || "".equals(value) || "null".equals(value);

    }

    public static String normalizeUrlOf(ImageLoader imageLoader, String url) {
        return imageLoader.normalizeUrl(url);
    }

    public static String buildSizedKeyOf(ImageLoader imageLoader, String url, int reqWidth, int reqHeight) {
        return imageLoader.buildSizedKey(url, reqWidth, reqHeight);
    }


    public final String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) { return ""; }
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        if (!(url.startsWith("http:") || url.startsWith("https:"))) {
            return "http://" + url;
        }
        return url;
    }

    public Bitmap getCachedBitmap(String target) {
        return memoryCache.getBitmap(target);
    }



    /**
     * Creates the same four-thread pool as the constructor, but only when none is set.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(4);
        }
        return executor;
    }
    /**
     * Builds File.separator plus the url's String.hashCode, such as "/-12345" when the hash is
     * negative. Different urls with equal hashes share a file. A null or whitespace-only url gives
     * null.
     */
    public String cacheFileName(String url) {
        if (url == null || url.trim().length() <= 0) { return null; }
        String str = "" + url.hashCode();
        if (str == null || str.length() <= 0) {
            return null;
        }
        return File.separator + str;
    }

}
