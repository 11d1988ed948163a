package app.net.rx;

import app.net.ObveVioLoadHolder;

import reactive.ApiObservable;

import reactive.Single;

public final class ResultAdapterFactory {

    /**
     * Wraps an ApiObservable adapter so each adapted call comes back as a Single.
     */
    public static ObveVioLoadHolder<Single<?>> wrap(ObveVioLoadHolder<ApiObservable<?>> callAdapter) {

        return new ResultCallAdapter(callAdapter);
    }
}
