/*
 * Retrofit form POST to /ad/applyAdRequestParam. Each map entry becomes a form field, and the
 * result is a string payload.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AdApi {

    @POST("/ad/applyAdRequestParam")
    @FormUrlEncoded
    Observable<BaseDataBean<String>> applyAdRequestParam(@FieldMap HashMap<String, String> params);
}
