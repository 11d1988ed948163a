/*
 * Declares one Retrofit form POST to /point/receiveRedPacketPoint. The map entries become form
 * fields, and the reply parses into DoublePointDetail.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import app.sign.model.DoublePointDetail;

public interface RedPacketApi {

    @POST("/point/receiveRedPacketPoint")
    @FormUrlEncoded
    Observable<BaseDataBean<DoublePointDetail>> receiveRedPacketPoint(@FieldMap HashMap<String, String> params);
}
