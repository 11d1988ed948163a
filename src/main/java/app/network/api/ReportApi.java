/*
 * Declares the tracking-report form POST that TrackingRepository calls.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 埋点上报接口类
 */
public interface ReportApi {
    /**
     * Because this path is an absolute URL, Retrofit sends the request there instead of using the
     * configured base URL.
     */
    @FormUrlEncoded
    @POST("http://tracking.example/report/create")
    Observable<BaseDataBean<String>> createReport(@FieldMap HashMap<String, String> params);
}
