package app.net.rx;

import java.lang.reflect.Type;

import app.net.Call;
import app.net.ObveVioLoadHolder;

import reactive.ApiObservable;

import reactive.Single;

/**
 * Keeps the delegate's response type and turns its ApiObservable result into a Single.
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
        // The delegate must return an ApiObservable, or this cast throws ClassCastException.
        return ((ApiObservable) delegate.adapt(call)).toSingle();
    }
}
