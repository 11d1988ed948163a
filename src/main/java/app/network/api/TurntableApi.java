/*
 * Declares two Retrofit form POSTs under /turntable whose fields take Integer values. Info returns
 * DailyQuota and draw returns RewardRecord.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import app.sign.model.DailyQuota;
import app.sign.model.RewardRecord;

public interface TurntableApi {

    /**
     * Integer values are turned into strings before form encoding.
     */
    @POST("/turntable/info")
    @FormUrlEncoded
    Observable<BaseDataBean<DailyQuota>> getTurntableInfo(@FieldMap HashMap<String, Integer> params);

    @POST("/turntable/draw")
    @FormUrlEncoded
    Observable<BaseDataBean<RewardRecord>> drawTurntable(@FieldMap HashMap<String, Integer> params);
}
