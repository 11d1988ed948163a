/*
 * Retrofit service with one form-encoded POST that submits a withdrawal request built from the
 * given map and emits the wrapped response as an RxJava Observable.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import app.sign.model.DoublePointDetail;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface CenterApi {

    @FormUrlEncoded
    @POST("/center/applyWithdraw")
    Observable<BaseDataBean<DoublePointDetail>> applyWithdraw(@FieldMap HashMap<String, String> params);

}
