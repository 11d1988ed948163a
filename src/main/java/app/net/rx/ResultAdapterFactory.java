package app.net.rx;

import app.net.ObveVioLoadHolder;

import rx.Observable;

import rx.Single;

public final class ResultAdapterFactory {

    /**
     * Wraps an Observable adapter so each adapted call comes back as a Single.
     */
    public static ObveVioLoadHolder<Single<?>> wrap(ObveVioLoadHolder<Observable<?>> callAdapter) {

        return new ResultCallAdapter(callAdapter);
    }
}
