// Stand-in for the H5 ad SDK (com.mediamain.android) collection/bitmap helpers.
package com.mediamain.android.base.util;

import android.graphics.Bitmap;

import java.util.Collection;

public class FoxBaseCommonUtils {
    public static boolean isEmpty(Collection<?> c) {
        return f.oĀ00000o(c);
    }

    /** Frees a bitmap nobody draws any more. */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
