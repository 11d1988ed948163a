/*
 * Measures TCP connect time to each candidate IP in turn on the target's port, then orders the IPs
 * by that latency and passes them to the callback. Each socket comes from the injected
 * SocketFactory and is closed after its attempt. A failed connect scores Integer.MAX_VALUE.
 */
package httpdns.probe;

import httpdns.thread.ProbeResultUtils;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class IpProbeTask implements Runnable {
    public ProbeCallback callback;
    public String hostname;
    public String[] ips;
    public SocketFactory socketFactory;
    public ProbeTarget target;

    public interface SocketFactory {
        Socket createSocket();
    }

    public IpProbeTask(SocketFactory socketFactory, String str, String[] strArr, ProbeTarget probeTarget, ProbeCallback probeCallback) {
        this.socketFactory = socketFactory;
        this.hostname = str;
        this.ips = strArr;
        this.target = probeTarget;
        this.callback = probeCallback;
    }

    /** Returns the connect time in milliseconds, or Integer.MAX_VALUE when the connection fails. */
    public final int measureLatency(String str, int i) {
        Socket createSocket = this.socketFactory.createSocket();
        long currentTimeMillis = System.currentTimeMillis();
        InetSocketAddress inetSocketAddress = new InetSocketAddress(str, i);
        // Long.MAX_VALUE marks failure; it remains only when connect throws, for example after the
        // 5000 ms timeout.
        long j = Long.MAX_VALUE;
        try {
            createSocket.connect(inetSocketAddress, 5000);
            j = System.currentTimeMillis();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                createSocket.close();
            } catch (IOException ignored) {
            }
        }
        // Example: start 1000 and connected at 1042 gives 42, while a failure maps to
        // Integer.MAX_VALUE, the largest score.
        return j == Long.MAX_VALUE ? Integer.MAX_VALUE : (int) (j - currentTimeMillis);
    }

    @Override // java.lang.Runnable
    public void run() {
        // iArr[i] holds the latency of ips[i]. Probes run one after another, so each unreachable
        // IP can add up to about 5 s.
        int[] iArr = new int[this.ips.length];
        int i = 0;
        while (true) {
            String[] strArr = this.ips;
            if (i >= strArr.length) {
                break;
            }
            iArr[i] = measureLatency(strArr[i], this.target.getPort());
            i++;
        }
        String[] sortByLatency = ProbeResultUtils.sortByLatency(this.ips, iArr);
        ProbeCallback probeCallback = this.callback;
        // With a null callback the sorted list is dropped.
        if (probeCallback != null) {
            probeCallback.onResult(this.hostname, sortByLatency);
        }
    }
}
