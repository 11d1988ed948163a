// Stand-in for the Tencent coin-task SDK (com.tmsdk.module.coin): only the members this app calls.
// Gives each business or task type one ad position.
package com.tmsdk.module.coin;

public final class AdConfigManager {
    private AdConfigManager() {
    }

    public static AdConfig checkParam(AdConfig config, long timeoutMillis) {
        if (config == null || (config.business == null && config.taskType < 0) || timeoutMillis <= 0) {
            throw new IllegalArgumentException("bad ad config");
        }
        return config;
    }

    public static AdRequestData getSimplePositionAdConfig(AdConfig config) {
        if (config == null) {
            return null;
        }
        int position = config.business != null ? 100 + config.business.ordinal() : config.taskType;
        return new AdRequestData(position);
    }
}
