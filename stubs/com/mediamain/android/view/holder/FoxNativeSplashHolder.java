// Stand-in for the H5 ad SDK (com.mediamain.android) splash ad holder (the app's
// NativeSplashAdHolder implements it).
package com.mediamain.android.view.holder;

import android.graphics.Bitmap;

import com.mediamain.android.view.FoxNewShView;
import com.mediamain.android.view.bean.MessageData;

public interface FoxNativeSplashHolder {
    void loadSplashAd(int slotId, LoadSplashAdListener listener);

    void loadSplashAd(int slotId, String userId, LoadSplashAdListener listener);

    void loadCustomImage(int slotId, String userId, String imgUri, LoadSplashAdListener listener);

    void loadCustomImage(int slotId, String userId, Bitmap bitmap, LoadSplashAdListener listener);

    void loadCustomImage(int slotId, String userId, int resId, LoadSplashAdListener listener);

    void setConfigInfo(String appKey, String appSecret);

    void sendMessage(int what, String message);

    void destroy();

    interface LoadSplashAdListener extends com.mediamain.android.view.interfaces.FoxListener {
        void splashAdSuccess(FoxNewShView view);

        void onError(String msg);

        void onAdMessage(MessageData data);
    }
}
