/*
 * Declares the Retrofit form POST to /point/doSign. Its map entries go out as form fields, and the
 * reply is parsed into DoublePointDetail.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import app.sign.model.DoublePointDetail;

public interface SignApi {

    /**
     * 执行签到 POST("/point/doSign")
     */
    @POST("/point/doSign")
    @FormUrlEncoded
    Observable<BaseDataBean<DoublePointDetail>> doSign(@FieldMap HashMap<String, String> params);
}
