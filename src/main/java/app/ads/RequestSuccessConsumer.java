/*
 * Success handler for a reward ad request: it keeps the request's arguments and, on a good
 * response, starts loading the reward ad with the server's data.
 */
package app.ads;

import android.app.Activity;

import com.jalrarix.walke.base.BaseDataBean;

import app.ad.callback.VideoAdCallback;

import rx.functions.Action1;

public final class RequestSuccessConsumer<T> implements Action1<BaseDataBean<String>> {
    public final Activity activity;
    public final String typeCode;
    public final String source;
    public final VideoAdCallback callback;
    public final String extraData;

    @Override
    public final void call(BaseDataBean<String> it) {
        // Any code other than "200" is ignored, so the callback is never invoked for that request.
        if ("200".equals(it.code)) {
            // typeCode must hold an integer; otherwise parseInt throws NumberFormatException here.
            RewardAdManager.INSTANCE.loadReward(activity, Integer.parseInt(typeCode), source, it.data, callback, extraData);
        }
    }

    public RequestSuccessConsumer(Activity activity, String typeCode, String source, VideoAdCallback callback, String extraData) {
        super();
        this.activity = activity;
        this.typeCode = typeCode;
        this.source = source;
        this.callback = callback;
        this.extraData = extraData;
    }
}
