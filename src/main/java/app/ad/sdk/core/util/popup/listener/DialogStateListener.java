package app.ad.sdk.core.util.popup.listener;

/**
 * Told when a popup (BasePopupView) shows and goes away. A listener may take the going-away as
 * onDismiss or as onClose.
 */
public interface DialogStateListener {
    void onShow();

    default void onClose() {
    }

    default void onDismiss() {
        onClose();
    }
}
