/*
 * Declares the Retrofit form POST to /common/initialize/info. The map entries become form fields,
 * and the response body is parsed into an AppConfig inside BaseDataBean.
 */
package app.network.api;

import com.jallenia.biz.bean.AppConfig;
import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface InitApi {

    /**
     * 获取app初始化信息
     */
    @POST("/common/initialize/info")
    @FormUrlEncoded
    Observable<BaseDataBean<AppConfig>> getInitializeInfo(@FieldMap HashMap<String, String> params);
}
