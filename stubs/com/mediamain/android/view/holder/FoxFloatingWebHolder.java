// Stand-in for the H5 ad SDK (com.mediamain.android) floating web ad holder (the app's
// FloatingWebAdHolder implements it).
package com.mediamain.android.view.holder;

import android.app.Activity;

import com.mediamain.android.view.bean.MessageData;

public interface FoxFloatingWebHolder {
    void setFloatingHost(Activity activity);

    void loadFloatingWebAd(int slotId, String userId, String left, String top, String right, String bottom, FloatingWebAdLoadListener listener);

    void setConfigInfo(String appKey, String appSecret);

    void sendMessage(int what, String message);

    boolean goBack();

    void hide();

    void destroy();

    interface FloatingWebAdLoadListener {
        void onLoadFailed(int code, String msg);

        void onLoadSuccess();

        void onAdActivityClose(String data);

        void onAdMessage(MessageData data);

        void onAdClick();

        void onCloseClick();
    }
}
