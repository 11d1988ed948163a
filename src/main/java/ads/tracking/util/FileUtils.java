/*
 * Small file helpers for the download code: reading a range of lines, writing or appending text,
 * checking writability, deleting, and renaming within a folder. Failures surface as null or false
 * plus a printed stack trace. The exception is readLines, which closes its reader and rethrows
 * anything other than an IOException. writeFile depends on isWritable, which may create the file
 * and its folders as a side effect.
 */
package ads.tracking.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    public static List<String> readLines(File file, int startLine, int endLine, String charsetName) {
        BufferedReader bufferedReader = null;
        if (!file.exists()) {
            return null;
        }
        if (startLine > endLine) {
            return null;
        }
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            try {
                // An empty or null charset name means the platform default charset.
                if (TextUtils.isEmpty(charsetName)) {
                    bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                } else {
                    bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName));
                }
                int lineNumber = 1;
                while (true) {
                    String readLine = bufferedReader.readLine();
                    // Stops as soon as the counter passes endLine, so the rest of a large file is
                    // never read.
                    if (readLine == null || lineNumber > endLine) {
                        break;
                    }
                    if (startLine <= lineNumber && lineNumber <= endLine) {
                        arrayList.add(readLine);
                    }
                    lineNumber++;
                }
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return arrayList;
            } catch (IOException e2) {
                e2.printStackTrace();
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                return null;
            }
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Replaces the file's content, or appends when append is true. Returns false for null
     * arguments, a file isWritable rejects, or an I/O failure. An empty string still creates or
     * truncates the file.
     */
    public static boolean writeFile(File file, String content, boolean append) {
        if (file == null || content == null) {
            return false;
        }
        BufferedWriter bufferedWriter = null;
        if (!isWritable(file)) {
            return false;
        }
        try {
            // A failure opening the writer skips the inner handlers and returns false from the
            // outer catch.
            BufferedWriter writer = new BufferedWriter(new FileWriter(file, append));
            try {
                writer.write(content);
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            } catch (IOException e2) {
                bufferedWriter = writer;
                e2.printStackTrace();
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                return false;
            } catch (Throwable th) {
                bufferedWriter = writer;
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                throw th;
            }
        } catch (IOException e5) {
            e5.printStackTrace();
            return false;
        }
    }

    /** The file exists (made with its folders when missing) and can be written. */
    public static boolean isWritable(File file) {
        try {
            if (!file.exists()) {
                File parent = file.getParentFile();
                // The mkdirs result is ignored. If the folder still can't be made, createNewFile
                // throws and the method returns false.
                if (parent != null && !parent.exists()) parent.mkdirs();
                file.createNewFile();
            }
            // isFile rejects a directory at this path even if it is writable.
            return file.isFile() && file.canWrite();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A missing file counts as already deleted and gives true. Null, or a failed delete, gives
     * false.
     */
    public static boolean delete(File file) {
        return file != null && (!file.exists() || file.delete());
    }

    /** Renames the file to newName in its own folder. */
    public static boolean rename(File file, String newName) {
        if (file == null || !file.exists() || newName == null || newName.isEmpty()) return false;
        // The same name counts as success without touching the disk.
        if (newName.equals(file.getName())) return true;
        File target = new File(file.getParent(), newName);
        // An existing target is never overwritten, so the method returns false instead.
        return !target.exists() && file.renameTo(target);
    }
}
