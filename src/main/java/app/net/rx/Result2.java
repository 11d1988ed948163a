/*
 * Holds either a response or an error; each of the two factories sets exactly one of them and
 * rejects null.
 */
package app.net.rx;

import app.net.Response;

public final class Result2<T> {
    public static <T> Result2<T> ofError(Throwable error) {
        if (error == null) {
            throw new NullPointerException("error == null");
        }

        return new Result2<T>(null, error);
    }

    public static <T> Result2<T> ofResponse(Response<T> response) {
        if (response == null) {
            throw new NullPointerException("response == null");
        }

        return new Result2<T>(response, null);
    }

    public final Response<T> response;
    public final Throwable error;

    /**
     * The public constructor skips those checks, so both fields or neither may be set.
     */
    public Result2(Response<T> response, Throwable error) {
        this.response = response;
        this.error = error;
    }
}
