package app.log;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TextFileUtil {


    /**
     * Reads the whole asset into a String in the platform default charset and returns null if
     * opening or reading fails.
     */
    public static String readAsset(Context context, String fileName) {
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = context.getAssets().open(fileName);

            // Read byte to buffer
            byte[] buffer = new byte[2048];
            int byteCount;
            bos = new ByteArrayOutputStream();
            // read returns -1 only at end of stream, and a short read writes just byteCount bytes.
            while ((byteCount = is.read(buffer)) != -1) {
                bos.write(buffer, 0, byteCount);
            }
            // Return a String form the ByteArrayOutputStream
            return new String(bos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Each close has its own try, so a failure closing bos still lets is be closed.
            try {
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns "" when the file cannot be opened or read, where readAsset returns null.
     */
    public static String readFile(Context mContext, String path) {
        File file = new File(path);
        String content = "";
        FileInputStream fis =null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            content = new String(buffer);

        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }
}
