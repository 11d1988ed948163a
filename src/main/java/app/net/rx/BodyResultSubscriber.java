/*
 * Unwraps responses for a downstream subscriber: successful ones deliver their body through
 * onNext, failed ones become an HttpException error, and completion and errors pass through
 * unchanged.
 */
package app.net.rx;

import app.net.Response;

import rx.Subscriber;

import retrofit2.adapter.rxjava.HttpException;

public class BodyResultSubscriber extends Subscriber<Response<?>> {

    public final Subscriber downstream;

    public final ResultOperator resultOperator;

    public BodyResultSubscriber(ResultOperator resultOperator, Subscriber<?> upstream, Subscriber<?> downstream) {
        // Chaining to the upstream subscriber shares its subscription list, so unsubscribing
        // either one stops both.
        super(upstream);
        this.resultOperator = resultOperator;
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
        downstream.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onNext(Response<?> response) {
        if (response.isSuccessful()) {
            downstream.onNext(response.body());
        } else {
            downstream.onError(new HttpException(response));
        }
    }
}
