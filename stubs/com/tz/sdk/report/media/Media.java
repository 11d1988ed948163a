// Stand-in for the Coral ad SDK reporter (com.tz.sdk.report): only the members this app calls.
package com.tz.sdk.report.media;

public final class Media {
    private static final Media INSTANCE = new Media();
    private String channel = "";
    private String packageName = "";
    private String packageSignature = "";
    private long packageSize;

    public static Media get() {
        return INSTANCE;
    }

    public String getChannel() {
        return channel;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageSignature() {
        return packageSignature;
    }

    public long getPackageSize() {
        return packageSize;
    }
}
