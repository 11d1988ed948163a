package app.net.rx;

import java.lang.reflect.Type;

import app.net.Call;
import app.net.ObveVioLoadHolder;

import rx.Observable;

import rx.Single;

/**
 * Keeps the delegate's response type and turns its Observable result into a Single.
 */
public final class ResultCallAdapter implements ObveVioLoadHolder<Single<?>> {

    public final ObveVioLoadHolder delegate;

    public ResultCallAdapter(ObveVioLoadHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public Type responseType() {
        return delegate.responseType();
    }

    @Override
    public <R> Single<?> adapt(Call<R> call) {
        // The delegate must return an Observable, or this cast throws ClassCastException.
        return ((Observable) delegate.adapt(call)).toSingle();
    }
}
