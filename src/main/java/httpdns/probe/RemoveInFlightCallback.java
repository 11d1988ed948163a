/*
 * Wraps a probe callback so the host is removed from the manager's in-flight set first, which
 * allows a new probe for it. The delegate, if there is one, then gets the result.
 */
package httpdns.probe;

public class RemoveInFlightCallback implements ProbeCallback {
    public final IpProbeManager manager;
    public final ProbeCallback delegate;

    public RemoveInFlightCallback(IpProbeManager manager, ProbeCallback probeCallback) {
        this.manager = manager;
        this.delegate = probeCallback;
    }

    @Override // httpdns.probe.ProbeCallback
    public void onResult(String str, String[] strArr) {
        IpProbeManager.getInFlightHosts(this.manager).remove(str);
        ProbeCallback probeCallback = this.delegate;
        if (probeCallback != null) {
            probeCallback.onResult(str, strArr);
        }
    }
}
