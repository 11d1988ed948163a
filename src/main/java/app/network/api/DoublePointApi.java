/*
 * Declares four Retrofit form POSTs. The two under /point return DoublePointDetail, and the two
 * under /center return DoublePointTimer.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import app.sign.model.DoublePointDetail;
import app.sign.model.DoublePointTimer;

public interface DoublePointApi {

    @POST("/point/receiveDoublePoint")
    @FormUrlEncoded
    Observable<BaseDataBean<DoublePointDetail>> receiveDoublePoint(@FieldMap HashMap<String, String> params);

    /**
     * Both /center calls return the same DoublePointTimer type, so one model must fit both
     * response bodies.
     */
    @POST("/center/doubleInfo")
    @FormUrlEncoded
    Observable<BaseDataBean<DoublePointTimer>> getDoubleInfo(@FieldMap HashMap<String, String> params);

    @POST("/point/receiveDoubleSignPoint")
    @FormUrlEncoded
    Observable<BaseDataBean<DoublePointDetail>> receiveDoubleSignPoint(@FieldMap HashMap<String, String> params);

    /**
     * The Java name leaves out the "new" segment of the path it posts to, newChangeDoublePoint.
     */
    @POST("/center/newChangeDoublePoint")
    @FormUrlEncoded
    Observable<BaseDataBean<DoublePointTimer>> getChangeDoublePoint(@FieldMap HashMap<String, String> params);
}
