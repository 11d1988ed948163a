// Stand-in for the H5 ad SDK (com.mediamain.android) info-stream ad holder (the app's
// InfoStreamAdHolder implements it).
package com.mediamain.android.view.holder;

import android.app.Activity;

import com.mediamain.android.view.FoxInfoStreamView;
import com.mediamain.android.view.bean.MessageData;

public interface FoxNativeInfoHolder {
    void loadInfoAd(int slotId, LoadInfoAdListener listener);

    void loadInfoAd(int slotId, String userId, LoadInfoAdListener listener);

    void loadInfoAd(Activity activity, int slotId, LoadInfoAdListener listener);

    void loadInfoAd(Activity activity, int slotId, String userId, LoadInfoAdListener listener);

    void setConfigInfo(String key, String value);

    void sendMessage(int what, String message);

    void destroy();

    interface LoadInfoAdListener extends com.mediamain.android.view.interfaces.FoxListener {
        void infoAdSuccess(FoxInfoStreamView view);

        void onError(String msg);

        void onAdMessage(MessageData data);
    }
}
