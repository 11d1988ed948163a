/*
 * RxJava success handler for a game-counts request. It passes the data to RequestListener.onResult
 * only for a non-null response with code "200" and data; any other response is dropped without
 * telling the listener.
 */
package app.obvevio.request;

import kotlin.jvm.internal.Intrinsics;

import com.jalrarix.walke.base.BaseDataBean;

import app.sign.model.GameCounts;

public final class DataConsumer<T> implements rx.functions.Action1<BaseDataBean<GameCounts>> {
    public final ObveVioRequester.RequestListener callback;

    public DataConsumer(ObveVioRequester.RequestListener requestListener) {
        this.callback = requestListener;
    }

    @Override
    public final void call(BaseDataBean<GameCounts> baseDataBean) {
        if (baseDataBean == null || !Intrinsics.areEqual(baseDataBean.code, "200") || baseDataBean.data == null) {
            return;
        }
        this.callback.onResult(baseDataBean.data);
    }
}
