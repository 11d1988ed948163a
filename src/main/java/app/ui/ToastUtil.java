package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

public final class ToastUtil {
    public static void showToast$default(Context context, String str, boolean z, int i, Object obj) {
        // Bit value 4 in i selects the default, a short toast. obj is ignored.
        if ((i & 4) != 0) {
            z = false;
        }

        showToast(context, str, z);
    }

    public static final void showToast(@NotNull Context context, @NotNull String msg, boolean longToast) {
        // An empty message shows nothing.
        if (msg.length() == 0) {
            return;
        }

        try {
            Toast.makeText(context, msg, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // The fallback posts the Toast to the main thread so it can be requested off the main thread.
            // The post returns at once and does not block this thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }

    }

}
