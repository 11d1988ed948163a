/*
 * Holds a request host and an enabled flag per instance. It also keeps static state shared by the
 * whole process: an executor holder, a text buffer of appended hosts, and a flag map.
 */
package dns.common;

import android.content.Context;

import java.util.HashMap;

public class HttpDnsConfig {
    public static ExecutorHolder executorHolder = new ExecutorHolder();
    public static StringBuilder logBuffer = new StringBuilder();
    public static HashMap<String, Boolean> flagMap = new HashMap<>();

    public boolean enabled = true;
    public String requestHost = null;

    public HttpDnsConfig(String requestHost){
        this.requestHost = requestHost;
    }

    public static HttpDnsConfig createFromBuffer() {
        // The host becomes the whole buffer text. For example, after appendHost("a") and then
        // appendHost("b"), the host is "&&a&&b".
        return new HttpDnsConfig(logBuffer.toString());
    }

    public static HttpDnsConfig create(String host) {
        return new HttpDnsConfig(host);
    }

    public void appendHost(String host){
        // This replaces only this instance's host but appends to the static buffer, so the buffer
        // keeps growing across all instances.
        requestHost = host;
        logBuffer.append("&&").append(host);
    }
    public static void init(Context context) {
    }

    public void log(String log) {
    }

    public void report(String host, String ip, String region, int code) {
    }

    public void reportDetailed(String host, String ips, String region, int code, int checkUtLogSwitch) {
    }

    public static void setFlag(String key, boolean val) {
    }
}
