package ads.mediation;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mediamain.android.view.FoxCustomerTm;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.bean.MessageData;
import com.mediamain.android.view.interfaces.FoxNsTmListener;

/**
 * Listener of a Tuia task ad (FoxCustomerTm). The received ad is kept in FoxAdLoader.adData and
 * its page is opened: by the FoxCustomerTm that loaded it, or, for the activity form, by the
 * shared FoxAdManager ad.
 */
public final class FoxAdListener implements FoxNsTmListener {
    public final FoxCustomerTm tm;
    public final Activity activity;

    public FoxAdListener(FoxCustomerTm tm) {
        this.tm = tm;
        this.activity = null;
    }

    public FoxAdListener(Activity activity) {
        this.tm = null;
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(String result) {
        FoxResponseBean.DataBean data;
        try {
            data = new Gson().fromJson(result, FoxResponseBean.DataBean.class);
        } catch (JsonSyntaxException e) {
            data = null;
        }
        FoxAdLoader.INSTANCE.setAdData(data);
        if (data == null || TextUtils.isEmpty(data.getActivityUrl())) {
            return;
        }
        FoxCustomerTm target = tm != null ? tm : FoxAdManager.foxAd;
        if (target != null) {
            target.openFoxActivity(data.getActivityUrl());
        }
    }

    @Override
    public void onFailedToReceiveAd(int code, String msg) {
    }

    /** Nothing in the app follows a task page's close (README, "What the code doesn't settle"). */
    @Override
    public void onAdActivityClose(String data) {
    }

    /** Nor a task page's message. */
    @Override
    public void onAdMessage(MessageData data) {
    }
}
