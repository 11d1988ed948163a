// Stand-in for the H5 ad SDK (com.mediamain.android) image view: setImageUrl loads the picture
// with the app's image loader (app.image.loader) and BitmapSetter puts it in the view and calls
// the load callback.
package com.mediamain.android.view.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mediamain.android.view.interfaces.FoxImageLoaderCalback;

import app.image.loader.BitmapSetter;
import app.image.loader.ImageLoader;

public class FoxImageView extends ImageView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private FoxImageLoaderCalback loadCallback;

    public FoxImageView(Context context) {
        super(context);
    }

    public FoxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadCallback(FoxImageLoaderCalback callback) {
        this.loadCallback = callback;
    }

    public void setImageUrl(String url, int defaultRes) {
        if (defaultRes != 0) {
            setImageResource(defaultRes);
        }
        ImageLoader.getInstance().loadAsync(getContext(), defaultRes, url, new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap, String nm) {
                MAIN.post(new BitmapSetter(FoxImageView.this, bitmap));
            }

            @Override
            public void onFailed() {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadCallback != null) loadCallback.failed();
                    }
                });
            }
        });
    }

    /** load callback */
    public static FoxImageLoaderCalback oĀ00000o(FoxImageView v) {
        return v.loadCallback;
    }

    /** release: drops the picture (and the load callback when clearCallback) */
    public void oĀ00000o(boolean clearCallback) {
        setImageDrawable(null);
        if (clearCallback) loadCallback = null;
    }
}
