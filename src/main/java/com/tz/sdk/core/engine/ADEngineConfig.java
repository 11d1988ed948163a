/*
 * Holds the app key, secret, channel, device UUID, logging, network switching, test mode, ad
 * sources and reporting flag for the engine. The nested Builder creates the config and reads the
 * reporting flag from manifest meta-data at once. On build it fills missing keys from meta-data
 * and validates them, but only when reporting is enabled. Once the engine takes the config it
 * becomes the listener, and the runtime log, verbose and allowAutoNetworkSwitch setters then call
 * notifyConfigChanged; direct field writes and Builder setters send no notice. The UUID is cached
 * in memory and persisted through SPUtil.
 */
package com.tz.sdk.core.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.utils.LogUtil;
import com.tz.sdk.core.utils.SPUtil;

/**
 * 广告引擎配置信息
 */
@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection", "unused"})
public final class ADEngineConfig {

    // 应用程序相关参数
    /** 应用Key */
    public String appKey;
    /** 应用密钥 */
    public String appSecret;
    /** 应用渠道 */
    public String appChannel;
    /** 设备唯一标识 */
    public String uuid;

    // ADEngine相关参数
    /** 日志是否可用 */
    public boolean logEnabled;
    /** 是否允许自动切换网络 */
    public boolean allowAutoNetworkSwitch;
    /** 日志是否为详细日志(详细日志内容更多) */
    public boolean verbose;
    /** 是否是测试环境使用相关参数，默认是false */
    public boolean forTest;
    /** 广告策略数组对象 */
    public ADSource[] sources;

    /** 是否允许上报，默认是true */
    public boolean reporterEnabled = true;

    /** 全局应用程序上下文 */
    public Context context;
    /** 参数变更通知监听器 */
    public OnConfigChangedListener listener;

    /**
     * 广告引擎参数变更通知监听器
     */
    public interface OnConfigChangedListener {

        /**
         * 当外界修改广告引擎参数后的通知方法
         */
        void onConfigChanged();

    }

    /**
     * 自定义构造函数
     *
     * @param context 应用程序上下文
     */
    public ADEngineConfig(Context context) {
        // Network switching defaults to on. reporterEnabled defaults to true from its initializer,
        // and the Builder then overrides it from meta-data.
        this.context = context;
        this.allowAutoNetworkSwitch = true;
    }

    /**
     * 获取SDK版本号
     *
     * @return SDK版本号
     */
    public String getSdkVersion() {
        String version = "3.0.0-20200807131516";

        return version;
    }

    /**
     * 获取设备唯一标识
     *
     * @return 设备唯一标识
     */
    public String getUuid() {
        // The UUID is read from SPUtil storage under KEY_UUID and cached. While the cached value
        // is null, each call reads storage again.
        if (uuid == null) {
            uuid = SPUtil.get(context).getString(KEY_UUID);
        }

        return uuid;
    }

    /**
     * 允许设置或修改设备唯一标识
     *
     * @param uuid 设备标识
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
        // The value is also persisted, so another config instance reads it back through getUuid.
        // No change notice is sent.
        SPUtil.get(context).put(KEY_UUID, uuid);
    }

    /**
     * 判断是否允许自动切换网络
     *
     * @return 是否允许自动切换网络
     */
    public boolean isAllowAutoNetworkSwitch() {
        return allowAutoNetworkSwitch;
    }

    /**
     * 自定义是否允许自动切换网络
     *
     * @param allow true 允许，false 不允许
     */
    public void allowAutoNetworkSwitch(boolean allow) {
        this.allowAutoNetworkSwitch = allow;

        notifyConfigChanged();
    }

    /**
     * 判断是否是测试环境使用该广告引擎参数
     *
     * @return 是否是测试环境使用该广告引擎参数
     */
    public boolean isForTest() {
        return forTest;
    }

