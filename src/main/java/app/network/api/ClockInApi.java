/*
 * Declares two Retrofit form POSTs under /point: receiveClockInPoint returns DoublePointDetail and
 * checkClockIn returns ClockInStatus, and both send their map entries as form fields.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import app.sign.model.ClockInStatus;
import app.sign.model.DoublePointDetail;

public interface ClockInApi {

    @POST("/point/receiveClockInPoint")
    @FormUrlEncoded
    Observable<BaseDataBean<DoublePointDetail>> receiveClockInPoint(@FieldMap HashMap<String, String> params);

    /**
     * The leading slash makes the path resolve from the base URL's host root.
     */
    @POST("/point/checkClockIn")
    @FormUrlEncoded
    Observable<BaseDataBean<ClockInStatus>> checkClockIn(@FieldMap HashMap<String, String> params);
}
