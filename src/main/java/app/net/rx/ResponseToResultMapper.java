/*
 * Maps a response to a Result2 holding that response; a null response throws NullPointerException
 * inside Result2.ofResponse.
 */
package app.net.rx;

import app.net.Response;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.functions.Func1;

public class ResponseToResultMapper implements Func1 {
    public final RxJavaCallAdapterFactory.Oou1010000Oo_2 factory;

    public ResponseToResultMapper(RxJavaCallAdapterFactory.Oou1010000Oo_2 factory) {
        this.factory = factory;
    }

    @Override
    public Object call(Object o) {
        return call((Response<?>) o);
    }

    public Result2<?> call(Response<?> response) {
        return Result2.ofResponse(response);
    }
}
