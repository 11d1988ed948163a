package app.sdk.core.base.net.model;

/**
 * One answer of the SDK HTTP layer (HttpClient): the body text, the status code and, on failure,
 * the message. getData is the download area's name for the body.
 */
public class HttpResponse<T> {
    private final int code;
    private final T body;
    private final String message;

    public HttpResponse(int code, T body, String message) {
        this.code = code;
        this.body = body;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }

    public T getData() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
