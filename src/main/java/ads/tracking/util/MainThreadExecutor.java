/*
 * Executor that posts each command to a Handler on the main Looper, so commands run later, in post
 * order, on the UI thread.
 */
package ads.tracking.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * 自定义执行器实现类，用于在主线程中执行任务。
 */
public final class MainThreadExecutor implements Executor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable command) {
        mainHandler.post(command);
    }
}
