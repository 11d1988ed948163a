// Stand-in for the H5 ad SDK (com.mediamain.android) host of the JS bridge actions (the app's
// NativeAdH5CallBack implements it).
package com.mediamain.android.nativead.jsbridgeimpl.interfaces;

import org.json.JSONObject;

public interface H5CallBack {
    void changeActivity(int webViewType, JSONObject param);

    void myPrize(int webViewType, JSONObject param);

    void jump2Land(int webViewType, JSONObject param);

    void hasNoTimes(int webViewType, JSONObject param);

    void btnClick(int webViewType, JSONObject param);

    void imgClick(int webViewType, JSONObject param);

    void modalShow(int webViewType, JSONObject param);

    void modalClose(int webViewType, JSONObject param);

    void userStartBtn(int webViewType, JSONObject param);

    void setLandPageShow(boolean tag);

    void setRewardShow(boolean tag);

    void initRewardWebView(int webViewType, JSONObject param);
}
