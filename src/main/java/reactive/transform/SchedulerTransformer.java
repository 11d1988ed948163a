package reactive.transform;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The repositories' thread rule in one place: the request runs on the io scheduler. Callers add
 * their own observeOn.
 */
public final class SchedulerTransformer {

    public static <T> Observable.Transformer<T, T> transformer() {
        return observable -> observable.subscribeOn(Schedulers.io());
    }

    public static <T> Observable.Transformer<T, T> defaultScheduler() {
        return transformer();
    }
}
