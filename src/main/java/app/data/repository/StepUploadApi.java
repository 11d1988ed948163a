package app.data.repository;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

import reactive.ApiObservable;
import reactive.schedulers.SchedulerTransformer;
import app.obvevio.core.data.api.StepPointApi;
import app.net.converter.ApiClient;
import app.sign.model.DoublePointDetail;

public final class StepUploadApi {

    public static final StepUploadApi INSTANCE = new StepUploadApi();

    @NotNull
    public final ApiObservable<BaseDataBean<DoublePointDetail>> uploadSteps(@NotNull String stepData) {
        // The whole step payload travels as one form value under the key stepData.
        HashMap<String,String> params = new HashMap<>();
        params.put("stepData", stepData);
        // Calls receiveDailyStepPoint, and the result is delivered on the Android main thread.
        ApiObservable<BaseDataBean<DoublePointDetail>> result = ApiClient.INSTANCE.create(StepPointApi.class).receiveDailyStepPoint(params).transform(SchedulerTransformer.defaultScheduler()).onThread(AndroidSchedulers.mainThread());
        return result;
    }
}
