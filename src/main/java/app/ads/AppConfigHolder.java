/*
 * Holds the app configuration fetched from the server in a static field and copies its page links
 * into ConfigBean whenever a new configuration is set.
 */
package app.ads;

import com.jalrarix.walke.base.ConfigBean;
import com.jallenia.biz.bean.AppConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppConfigHolder {
    public static final AppConfigHolder instance = new AppConfigHolder();

    @NotNull
    public static final String configKey = "app_config";

    @Nullable
    public static AppConfig appConfig;

    @Nullable
    public final AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Passing null clears the stored configuration but leaves the links already copied into
     * ConfigBean as they were.
     */
    public static void setAppConfig(@Nullable AppConfig config) {
        appConfig = config;
        // The screens read the server's page links from ConfigBean.
        if (config != null) {
            ConfigBean.privacyAgreeUrl = config.privacyAgreeUrl;
            ConfigBean.serviceTermUrl = config.serviceTermUrl;
            ConfigBean.shareUrl = config.shareUrl;
            ConfigBean.indexH5Link = config.indexH5Link;
        }
    }

}
