package ads.tracking.util;

/**
 * Popup animation callbacks.
 */
public class PopupAnimator {
    /** Told how far a popup has moved while it animates. */
    public interface OffsetListener {
        void onOffsetChanged(int offset);
    }
}
