package com.jallenia.ad

/**
 * The ad SDKs the app can start. readableName is for logs; needKey tells whether the SDK needs an
 * app key from the config to start.
 */
enum class AdSdkType(val readableName: String, val needKey: Boolean) {
    BDAd("BD", true),
    TTAd("穿山甲", true),
    GDT("广点通", true),
    TUIA("推啊", false),
    OW("OneWay", true)
}
