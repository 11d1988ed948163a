// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.ad;

public enum ADSource {
    CORAL("com.tz.sdk.module.Coral", "珊瑚", "coral");

    private final String key;
    private final String name;
    private final String code;

    ADSource(String key, String name, String code) {
        this.key = key;
        this.name = name;
        this.code = code;
    }

    /** Value reported for this source. */
    public String getCode() {
        return code;
    }

    /** Class name of the module that serves this source. */
    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
