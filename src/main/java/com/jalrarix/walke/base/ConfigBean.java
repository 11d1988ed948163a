package com.jalrarix.walke.base;

/**
 * App-wide settings read as statics. {@code key} is the 16-character AES key that the request
 * encryption (EncryptInterceptor) and the reply decryption (ResponseConverter) share with the
 * backend. {@code weiXinID} is the app's WeChat id (made up here, of the form "wx" and 16 hex
 * digits); an empty one hides the WeChat rows.
 */
public class ConfigBean {
    public static String key = "wk7Hq2Zp9Lm4Tx6B";
    public static String weiXinID = "wx5d1e0a7b3c9f2468";
    public static String shareUrl = "";
    public static String privacyAgreeUrl = "";
    public static String serviceTermUrl = "";
    public static String indexH5Link = "";
}
