/*
 * Keeps one engine per process. On start it builds or accepts a configuration, loads ad modules by
 * class name through reflection, initializes each with the application context and config, and
 * optionally starts the reporter. stateCode tracks the lifecycle (3 idle, 2 starting, 0 started, 1
 * failed), and start, getConfig, getModule, getState and shutdown all lock the instance. The
 * engine registers itself as the config's change listener, so the runtime config setters reach
 * onConfigChanged, which passes the config on to every loaded module. Progress and failures go to
 * the IADEngineState given to the most recent start call.
 */
package com.tz.sdk.core.engine;

import app.report.result.ReporterResult;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.device.DeviceBase;
import com.tz.sdk.core.media.MediaBase;
import com.tz.sdk.core.module.ADModuleError;
import com.tz.sdk.core.module.IADModule;
import com.tz.sdk.core.report.ReporterEngine;
import com.tz.sdk.core.utils.LogUtil;
import com.tz.sdk.core.utils.PackageUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.error.codes.AppConfigError;

/**
 * 广告引擎
 * 用于构建、启动、配置、终止一个完整的广告引擎对象。
 * <p>
 * 通过 {@link ADEngine#getInstance(Context)} 单例方法获取广告引擎。
 * <p>
 * 获取广告引擎后，可为其配置详细的引擎参数，譬如是否需要日志，是否使用测试环境等等，
 * 最后启动引擎。不需要时可将引擎终止，终止后的引擎可再次重新启动以使用。
 */
public final class ADEngine implements ADEngineConfig.OnConfigChangedListener {

    /** 全局应用程序上下文 */
    public static Context appContext = null;

    /** 广告引擎单例实例 */
    public static volatile ADEngine instance = null;

    /** 广告引擎配置参数 */
    public ADEngineConfig config;
    /** 本地广告模块集合 */
    public HashMap<String, IADModule> modules;

    /** 本地广告引擎状态：0 已启动，1 启动失败，2 启动中，3 空闲 */
    public int stateCode = 3;
    /** 外部广告引擎状态 */
    public IADEngineState state;

    /**
     * 构造函数
     *
     * @param context 全局应用程序上下文
     */
    public ADEngine(Context context) {
        // The static appContext is written here, so getContext stays null until the first
        // getInstance call. Calling this public constructor directly also overwrites the shared
        // context.
        appContext = context;
        modules = new HashMap<>();
    }

