/*
 * Success handler for RxJava requests whose response needs no handling; it ignores the response.
 */
package app.ads;

import com.jalrarix.walke.base.BaseDataBean;

import rx.functions.Action1;

public final class EmptyBeanConsumer<T> implements Action1<BaseDataBean<String>> {
    public static final EmptyBeanConsumer instance = new EmptyBeanConsumer();

    @Override
    public final void call(BaseDataBean<String> it) {

    }
}