    /**
     * 判断日志是否可用
     *
     * @return 日志是否可用
     */
    public boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * 自定义是否使用日志打印相关参数
     *
     * @param enabled true 启动日志，false 关闭日志
     */
    public void log(boolean enabled) {
        this.logEnabled = enabled;
        // LogUtil's setting is global, so this switches logging for the whole SDK, not just for
        // this config.
        LogUtil.setEnabled(enabled);

        notifyConfigChanged();
    }

    /**
     * 判断日志是否为详细日志(详细日志内容更多)
     *
     * @return 日志是否为详细日志
     */
    public boolean isVerbose() {
        return verbose;
    }

    /**
     * 自定义是否使用详细日志打印相关参数
     *
     * @param enabled 是否使用详细日志
     */
    public void verbose(boolean enabled) {
        this.verbose = enabled;
        LogUtil.setVerbose(enabled);

        notifyConfigChanged();
    }

    /**
     * 通知配置参数变更
     */
    public final void notifyConfigChanged() {
        // With no listener, as before the engine adopts this config, the change is only stored.
        if (listener != null) listener.onConfigChanged();
    }

    @Override
    public String toString() {
        // The secret is masked: "null" when unset and six asterisks otherwise, so neither its
        // value nor its length is printed.
        return "ADEngineConfig{" +
                "mAppKey='" + appKey + '\'' +
                ", mAppSecret='" + (appSecret == null ? null : "******") + '\'' +
                ", mAppChannel='" + appChannel + '\'' +
                ", mUuid='" + uuid + '\'' +
                ", mLogEnabled=" + logEnabled +
                ", mAllowAutoNetworkSwitch=" + allowAutoNetworkSwitch +
                ", mForTest=" + forTest +
                '}';
    }

    /**
     * 广告引擎的配置信息构造器
     */
    public static final class Builder {

        /** 要构建的广告引擎参数 */
        public ADEngineConfig config;

        /** 全局应用程序上下文 */
        public Context context;

        /**
         * 构造函数
         *
         * @param context 全局应用程序上下文
         */
        public Builder(Context context) {
            this.context = context;
            // The reporting flag is read here, before build, because build uses it to decide
            // whether the keys are validated.
            this.config = new ADEngineConfig(context);
            // 配置是否开启数据上报
            this.config.reporterEnabled = readReporterEnabledFlag();
        }

        /**
         * 自定义是否允许自动切换网络
         *
         * @param allow true 允许，false 不允许
         */
        public Builder allowAutoNetworkSwitch(boolean allow) {
            this.config.allowAutoNetworkSwitch = allow;
            return this;
        }

        /**
         * 配置是否使用测试环境
         *
         * @param forTest true 使用测试环境，false 使用生产环境
         */
        public Builder forTest(boolean forTest) {
            this.config.forTest = forTest;
            return this;
        }

        /**
         * 自定义是否使用日志打印相关参数
         *
         * @param enabled true 启动日志，false 关闭日志
         */
        public Builder log(boolean enabled) {
            this.config.logEnabled = enabled;
            // Builder setters change the config and LogUtil but send no change notice, since no
            // listener is attached yet.
            LogUtil.setEnabled(enabled);
            return this;
        }

        /**
         * 自定义是否使用详细日志打印相关参数
         *
         * @param enabled 是否使用详细日志
         */
        public Builder verbose(boolean enabled) {
            this.config.verbose = enabled;
            LogUtil.setVerbose(enabled);
            return this;
        }

        /**
         * 构造该广告引擎的配置信息
         *
         * @return 广告引擎的配置信息，开启上报且Key校验未通过时为 {@code null}
         */
        public ADEngineConfig build() {
            // With reporting disabled, the keys are neither filled from meta-data nor checked, so
            // the built config may carry null keys.
            if (this.config.reporterEnabled) {
                // 检查Key合法性
                if (!validateKeys()) {
                    return null;
                }
            }
            return config;
        }

