/*
 * Declares three Retrofit form POSTs: a call to any URL returning DoublePointDetail, a query to
 * queryTuiaGameNumber returning GameCounts, and getEarnPointInfo returning SignInInfo.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import app.sign.model.DoublePointDetail;
import app.sign.model.GameCounts;
import app.sign.model.SignInInfo;

public interface TuiaApi {

    @POST
    @FormUrlEncoded
    Observable<BaseDataBean<DoublePointDetail>> requestUrl(@Url String url, @FieldMap HashMap<String, String> params);

    @POST("/point/queryTuiaGameNumber")
    @FormUrlEncoded
    Observable<BaseDataBean<GameCounts>> queryTuiaGameNumber(@FieldMap HashMap<String, String> params);

    @POST("/point/getEarnPointInfo")
    @FormUrlEncoded
    Observable<BaseDataBean<SignInInfo>> getEarnPointInfo(@FieldMap HashMap<String, String> params);

}
