/*
 * Reads an HTTP response eagerly in the constructor. It captures the status code and message, and
 * for 2xx codes it reads the body as UTF-8 JSON and passes it to the subclass's parseResponse,
 * whose result becomes mResponse. Any I/O, JSON or null-pointer failure is logged and turns into
 * mCode -1 with a fixed error message, so callers check mCode instead of catching exceptions. For
 * non-2xx codes mResponse stays null.
 */
package ad.post.response;

import androidx.annotation.NonNull;

import com.tz.sdk.core.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回封装的基类
 */
public abstract class ResponseBase<T> {

    public HttpURLConnection mConnection;
    public int mCode;
    public String mMessage;
    public T mResponse;

    /**
     * Runs from the superclass constructor, before the subclass's own field initializers and
     * constructor body, so it must not depend on subclass fields.
     */
    public abstract T parseResponse(@NonNull JSONObject json) throws JSONException;

    public ResponseBase(@NonNull HttpURLConnection connection) {
        mConnection = connection;
        try {
            mCode = mConnection.getResponseCode();
            mMessage = mConnection.getResponseMessage();
            if (mCode >= 200 && mCode < 300) {
                byte[] result = readStream(new BufferedInputStream(connection.getInputStream()));
                JSONObject data = new JSONObject(new String(result, StandardCharsets.UTF_8));
                mResponse = parseResponse(data);
            }
        } catch (IOException | JSONException | NullPointerException e) {
            e.printStackTrace();
            LogUtil.error("TZSDK_ResponseBase_ResponseBase", e.getLocalizedMessage(), false);
            mCode = -1;
            mMessage = "响应解析出错";
        }
    }

    /**
     * Copies the stream in 2048-byte chunks until read returns -1; the input stream itself is not
     * closed here.
     */
    public final byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int len;
        while ((len = is.read(buffer, 0, buffer.length)) != -1) {
            baos.write(buffer, 0, len);
        }
        baos.flush();
        baos.close();
        return baos.toByteArray();
    }

    @Override
    public String toString() {
        return "ResponseBase{" +
                "mConnection=" + mConnection +
                ", mCode=" + mCode +
                ", mMessage='" + mMessage + '\'' +
                ", mResponse=" + mResponse +
                '}';
    }
}
