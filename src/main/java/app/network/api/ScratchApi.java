/*
 * Declares three Retrofit form POSTs under /scratch. Info and viewVideo both return
 * TodayTaskState, while draw returns DailyDoublePoint.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import app.sign.model.DailyDoublePoint;
import app.sign.model.TodayTaskState;

public interface ScratchApi {

    @POST("/scratch/info")
    @FormUrlEncoded
    Observable<BaseDataBean<TodayTaskState>> getScratchInfo(@FieldMap HashMap<String, String> params);

    /**
     * It returns the same TodayTaskState type as getScratchInfo, so callers can treat the reply as
     * the updated state.
     */
    @POST("/scratch/viewVideo")
    @FormUrlEncoded
    Observable<BaseDataBean<TodayTaskState>> viewVideo(@FieldMap HashMap<String, String> params);

    /**
     * drawScratch is the only call here whose reply is a DailyDoublePoint.
     */
    @POST("/scratch/draw")
    @FormUrlEncoded
    Observable<BaseDataBean<DailyDoublePoint>> drawScratch(@FieldMap HashMap<String, String> params);


}
