/*
 * Shared Rx error callback that swallows every Throwable, so a failed request neither crashes the
 * subscriber nor reports anything.
 */
package app.ui.action;

import rx.functions.Action1;

/**
 * ErrorIgnoreConsumer：忽略请求错误。
 */
public final class ErrorIgnoreConsumer<T> implements Action1<Throwable> {
    public static final ErrorIgnoreConsumer INSTANCE;

    @Override
    public final void call(Throwable it) {
    }

    static {
        ErrorIgnoreConsumer consumer = new ErrorIgnoreConsumer();
        INSTANCE = consumer;
    }
}
