// Stand-in for the httpdns SDK's probe helper: the ips ordered by their measured connect latency.
package httpdns.thread;

import java.util.Arrays;
import java.util.Comparator;

public class ProbeResultUtils {
    /** ips[i] took latencies[i] ms; the fastest first, unreachable (Integer.MAX_VALUE) last. */
    public static String[] sortByLatency(final String[] ips, final int[] latencies) {
        Integer[] order = new Integer[ips.length];
        for (int i = 0; i < order.length; i++) order[i] = i;
        Arrays.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Integer.compare(latencies[a], latencies[b]);
            }
        });
        String[] sorted = new String[ips.length];
        for (int i = 0; i < order.length; i++) sorted[i] = ips[order[i]];
        return sorted;
    }
}
