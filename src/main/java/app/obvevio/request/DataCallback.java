package app.obvevio.request;

import Oo0u108000Oo0.ou1030000o.u100.u104_2;

import com.jalrarix.walke.base.BaseDataBean;

import app.sign.model.SignInInfo;
import app.game.ui.callback.ActionListener;

public final class DataCallback<T> implements u10c.Oou1010000Oo.u100_2<BaseDataBean<SignInInfo>> {
    public final ActionListener callback;

    public DataCallback(ActionListener actionListener) {
        this.callback = actionListener;
    }

    @Override
    public final void call(BaseDataBean<SignInInfo> baseDataBean) {
        // A null bean, a code other than "200", or missing data all count as failure and take the
        // onFinish path.
        if (baseDataBean == null || !u104_2.oĀ00000o((Object) baseDataBean.code, (Object) "200") || baseDataBean.data == null) {
            this.callback.onFinish();
        } else {
            this.callback.setCallback(baseDataBean.data);
        }
    }
}
