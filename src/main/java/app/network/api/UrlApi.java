/*
 * Posts form fields to a URL chosen on each call through @Url. The string payload comes back
 * wrapped in BaseDataBean.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface UrlApi {
    @POST
    @FormUrlEncoded
    Observable<BaseDataBean<String>> requestUrl(@Url String url, @FieldMap HashMap<String, String> params);
}
