package app.ui;

import android.content.Context;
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
            // The fallback gives this thread a Looper so Toast can be created off the main thread.
            // Looper.loop() does not return until that looper quits.
            Looper.prepare();
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            Looper.loop();
        }

    }

}
