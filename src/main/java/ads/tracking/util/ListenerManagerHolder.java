/*
 * Lazily builds one shared UnifiedListenerManager with double-checked locking; the volatile field
 * makes the finished instance visible to all threads.
 */
package ads.tracking.util;

import com.liulishuo.okdownload.UnifiedListenerManager;
import com.mediamain.android.base.util.FoxBaseSPUtils;

public class ListenerManagerHolder {
    public static volatile UnifiedListenerManager instance;

    public static UnifiedListenerManager getInstance() {
        if (ListenerManagerHolder.instance == null) {
            // The second null check inside the lock stops two racing threads from each
            // constructing a manager.
            synchronized (FoxBaseSPUtils.class) {
                if (ListenerManagerHolder.instance == null) {
                    ListenerManagerHolder.instance = new UnifiedListenerManager();
                }
            }
        }
        return ListenerManagerHolder.instance;
    }
}
