/*
 * Turns the reward request's result into one of two text callbacks on an AwardClaimListener.
 * Success needs a response code of 0; anything else, including a failed request, becomes an error
 * message.
 */
package app.read.award;

import com.garvetix.read.bean.RespBaseBean;

import app.net.client.ResultCallback;

public final class AwardClaimCallback implements ResultCallback {
    public final AwardClaimListener listener;

    public AwardClaimCallback(AwardClaimListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object response, Object extra) {
        // The cast assumes the reward request always delivers a RespBaseBean; any other type
        // throws ClassCastException.
        RespBaseBean bean = (RespBaseBean) response;
        if (bean.code == 0) {
            listener.onSuccess("奖励领取成功");
        } else {
            listener.onError("奖励领取异常 " + bean.msg);
        }

    }

    @Override
    public void onError(Object error) {
        // The error object is ignored, so the listener gets the same fixed text whatever went
        // wrong.
        listener.onError("奖励领取失败 ");
    }
}