    /**
     * 获取全局应用程序上下文
     *
     * @return 全局应用程序上下文
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * 获取广告引擎单例对象
     *
     * @return 广告引擎单例对象
     */
    public static ADEngine getInstance(@NonNull Context context) {

        // The field is volatile, so this double-checked locking never hands out a partly built
        // engine. The context passed on any later call is ignored.
        if (instance == null) {
            synchronized (ADEngine.class) {
                if (instance == null) {
                    // The application context is stored instead of the caller's context, so the
                    // static reference does not hold on to an Activity.
                    instance = new ADEngine(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * 此方法等价于 {@link #start(ADEngineConfig, IADEngineState)}
     * 当 config 和 state 都为空时的调用.
     */
    public void start() {
        start(null, null);
    }

    /**
     * 此方法等价于 {@link #start(ADEngineConfig, IADEngineState)}
     * 当 state 为空时的调用.
     */
    public void start(ADEngineConfig config) {
        start(config, null);
    }

    /**
     * 此方法等价于 {@link #start(ADEngineConfig, IADEngineState)}
     * 当 config 为空时的调用.
     */
    public void start(IADEngineState state) {
        start(null, state);
    }

    /**
     * 引擎启动方法
     * <p>
     * 引擎处于空闲或失败状态时启动引擎：未传入配置参数时根据
     * {@code AndroidManifest.xml} 中的配置构建配置参数，随后初始化广告模块，
     * 开启上报时再启动上报引擎。
     * <p>
     * 引擎正在启动时回调 {@link IADEngineState#onStarting()}，
     * 已经启动时回调 {@link IADEngineState#onStarted()}。
     *
     * @param config 广告引擎配置参数
     * @param state  广告引擎状态处理接口
     */
    public synchronized void start(ADEngineConfig config, IADEngineState state) {
        // The callback target is replaced on every call, even when the engine is already started.
        // Only the latest caller receives callbacks, including onIdle from shutdown, and passing
        // null removes it.
        this.state = state;

        // Only the idle (3) and failed (1) states run the start sequence; states 2 and 0 just
        // repeat the matching callback.
        switch (stateCode) {
            case 1: // 从失败状态再次初始化广告引擎
            case 3: // 初始化广告引擎

                // 开始配置、初始化引擎
                stateCode = 2;
                LogUtil.debug("TZSDK_ADEngine_start", "ADEngine starting...", false);
                if (this.state != null) this.state.onStarting();

                // 构建并检查相关的配置参数
                this.config = config;
                // A config passed in is used as given, with no key validation. Only when none is
                // given is one built from manifest meta-data, and build returns null when
                // reporting is on and the keys cannot be validated.
                if ((this.config == null)) {
                    ADEngineConfig.Builder builder = new ADEngineConfig.Builder(appContext);
                    this.config = builder.build();
                    if (this.config == null) {
                        // 策略参数配置检查未通过
                        stateCode = 1;

                        ADError error = new AppConfigError(30, null);
                        LogUtil.error("TZSDK_ADEngine_checkConfig",
                                error.toString(), true
                        );
                        LogUtil.error("TZSDK_ADEngine_start",
                                "ADEngine onFailed: " + error.toString(), false
                        );
                        if (this.state != null) {
                            this.state.onFailed(error.getCode(), error.getDescription());
                        }
                        break;
                    }
                    // Registering the engine here lets config.log, verbose and
                    // allowAutoNetworkSwitch reach onConfigChanged.
                    this.config.listener = this;
                } else {
                    this.config.listener = this;
                }
                LogUtil.debug("TZSDK_ADEngine_checkConfig",
                        "ADEngine config check passed: " + this.config, true
                );

                // 初始化对应的广告媒体模块
                ADSource[] sources = this.config.sources;
                List<String> classNames = new ArrayList<>();

                // Each source key is treated as a module class name, because it is passed to
                // Class.forName below and getModule later looks modules up by the same key.
                if (sources != null && sources.length > 0) {
                    // 使用用户配置的广告源
                    for (ADSource source : sources) {
                        classNames.add(source.getKey());
                    }
                } else {
                    // 自动加载 com.tz.sdk.module 包内的所有类
                    classNames = PackageUtil.getClassNames(appContext, "com.tz.sdk.module");
                }

                // A null or empty name list fails the start with MODULE_NOT_FOUND before any
                // module is loaded.
                if (classNames == null || classNames.size() == 0) {
                    // 没有任何一个广告模块
                    stateCode = 1;
                    LogUtil.error("TZSDK_ADEngine_initADModules",
                            ADModuleError.MODULE_NOT_FOUND.toString(), false
                    );
                    LogUtil.error("TZSDK_ADEngine_start",
                            "ADEngine onFailed: " + ADModuleError.MODULE_NOT_FOUND.toString(), false
                    );
                    if (this.state != null) {
                        this.state.onFailed(ADModuleError.MODULE_NOT_FOUND.getCode(), ADModuleError.MODULE_NOT_FOUND.getMessage());
                    }
                    break;
                }

                // 当其中一个广告模块初始化失败时，记录该广告模块的错误信息，
                // 并中断广告模块的后续初始化流程。
                ADModuleError error = ADModuleError.MODULE_INIT_FAILED;
                boolean flag = true;
                String className;
                IADModule module;

                // Names already in the map are skipped. Modules loaded by an earlier start stay
                // loaded after shutdown or a failed start, so a restart does not initialize them
                // again.
                for (String s1 : classNames) {
                    className = s1;

                    // 防止重复加载同一个广告模块
                    if (this.modules.containsKey(className)) continue;

                    // 记录当前正在初始化的广告模块
                    error = ADModuleError.MODULE_INIT_FAILED;
                    error.name(className);
                    // Any failure for a class breaks the loop through flag = false: class not
                    // found, no no-argument constructor, a throwing constructor, an object that is
                    // not an IADModule, or init returning anything but MODULE_OK. Modules
                    // initialized before that class stay in the map.
                    try {
                        Class<?> moduleClazz = Class.forName(className);
                        // 允许通过反射访问非公开的构造函数
                        Constructor<?> moduleConstructor = moduleClazz.getDeclaredConstructor();
                        // setAccessible lets a module keep its no-argument constructor private.
                        moduleConstructor.setAccessible(true);
                        Object moduleObject = moduleConstructor.newInstance();
                        if (moduleObject != null && moduleObject instanceof IADModule) {
                            module = (IADModule) moduleObject;
                            error = module.init(appContext, this.config);
                            if (error == ADModuleError.MODULE_OK) {
                                this.modules.put(className, module);
                                continue;
                            }
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException
                            | NoSuchMethodException
                            | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    flag = false;
                    break;
                }

                // The error from the failing class is passed to onFailed with its code and
                // message.
                if (!flag) {
                    // 广告模块初始化失败
                    stateCode = 1;
                    LogUtil.error("TZSDK_ADEngine_initADModules",
                            error.toString(), false
                    );
                    LogUtil.error("TZSDK_ADEngine_start",
                            "ADEngine onFailed: " + error.toString(), false
                    );
                    if (this.state != null) {
                        this.state.onFailed(error.getCode(), error.getMessage());
                    }
                    break;
                }

                // 上报模块，初始化上报参数后启动上报引擎
                if (this.config.reporterEnabled) {
                    // The reporter gets the config's app key, secret and channel, plus a device
                    // object built from the stored UUID. A result other than REPORTER_OK marks the
                    // start as failed even though the modules are already loaded.
                    Context ctx = appContext;
                    ADEngineConfig engineConfig = this.config;
                    MediaBase media = new MediaBase(engineConfig.context);
                    media.setTzKey(engineConfig.appKey);
                    media.setTzSecret(engineConfig.appSecret);
                    media.setChannel(engineConfig.appChannel);
                    LogUtil.debug("TZSDK_ADEngineConfig_getMedia",
                            media.toString(), true
                    );

                    ReporterResult res = ReporterEngine.start(
                            ctx,
                            media,
                            new DeviceBase(appContext, this.config.getUuid()),
                            this.config.isForTest()
                    );
                    if (res != ReporterResult.REPORTER_OK) {
                        // 出现错误，中断初始化
                        stateCode = 1;
                        LogUtil.error("TZSDK_ADEngine_initADModules",
                                String.valueOf(res), false
                        );
                        LogUtil.error("TZSDK_ADEngine_start",
                                "ADEngine onFailed: " + String.valueOf(res), false
                        );
                        if (this.state != null) {
                            this.state.onFailed(res.code, res.message);
                        }
                        break;
                    }
                }

                // Reached only when every step above has passed.
                stateCode = 0;
                LogUtil.debug("TZSDK_ADEngine_start", "ADEngine started", false);
                if (this.state != null) this.state.onStarted();
                break;
            case 2: // 正在启动
                LogUtil.debug("TZSDK_ADEngine_start", "ADEngine starting...", false);
                if (this.state != null) this.state.onStarting();
                break;
            case 0: // 已经启动，重复启动
                LogUtil.debug("TZSDK_ADEngine_start", "ADEngine started", false);
                if (this.state != null) this.state.onStarted();
                break;
            default:
                break;
        }
    }

    /**
     * 获取引擎启动配置信息
     *
     * @return 引擎启动配置信息 / {@code null}
     */
    public synchronized ADEngineConfig getConfig() {
        return config;
    }

    /**
     * 根据广告源获取广告模块实例
     *
     * @param source 广告源参数
     * @return 广告模块接口 / {@code null}
     */
    public synchronized IADModule getModule(@NonNull ADSource source) {

        // Despite the @NonNull annotation, a null source returns null; a key with no loaded module
        // also returns null from HashMap.get.
        if (source == null) return null;

        IADModule module = this.modules.get(source.getKey());

        return module;
    }

    /**
     * 获取广告引擎状态
     *
     * @return 引擎状态码
     * @see IADEngineState
     */
    public synchronized int getState() {
        return stateCode;
    }

    /**
     * Triggered by the config's setters; it passes the same config object to every module
     * currently in the map.
     */
    @Override
    public void onConfigChanged() {
        // 通知广告模块广告引擎配置信息变更
        LogUtil.debug("TZSDK_ADEngine_onConfigChanged",
                "ADEngine config changed: " + config, true
        );
        for (IADModule m : modules.values()) {
            m.onConfigChanged(config);
        }
    }

    /**
     * 关闭广告引擎
     * <p>
     * 将引擎置为空闲状态，并调用 {@link IADEngineState#onIdle()} 回调。
     *
     * @see IADEngineState
     */
    public synchronized void shutdown() {

        LogUtil.debug("TZSDK_ADEngine_shutdown", "ADEngine stopped", false);
        // Only the state code changes; loaded modules and the config are kept. A later start skips
        // the modules already loaded and builds a new config when none is passed.
        stateCode = 3;
        LogUtil.debug("TZSDK_ADEngine_shutdown", "ADEngine onIdle", false);
        if (state != null) state.onIdle();
    }

}
