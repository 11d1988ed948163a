/*
 * Maps an error to a Result2 holding that error, so a failure can travel down a stream as a value.
 */
package app.net.rx;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.functions.Func1;

public class ErrorToResultMapper implements Func1 {
    public final RxJavaCallAdapterFactory.Oou1010000Oo_2 factory;

    public ErrorToResultMapper(RxJavaCallAdapterFactory.Oou1010000Oo_2 factory) {
        this.factory = factory;
    }

    @Override
    public Object call(Object o) {
        return call((Throwable) o);
    }

    public Result2<?> call(Throwable throwable) {
        return Result2.ofError(throwable);
    }
}