        /**
         * 验证 AppKey、AppChannel 和 AppSecret 是否合法，未设置的从 MetaData 中读取
         *
         * @return 是否合法
         */
        public final boolean validateKeys() {
            boolean hasAppKey = !TextUtils.isEmpty(config.appKey);
            boolean hasAppSecret = !TextUtils.isEmpty(config.appSecret);
            boolean hasAppChannel = !TextUtils.isEmpty(config.appChannel);

            // When all three values are already non-empty, meta-data is not read at all, so values
            // set through the builder take precedence.
            if (hasAppKey && hasAppSecret && hasAppChannel) {
                // 日志打印方便测试
                logConfig(config);
                return true;
            }

            ApplicationInfo appInfo;
            try {
                PackageManager mgr = context.getPackageManager();
                appInfo = mgr.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                if (appInfo.metaData != null) {
                    // Only the keys missing from the builder are replaced. A missing meta-data
                    // entry leaves that field null, and the final check below then fails.
                    if (!hasAppKey) {
                        // 从 MetaData 读取 AppKey
                        config.appKey = appInfo.metaData.getString("TZ_APP_KEY");
                    }
                    if (!hasAppSecret) {
                        // 从 MetaData 读取 AppSecret
                        config.appSecret = appInfo.metaData.getString("TZ_APP_SECRET");
                    }
                    if (!hasAppChannel) {
                        // 从 MetaData 读取 AppChannel
                        config.appChannel = appInfo.metaData.getString("TZ_APP_CHANNEL");
                    }
                }

                // 打印日志信息方便测试
                logConfig(config);
            } catch (PackageManager.NameNotFoundException e) {
                // If the app's own package info cannot be found, validation fails even when some
                // keys were already set.
                e.printStackTrace();
                // 日志打印方便测试
                logConfig(config);

                return false;
            }

            // The app key must have non-space content, while the secret and channel only need to
            // be non-empty. Example: key "k", secret " ", channel "c" gives true, but key " "
            // gives false.
            return !(config.appKey == null
                    || config.appKey.trim().length() == 0
                    || config.appSecret == null
                    || config.appSecret.length() == 0
                    || config.appChannel == null
                    || config.appChannel.length() == 0);
        }

        /**
         * 读取AndroidManifest中针对SDK是否允许上报的设置
         *
         * @return true允许上报 / false不允许上报
         */
        public final boolean readReporterEnabledFlag() {
            // Defaults to true when there is no meta-data bundle, no SDK_REPORTER_ENABLED entry,
            // or the package lookup fails.
            boolean reporterEnabled = true;
            String name = "SDK_REPORTER_ENABLED";
            ApplicationInfo appInfo;

            try {
                PackageManager mgr = context.getPackageManager();
                appInfo = mgr.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo.metaData != null) {
                    reporterEnabled = appInfo.metaData.getBoolean(name, true);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return reporterEnabled;
        }

        public final void logConfig(ADEngineConfig config) {
            // Uses the same masking as toString, so the secret value never reaches the log.
            LogUtil.debug("TZSDK_ADEngineConfig_Builder_checkMedia",
                    String.format(
                            "AppKey = %s, AppSecret = %s, AppChannel = %s",
                            config.appKey,
                            config.appSecret == null ? null : "******",
                            config.appChannel),
                    true
            );
        }

        /**
         * 自定义广告策略
         *
         * @param sources 广告策略数组对象
         */
        public Builder source(ADSource... sources) {
            // The array is stored as given. A null or empty array makes the engine load every
            // class found in the com.tz.sdk.module package instead.
            config.sources = sources;
            return this;
        }

        /**
         * 自定义 AppKey
         *
         * @param key appKey
         */
        public Builder appKey(String key) {
            config.appKey = key;
            return this;
        }

        /**
         * 自定义 AppSecret
         *
         * @param secret appSecret
         */
        public Builder appSecret(String secret) {
            config.appSecret = secret;
            return this;
        }

        /**
         * 自定义 AppChannel
         *
         * @param channel appChannel
         */
        public Builder appChannel(String channel) {
            config.appChannel = channel;
            return this;
        }

    }

    /** UUID存储KEY */
    private static final String KEY_UUID = "uuid";

}
