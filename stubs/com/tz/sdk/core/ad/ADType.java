// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.ad;

public enum ADType {
    APP_DOWNLOAD,
    BANNER,
    CARD,
    INFO_FEED,
    INTERSTITIAL,
    NATIVE,
    REWARD_VIDEO,
    SPLASH_IMAGE,
    SPLASH_VIDEO
}
