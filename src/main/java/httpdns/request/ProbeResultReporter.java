/*
 * Forwards ranked IPs from a probe as IPv4 results, with a null cache argument, to the
 * CoralCloseListener found for the context's key.
 */
package httpdns.request;

import com.alibaba.sdk.android.httpdns.RequestIpType;
import httpdns.probe.ProbeCallback;

public class ProbeResultReporter implements ProbeCallback {
    public final ReportContext context;

    public ProbeResultReporter(ReportContext reportContext) {
        this.context = reportContext;
    }

    @Override // httpdns.probe.ProbeCallback
    public void onResult(String str, String[] strArr) {
        CoralCloseListener.forKey(this.context.key).send(str, RequestIpType.v4, null, strArr);
    }
}
