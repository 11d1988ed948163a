/*
 * Retrofit service for competitions, covering joining and reading the entry record; both are
 * form-encoded POSTs returning RxJava Observables.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import app.sign.model.DoublePointDetail;
import app.sign.model.SignStatus;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface CompetitionApi {

    /**
     * Integer map values are sent in their string form as form fields.
     */
    @FormUrlEncoded
    @POST("/competition/join")
    Observable<BaseDataBean<DoublePointDetail>> join(@FieldMap HashMap<String, Integer> params);

    @FormUrlEncoded
    @POST("/competition/getEntryRecord")
    Observable<BaseDataBean<SignStatus>> getEntryRecord(@FieldMap HashMap<String, Integer> params);

}
