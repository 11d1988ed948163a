// Stand-in for the H5 ad SDK (com.mediamain.android) constants.
package com.mediamain.android.base.config;

public class FoxBaseConstants {
    public static final String KEY_SECRET = "fox_sdk_key_secret";
}
