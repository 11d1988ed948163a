/*
 * Lifts a stream of responses into a stream of bodies by wrapping each child subscriber in a
 * BodyResultSubscriber.
 */
package app.net.rx;

import app.net.Response;

import rx.Observable;

import rx.Subscriber;

public final class ResultOperator<T> implements Observable.Operator<T, Response<T>> {

    public static final ResultOperator<Object> INSTANCE = new ResultOperator<>();

    // Safe cast through erasure
    @SuppressWarnings("unchecked")
    public static <R> ResultOperator<R> getInstance() {
        // One shared instance serves every type, as the operator keeps no per-type state.
        return (ResultOperator<R>) INSTANCE;
    }

    @Override
    public Subscriber<? super Response<T>> call(Subscriber<? super T> child) {

        return new BodyResultSubscriber(this, child, child);
    }
}
