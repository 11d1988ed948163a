/*
 * Adapts a call into a Completable that only signals whether the request succeeded, discarding the
 * response body. VoidCallAdapter builds the Completable around CallOnSubscribe, which runs a fresh
 * clone of the call for each subscriber and cancels that clone through CancelAction on
 * unsubscribe.
 */
package app.net.rx;

import java.lang.reflect.Type;

import app.net.Call;
import app.net.ObveVioLoadHolder;
import app.net.Response;

import retrofit2.adapter.rxjava.HttpException;

import rx.Completable;
import rx.Scheduler;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

public final class CallAdapters {

    public static ObveVioLoadHolder<Completable> createCallAdapter(Scheduler listener) {

        return new VoidCallAdapter(listener);
    }

    static class VoidCallAdapter implements ObveVioLoadHolder<Completable> {
        public final Scheduler listener;

        public VoidCallAdapter(Scheduler listener) {
            this.listener = listener;
        }

        @Override
        public Type responseType() {
            // Void is reported because the body is never read.
            return Void.class;
        }

        @Override
        public Completable adapt(Call call) {
            Completable observable = Completable.create(new CallOnSubscribe(call));
            // With a null scheduler the call runs synchronously on the subscribing thread.
            return listener == null ? observable : observable.subscribeOn(listener);
        }
    }

    static final class CallOnSubscribe implements Completable.OnSubscribe {

        public final Call originalCall;

        public CallOnSubscribe(Call originalCall) {
            this.originalCall = originalCall;
        }

        @Override
        public void call(Completable.CompletableSubscriber subscriber) {
            // Each subscriber executes its own copy of the call.
            Call call = originalCall.clone();

            // Cancel the call when the subscription is unsubscribed.
            Subscription subscription = Subscriptions.create(new CancelAction(this, call));
            // The subscription is handed over before executing, so an unsubscribe during the
            // blocking execute cancels the clone.
            subscriber.onSubscribe(subscription);

            try {
                Response response = call.execute();


                // Once unsubscribed, no terminal event is sent, since the subscriber has stopped
                // listening.
                if (!subscription.isUnsubscribed()) {
                    if (response.isSuccessful()) {
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new HttpException(response));
                    }
                }
            } catch (Throwable t) {
                // Fatal errors such as VirtualMachineError are rethrown instead of delivered;
                // every other throwable goes to onError.
                Exceptions.throwIfFatal(t);
                if (!subscription.isUnsubscribed()) {
                    subscriber.onError(t);
                }
            }
        }
    }
}
