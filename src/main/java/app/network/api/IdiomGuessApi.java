/*
 * Retrofit service for the idiom guessing game, with all calls as form-encoded POSTs returning
 * RxJava Observables. It loads a quiz, submits an answer, claims the extra reward points and reads
 * whether that extra reward is available.
 */
package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import app.sign.model.DoublePointDetail;
import app.sign.model.IdiomExtraStatus;
import app.sign.model.IdiomQuiz;
import app.sign.model.IdiomResult;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface IdiomGuessApi {

    @FormUrlEncoded
    @POST("/idiomGuess/idiomGuessDetail")
    Observable<BaseDataBean<IdiomQuiz>> idiomGuessDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/idiomGuess/submitAnswer")
    Observable<BaseDataBean<IdiomResult>> submitAnswer(@FieldMap HashMap<String, String> params);


    /**
     * Its body type is DoublePointDetail, the same type IdiomRewardReceivedSubscriber accepts.
     */
    @FormUrlEncoded
    @POST("/idiomGuess/receiveExtraRewardPoint")
    Observable<BaseDataBean<DoublePointDetail>> receiveExtraRewardPoint(@FieldMap HashMap<String,String> params);

    @FormUrlEncoded
    @POST("/idiomGuess/idiomExtraRewardStatus")
    Observable<BaseDataBean<IdiomExtraStatus>> idiomExtraRewardStatus(@FieldMap HashMap<String,String> params);

}
