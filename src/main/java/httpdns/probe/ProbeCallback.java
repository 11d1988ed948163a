/*
 * Receives a hostname together with its candidate IPs, reordered by a finished latency probe.
 */
package httpdns.probe;

public interface ProbeCallback {
    void onResult(String str, String[] strArr);
}
