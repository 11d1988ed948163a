/*
 * Orders File objects oldest first by last-modified time; for example, times 100 and 250 compare
 * as -1. Non-File arguments throw ClassCastException.
 */
package ads.tracking.util;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        return this.compareLastModified((File) object1, (File) object2);
    }

    public int compareLastModified(File file1, File file2) {
        if (file1.lastModified() < file2.lastModified()) {
            return -1;
        }

        if (file1.lastModified() == file2.lastModified()) {
            return 0;
        }

        return 1;
    }
}
