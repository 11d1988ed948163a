/*
 * Wraps an OkHttp RequestBody so upload progress is reported while it is written. writeTo wraps
 * the given sink in a CountingSink and writes the wrapped body through a buffer over it. Each
 * write passes its byte count to c.a with a ProgressListenerBridge, which prefers the
 * ProgressCallback and otherwise posts to the UploadListener on the main thread. Length and
 * content type come from the wrapped body.
 */
package upload.progress;

import com.mediamain.android.base.a.i.c;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import sdk.ads.core.base.net.callback.UploadListener;
import sdk.ads.core.base.net.util.LogUtils;
import sdk.ads.core.base.net.util.MainThreadPoster;

public class ProgressRequestBody<T> extends RequestBody {
  //实际要处理的请求体
  public RequestBody body;
  //进度回调接口
  public UploadListener<T> listener;
  public ProgressCallback callback;

  public ProgressRequestBody(RequestBody body, UploadListener<T> listener) {
    this.body = body;
    this.listener = listener;
  }

  public void setCallback(ProgressCallback callback) {
    this.callback = callback;
  }

  @Override
  public long contentLength() {
    try {
      return body.contentLength();
    } catch (IOException e) {
      LogUtils.printStackTrace(e);
    }
    // OkHttp treats -1 as an unknown length; it is returned when the wrapped body throws.
    return -1;
  }

  @Override
  public MediaType contentType() {
    return body.contentType();
  }

  /**
   * 重写调用实际的响应体的writeTo方法，回调进度接口
   */
  @Override public void writeTo(BufferedSink sink) throws IOException {
    //包装完成的BufferedSink
    BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
    //写入
    body.writeTo(bufferedSink);
    //必须调用flush，否则最后一部分数据可能不会被写入
    bufferedSink.flush();
  }

  public final void dispatchProgress(c progress) {
    // Posting moves listener calls off whatever thread writes the body and onto the main thread.
    MainThreadPoster.post(new ProgressNotifier(this, progress));
  }

  final class CountingSink extends ForwardingSink {
    public c progress = new c();
    // enclosing request body, read by ProgressListenerBridge
    final ProgressRequestBody<T> outer = ProgressRequestBody.this;

    public CountingSink(Sink sink) {
      super(sink);
      // The total length is read once per writeTo call, when the sink is built, and is -1 if
      // unknown.
      progress.g = contentLength();
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
      // Bytes reach the real sink before they are counted, so reported progress never runs ahead
      // of written data.
      super.write(source, byteCount);
      //回调上传接口
      c.a(progress, byteCount, new ProgressListenerBridge(this));
    }
  }

  public interface ProgressCallback {
    void onProgress(c progress);
  }

  /**
   * These static accessors let ProgressListenerBridge and ProgressNotifier reach the callback,
   * listener and dispatch of a given body.
   */
  public static ProgressCallback getCallback(ProgressRequestBody body) {
    return body.callback;
  }

  public static void notifyProgress(ProgressRequestBody body, c progress) {
    body.dispatchProgress(progress);
  }

  public static UploadListener getListener(ProgressRequestBody body) {
    return body.listener;
  }
}
