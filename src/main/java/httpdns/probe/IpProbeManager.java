/*
 * Ranks a host's candidate IPs by connection latency, running the work on the holder's executor.
 * probeHost looks up the ProbeTarget configured for the host, marks the host in inFlightHosts, and
 * submits an IpProbeTask. The task's callback is wrapped in RemoveInFlightCallback, which clears
 * the mark when results arrive, so at most one probe per host is queued or running at a time.
 */
package httpdns.probe;

import httpdns.holder.EarnGoldLoadHolder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;

public class IpProbeManager {
    public EarnGoldLoadHolder context;
    public List<ProbeTarget> probes;
    public IpProbeTask.SocketFactory socketFactory = new SocketFactoryImpl(this);
    /**
     * Holds hosts whose probe is queued or running; RemoveInFlightCallback removes each entry once
     * the probe reports.
     */
    public ConcurrentSkipListSet<String> inFlightHosts = new ConcurrentSkipListSet<>();

    public IpProbeManager(EarnGoldLoadHolder context) {
        this.context = context;
    }

    public static ConcurrentSkipListSet getInFlightHosts(IpProbeManager manager) {
        return manager.inFlightHosts;
    }

    public final ProbeTarget findTarget(String str) {
        List<ProbeTarget> list = this.probes;
        if (list == null || list.size() <= 0) {
            return null;
        }
        // Scans a snapshot copy of probes and returns the first target whose host equals str, or
        // null when none matches.
        Iterator it = new ArrayList(this.probes).iterator();
        while (it.hasNext()) {
            ProbeTarget next = (ProbeTarget) it.next();
            if (str.equals(next.getHost())) {
                return next;
            }
        }
        return null;
    }

    public void probeHost(String str, String[] strArr, ProbeCallback probeCallback) {
        if (this.context.isClosed()) {
            return;
        }
        ProbeTarget findTarget = findTarget(str);
        // Only probe when there is more than one ip to rank and no probe for the host is running
        if (findTarget == null || strArr == null || strArr.length <= 1 || this.inFlightHosts.contains(str)) {
            return;
        }
        // add returns false if another thread marked the host between the contains check and here,
        // so only one caller submits the task.
        if (!this.inFlightHosts.add(str)) {
            return;
        }
        this.context.getExecutor().execute(new IpProbeTask(this.socketFactory, str, strArr, findTarget, new RemoveInFlightCallback(this, probeCallback)));
    }
}
