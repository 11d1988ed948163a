/*
 * Two instance methods on TuiaApi. getEntries forwards caller parameters to getEarnPointInfo for a
 * SignInInfo, and getEntryList calls queryTuiaGameNumber with an empty map for GameCounts. The
 * class defines no shared instance, so callers build one with the default constructor. It holds no
 * fields, so any instance behaves the same.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;

import app.net.converter.ApiClient;
import app.network.api.TuiaApi;
import app.sign.model.GameCounts;
import app.sign.model.SignInInfo;

public final class EntryRepository {
    @NotNull
    public final Observable<BaseDataBean<SignInInfo>> getEntries(@NotNull HashMap<String, String> params) {
        // params is annotated non-null and is passed to getEarnPointInfo unchanged.
        return ApiClient.Companion.create(TuiaApi.class)
                .getEarnPointInfo(params)
                .<BaseDataBean<SignInInfo>>compose(SchedulerTransformer.<BaseDataBean<SignInInfo>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public final Observable<BaseDataBean<GameCounts>> getEntryList() {
        // The empty map means no parameters are added before queryTuiaGameNumber.
        return ApiClient.Companion.create(TuiaApi.class)
                .queryTuiaGameNumber(new HashMap<String, String>())
                .<BaseDataBean<GameCounts>>compose(SchedulerTransformer.<BaseDataBean<GameCounts>>transformer())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
