// Stand-in for the H5 ad SDK (com.mediamain.android) template feed ad holder (the app's
// InfoFeedHolder implements it).
package com.mediamain.android.view.holder;

import android.app.Activity;

import com.mediamain.android.view.bean.MessageData;
import com.mediamain.android.view.interfaces.IFoxTempletInfoFeedAd;

import java.util.List;

public interface FoxTempletInfoFeedHolder {
    void loadInfoAd(int slotId, LoadInfoAdListener listener);

    void loadInfoAd(int slotId, String userId, LoadInfoAdListener listener);

    void loadInfoAd(Activity activity, int slotId, LoadInfoAdListener listener);

    void loadInfoAd(Activity activity, int slotId, String userId, LoadInfoAdListener listener);

    void setConfigInfo(String key, String value);

    void sendMessage(int what, String message);

    void destroy();

    interface LoadInfoAdListener {
        void infoAdSuccess(List<IFoxTempletInfoFeedAd> ads);

        void onError(String msg);

        void onFailedToReceiveAd(int code, String msg);

        void onAdClick();

        void onAdExposure();

        void onLoadFailed();

        void onCloseClick();

        void onAdActivityClose(String data);

        void onAdMessage(MessageData data);
    }
}
