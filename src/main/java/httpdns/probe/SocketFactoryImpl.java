/*
 * Supplies a new, unconnected Socket for each latency measurement that IpProbeTask makes.
 */
package httpdns.probe;

import java.net.Socket;

public class SocketFactoryImpl implements IpProbeTask.SocketFactory {
    public final IpProbeManager context;

    public SocketFactoryImpl(IpProbeManager manager) {
        this.context = manager;
    }

    @Override // httpdns.probe.IpProbeTask.SocketFactory
    public Socket createSocket() {
        return new Socket();
    }
}
