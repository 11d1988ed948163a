/*
 * Uploads a step string through DailyStepApi.receiveDailyStepPoint and returns the
 * DoublePointDetail response on the main thread, after the default scheduler transformer has been
 * applied.
 */
package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import reactive.transform.SchedulerTransformer;
import app.network.api.DailyStepApi;
import app.net.converter.ApiClient;
import app.sign.model.DoublePointDetail;

public final class StepUploadApi {

    public static final StepUploadApi INSTANCE = new StepUploadApi();

    @NotNull
    public static final Observable<BaseDataBean<DoublePointDetail>> uploadSteps(@NotNull String stepData) {
        // The request parameters are a fresh map with one key, stepData, which holds the string
        // exactly as passed. The method is static, so no INSTANCE is needed to call it.
        HashMap<String,String> params = new HashMap<>();
        params.put("stepData", stepData);
        return ApiClient.INSTANCE.create(DailyStepApi.class).receiveDailyStepPoint(params).compose(SchedulerTransformer.defaultScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
