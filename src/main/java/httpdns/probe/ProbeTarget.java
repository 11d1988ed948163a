/*
 * Pairs a host name with the port that latency probes connect to.
 */
package httpdns.probe;

public class ProbeTarget {
    public String host;
    public int port;

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }
}
