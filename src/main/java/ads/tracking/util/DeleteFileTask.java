/*
 * Deletes one file when run, so the deletion can be queued on another thread; a false result from
 * File.delete is only logged.
 */
package ads.tracking.util;

import android.util.Log;

import java.io.File;

public final class DeleteFileTask implements Runnable {
    public final File file;

    public DeleteFileTask(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        if (!this.file.delete()) {
            Log.e("LogUtils", "delete " + this.file + " failed!");
        }
    }
}
