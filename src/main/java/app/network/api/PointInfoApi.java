/*
 * Form POST to /center/pointInfo that takes integer-valued fields and leaves the payload untyped
 * as Object.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PointInfoApi {

    @POST("/center/pointInfo")
    @FormUrlEncoded
    Observable<BaseDataBean<Object>> getPointInfo(@FieldMap HashMap<String, Integer> params);
}
