/*
 * Loads the JniUtils native library when the class is initialized and exposes one native string
 * getter.
 */
package com.garvetix.read.utils;

public class JniUtil {
    static {
        System.loadLibrary("JniUtils");
    }

    public static native String getStringFromJni();
}
