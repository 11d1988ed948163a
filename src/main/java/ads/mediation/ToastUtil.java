/*
 * Static toast helpers that route to the app's UI toast, turning a null message into an empty
 * string.
 */
package ads.mediation;

import android.content.Context;

import com.jalrarix.walke.MyApplication;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

public final class ToastUtil {
    public static final ToastUtil instance = new ToastUtil();

    @JvmStatic
    public static  void showToast(@Nullable String msg)  {
        // The application context is used here. If it has not been set yet, no toast is shown.
        Context ctx = MyApplication.appContext;
        if (ctx != null) {
            String text = msg;
            if (msg == null) {
                text = "";
            }

            app.ui.ToastUtil.showToast$default(ctx, text, false, 4, null);
        }

    }

    @JvmStatic
    public static void show(@Nullable String msg) {
        showToast(msg);
    }

    @JvmStatic
    public static void show(@Nullable Context context, @Nullable String msg) {
        showToast(context, msg);
    }

    /**
     * Shows msg with the given context; without one it falls back to the application context.
     */
    @JvmStatic
    public static void showToast(@Nullable Context context, @Nullable String msg) {
        Context ctx = context != null ? context : MyApplication.appContext;
        // If both the given context and the application context are null, nothing is shown.
        if (ctx != null) {
            app.ui.ToastUtil.showToast$default(ctx, msg == null ? "" : msg, false, 4, null);
        }
    }
}
