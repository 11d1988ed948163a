/*
 * Keeps channel, token and version as process-wide mutable static strings, each starting empty.
 */
package com.jalrarix.walke.model.bean;

public class AppInfo {
    public static String channel = "";
    public static String token = "";
    public static String version = "";
}
