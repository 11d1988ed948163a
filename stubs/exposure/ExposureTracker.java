// Stand-in for the ad SDK's exposure tracker that quaveFen.ExposureView reports to.
package exposure;

import android.view.View;

/**
 * Told when an exposure view's window becomes visible or invisible (quaveFen.ExposureView).
 */
public interface ExposureTracker {
    void onVisible(View view);

    void onInvisible(View view);
}
