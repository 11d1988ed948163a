// Stand-in for the H5 ad SDK (com.mediamain.android) task ad: loadAd asks FoxView for the slot's
// ad and hands it, through the app's TmServingCallback, to the listener as JSON; openFoxActivity
// opens the ad page in FoxActivity, whose close and messages come back to the listener.
package com.mediamain.android.view;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.mediamain.android.base.config.FoxSDKError;
import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.base.FoxView;
import com.mediamain.android.view.bean.FoxResponseBean;
import com.mediamain.android.view.bean.MessageData;
import com.mediamain.android.view.interfaces.FoxNsTmListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.ad.browser.TmServingCallback;
import app.fox.view.helper.ObserverHub;
import app.fox.view.helper.ValueListener;

public class FoxCustomerTm implements ValueListener<Object> {
    private Activity activity;
    private FoxNsTmListener listener;
    private FoxResponseBean.DataBean data;
    private int slotId;
    private final String requestKey = UUID.randomUUID().toString();

    public FoxCustomerTm(Activity activity) {
        this.activity = activity;
        if (FoxSDK.getContext() == null && activity != null) {
            FoxSDK.init(activity.getApplication());
        }
        ObserverHub.getInstance().addListener(requestKey, this);
    }

    public void setAdListener(FoxNsTmListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId, String userId) {
        this.slotId = slotId;
        if (f.ā(userId)) {
            if (listener != null) {
                listener.onFailedToReceiveAd(FoxSDKError.INVALID_PARAM.getCode(), FoxSDKError.INVALID_PARAM.getMessage());
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("slotAccessType", "0");
        params.put("userId", userId);
        FoxView.build().loadAdRequest(slotId, userId, false, FoxSDK.getAppKey(), FoxSDK.getAppSecret(), params, listener, new TmServingCallback(this));
    }

    /** The listener (SDK accessor). */
    public static FoxNsTmListener oĀ00000o(FoxCustomerTm tm) {
        return tm.listener;
    }

    /** Takes the slot's ad and hands it to the listener as JSON. */
    public static void oĀ00000o(FoxCustomerTm tm, FoxResponseBean.DataBean data) {
        tm.data = data;
        if (tm.listener != null) {
            tm.listener.onReceiveAd(new Gson().toJson(data));
        }
    }

    /** Opens the ad page in FoxActivity (started by name, with FoxActivity's extras). */
    public void openFoxActivity(String url) {
        if (f.ā(url) || activity == null) return;
        Intent intent = new Intent();
        intent.setClassName(activity, "com.mediamain.android.view.FoxActivity");
        intent.putExtra("fox_key", requestKey);
        intent.putExtra("fox_slot_id", String.valueOf(slotId));
        intent.putExtra("fox_url", url);
        intent.putExtra("fox_type", FoxSDKType.NATIVE_AD.getCode());
        activity.startActivity(intent);
    }

    @Override
    public void update(String key, Object value) {
        if (listener == null || key == null) return;
        if (key.contains("key_ad_clos") && value instanceof String) {
            listener.onAdActivityClose((String) value);
        } else if (key.contains("key_ad_message") && value instanceof MessageData) {
            listener.onAdMessage((MessageData) value);
        }
    }

    public void destroy() {
        ObserverHub.getInstance().removeListener(requestKey, this);
        activity = null;
    }
}
