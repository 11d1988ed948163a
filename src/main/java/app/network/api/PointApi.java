/*
 * Retrofit service with one form-encoded POST that claims random points using the given map as
 * form fields and emits the wrapped response as an RxJava Observable.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import app.sign.model.DoublePointInfo;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface PointApi {

    @FormUrlEncoded
    @POST("/point/receiveRandomPoint")
    Observable<BaseDataBean<DoublePointInfo>> receiveRandomPoint(@FieldMap HashMap<String, String> params);

}
