/*
 * FilenameFilter that accepts a name exactly when FoxBaseLogUtils.isMatchLogFileName returns true
 * for it; the directory argument is ignored.
 */
package ads.tracking.util;

import com.mediamain.android.base.util.FoxBaseLogUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 日志文件过滤器，只接受符合日志文件名规则的文件。
 */
public final class LogFileFilter2 implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return FoxBaseLogUtils.isMatchLogFileName(name);
    }
}
