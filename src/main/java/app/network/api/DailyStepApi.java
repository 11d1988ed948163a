/*
 * Declares one Retrofit form POST to /point/receiveDailyStepPoint. Each map entry is sent as a
 * form field, and the reply is parsed into DoublePointDetail.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import app.sign.model.DoublePointDetail;

public interface DailyStepApi {

    @POST("/point/receiveDailyStepPoint")
    @FormUrlEncoded
    Observable<BaseDataBean<DoublePointDetail>> receiveDailyStepPoint(@FieldMap HashMap<String, String> params);
}
