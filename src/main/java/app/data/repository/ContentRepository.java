/*
 * Single static call that sends the caller's map to CenterApi.applyWithdraw. It returns the
 * DoublePointDetail result as an Observable composed with SchedulerTransformer and observed on the
 * Android main thread.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;

import app.net.converter.ApiClient;
import app.network.api.CenterApi;
import app.sign.model.DoublePointDetail;

public final class ContentRepository {
    public static final ContentRepository INSTANCE = new ContentRepository();

    @NotNull
    public static final Observable<BaseDataBean<DoublePointDetail>> getContents(@Nullable HashMap<String, String> map) {
        // A null map is forwarded as is, and no parameters are added here, so the caller must
        // build the whole request.
        return ApiClient.Companion.create(CenterApi.class)
                .applyWithdraw(map)
                .<BaseDataBean<DoublePointDetail>>compose(SchedulerTransformer.<BaseDataBean<DoublePointDetail>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
