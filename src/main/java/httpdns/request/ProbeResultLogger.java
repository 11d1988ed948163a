/*
 * Receives ranked IPs from a probe and records the host, the request label and the IPs. It then
 * sends them as IPv4 results, with the request's cache, to the sender registered for the request
 * key.
 */
package httpdns.request;

import com.alibaba.sdk.android.httpdns.RequestIpType;
import httpdns.log.GoldTaskStore;
import httpdns.probe.ProbeCallback;
import httpdns.thread.ProbeResultUtils;

public class ProbeResultLogger implements ProbeCallback {
    public final PrefsStore request;

    public ProbeResultLogger(PrefsStore prefsStore) {
        this.request = prefsStore;
    }

    @Override // httpdns.probe.ProbeCallback
    public void onResult(String str, String[] strArr) {
        GoldTaskStore.record("ip probe for " + str + " " + this.request.label + " return " + ProbeResultUtils.toDisplayString(strArr));
        ReportSenderRegistry.forKey(this.request.key).send(str, RequestIpType.v4, this.request.cache, strArr);
    }
}
