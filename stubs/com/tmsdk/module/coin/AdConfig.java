// Stand-in for the Tencent coin-task SDK (com.tmsdk.module.coin): only the members this app calls.
package com.tmsdk.module.coin;

import android.os.Bundle;

public class AdConfig {
    public enum AD_KEY {
        AD_NUM
    }

    public enum BUSINESS {
        COIN_DOWNLOAD_APP_AD,
        COIN_BANNER_EXIT,
        COIN_CARD_GIVE,
        COIN_FEED_EXIT,
        COIN_TIPS_EXIT,
        COIN_SCROLL_EXIT,
        COIN_VIDEO_EXIT,
        COIN_SPLASH_EXIT,
        COIN_SLASH_VIDEO
    }

    public final int taskType;
    public final BUSINESS business;
    public final Bundle params;

    public AdConfig(int taskType, Bundle params) {
        this.taskType = taskType;
        this.business = null;
        this.params = params;
    }

    public AdConfig(BUSINESS business, Bundle params) {
        this.taskType = -1;
        this.business = business;
        this.params = params;
    }
}
