/*
 * Captures one log call so it can be written to file later, possibly on another thread; run
 * prepends the tag head's fileHead to the message and writes it under that tag at the stored
 * level.
 */
package ads.tracking.util;

import com.mediamain.android.base.util.FoxBaseLogUtils;

public final class LogWriteTask implements Runnable {
    public final int level;
    public final FoxBaseLogUtils.TagHead logItem;
    public final String message;

    public LogWriteTask(int level, FoxBaseLogUtils.TagHead logItem, String message) {
        this.level = level;
        this.logItem = logItem;
        this.message = message;
    }

    @Override
    public void run() {
        FoxBaseLogUtils.print2File(this.level, logItem.tag, logItem.fileHead + this.message);
    }
}
