/*
 * Retrofit service for barrier points. Each method sends its map as form-encoded POST fields and
 * returns an RxJava Observable of the wrapped response: one claims barrier points and one reads
 * barrier progress.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import app.sign.model.ContinuityInfo;
import app.sign.model.DoublePointInfo;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface BarrierApi {

    @FormUrlEncoded
    @POST("/point/barrier")
    Observable<BaseDataBean<DoublePointInfo>> barrier(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/point/barrierProgress")
    Observable<BaseDataBean<ContinuityInfo>> barrierProgress(@FieldMap HashMap<String, String> params);

}
