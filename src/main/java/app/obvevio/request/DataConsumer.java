package app.obvevio.request;

import Oo0u108000Oo0.ou1030000o.u100.u104_2;

import com.jalrarix.walke.base.BaseDataBean;

import app.sign.model.GameCounts;

public final class DataConsumer<T> implements u10c.Oou1010000Oo.u100_2<BaseDataBean<GameCounts>> {
    public final ObveVioRequester.RequestListener callback;

    public DataConsumer(ObveVioRequester.RequestListener requestListener) {
        this.callback = requestListener;
    }

    @Override
    public final void call(BaseDataBean<GameCounts> baseDataBean) {
        // Failed or empty replies are dropped; unlike DataCallback, the listener gets no call
        // then.
        if (baseDataBean == null || !u104_2.oĀ00000o((Object) baseDataBean.code, (Object) "200") || baseDataBean.data == null) {
            return;
        }
        this.callback.onResult(baseDataBean.data);
    }
}
