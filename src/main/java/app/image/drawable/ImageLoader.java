/*
 * Loads a drawable from a string source through Glide, tied to the given activity, and reports the
 * outcome to the callback through DrawableCallbackTarget: true with the drawable when ready, false
 * when cleared.
 */
package app.image.drawable;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ImageLoader
{
    public static final ImageLoader INSTANCE = new ImageLoader();

    public static void loadDrawable(@NotNull Activity activity, @NotNull String resource, @NotNull Function2<? super Boolean, ? super Drawable, Unit> onResult) {
        // Nothing is requested for a destroyed activity, so the callback is never invoked.
        if (activity.isDestroyed()) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).asDrawable();
        requestBuilder.load(resource);
        requestBuilder.into(new DrawableCallbackTarget(onResult));
    }
}
