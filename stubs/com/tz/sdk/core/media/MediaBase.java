// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.media;

import android.content.Context;

public class MediaBase {
    private final Context context;
    private String tzKey;
    private String tzSecret;
    private String channel;

    public MediaBase(Context context) {
        this.context = context;
    }

    public void setTzKey(String tzKey) {
        this.tzKey = tzKey;
    }

    public void setTzSecret(String tzSecret) {
        this.tzSecret = tzSecret;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        return "MediaBase{channel=" + channel + "}";
    }
}
