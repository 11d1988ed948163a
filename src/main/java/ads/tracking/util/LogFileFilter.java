/*
 * Accepts an entry only when its name matches FoxBaseLogUtils' log-file name check; the directory
 * argument is ignored.
 */
package ads.tracking.util;

import com.mediamain.android.base.util.FoxBaseLogUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return FoxBaseLogUtils.isMatchLogFileName(filename);
    }
}
