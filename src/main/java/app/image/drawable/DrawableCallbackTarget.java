package app.image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Passes the outcome of a drawable load to the callback:
 * true with the loaded drawable, false with the placeholder when the load is cleared.
 */
public final class DrawableCallbackTarget extends CustomTarget<Drawable> {
    /**
     * Invoked with a Boolean success flag first and the drawable second.
     */
    public final Function2 callback;

    public DrawableCallbackTarget(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        // The drawable here may be null, so the callback must accept a null second argument.
        this.callback.invoke(Boolean.FALSE, drawable);
    }

    @Override
    public void onResourceReady(@NotNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        this.callback.invoke(true, resource);
    }
}
