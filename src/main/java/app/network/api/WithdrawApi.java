/*
 * Declares the form POST to /point/accessOtherWithdraw. Its map entries are sent as form fields,
 * and the reply parses into AccessInfo.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import app.sign.model.AccessInfo;

public interface WithdrawApi {

    @POST("/point/accessOtherWithdraw")
    @FormUrlEncoded
    Observable<BaseDataBean<AccessInfo>> accessOtherWithdraw(@FieldMap HashMap<String, String> params);
}
