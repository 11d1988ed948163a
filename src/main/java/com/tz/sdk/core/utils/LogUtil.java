package com.tz.sdk.core.utils;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * 日志打印工具类
 */
public class LogUtil
{

    public static boolean enabled;

    public static boolean verbose;

    public static void setEnabled (boolean enabled) {
        LogUtil.enabled = enabled;
    }

    public static void setVerbose (boolean verbose) {
        LogUtil.verbose = verbose;
    }

    /**
     *
     * 打印调试信息
     *
     * @param tag
     *        tag
     * @param msg
     *        日志信息
     * @param verbose
     *        是否为冗余信息
     */
    public static void debug (@NonNull String tag, String msg, boolean verbose) {
        // Both switches are static and shared by every caller; enabled starts false, so nothing is
        // printed until setEnabled(true) is called.
        if (enabled) {
            // A message flagged verbose is printed only when the global verbose switch is also on;
            // a non-verbose message needs only enabled.
            if (!verbose || LogUtil.verbose) {
                Log.d(tag, msg);
            }
        }
    }

    /**
     *
     * 打印信息
     *
     * @param tag
     *        tag
     * @param msg
     *        日志信息
     * @param verbose
     *        是否为冗余信息
     */
    public static void info (@NonNull String tag, String msg, boolean verbose) {
        if (enabled) {
            if (!verbose || LogUtil.verbose) {
                Log.i(tag, msg);
            }
        }
    }

    /**
     *
     * 打印警告信息
     *
     * @param tag
     *        tag
     * @param msg
     *        日志信息
     * @param verbose
     *        是否为冗余信息
     */
    public static void warn (@NonNull String tag, String msg, boolean verbose) {
        if (enabled) {
            if (!verbose || LogUtil.verbose) {
                Log.w(tag, msg);
            }
        }
    }

    /**
     *
     * 打印错误信息
     *
     * @param tag
     *        tag
     * @param msg
     *        日志信息
     * @param verbose
     *        是否为冗余信息
     */
    public static void error (@NonNull String tag, String msg, boolean verbose) {
        if (enabled) {
            if (!verbose || LogUtil.verbose) {
                Log.e(tag, msg);
            }
        }
    }

}
