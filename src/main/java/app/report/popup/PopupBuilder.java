/*
 * Collects ad popup settings in a fluent Builder and copies them onto a BasePopupView. Each setter
 * stores one value and returns the same builder, so calls can be chained. applyTo then writes all
 * six settings onto the popup at once, overwriting whatever the popup held, and returns that same
 * popup so it can be shown. apply is an alias of applyTo.
 */
package app.report.popup;

import android.content.Context;

import com.mediamain.android.base.util.xpopup.core.BasePopupView;

import app.ad.sdk.core.util.popup.listener.DialogStateListener;

/**
 * Settings for an ad popup (blur, back key, outside touch, dark background, listener), applied to
 * a BasePopupView before it is shown.
 */
public class PopupBuilder {

    public static class Builder {
        public final Context context;
        /**
         * Defaults: blur and darkTheme off; dismissOnBackPress, autoDismiss and touchEnabled on;
         * no listener. These are boxed Booleans, so a setter given null passes that null straight
         * on to the popup.
         */
        public Boolean hasBlur = false;
        public Boolean dismissOnBackPress = true;
        public Boolean autoDismiss = true;
        public Boolean touchEnabled = true;
        public Boolean darkTheme = false;
        public DialogStateListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHasBlur(Boolean hasBlur) {
            this.hasBlur = hasBlur;
            return this;
        }

        public Builder setDismissOnBackPress(Boolean dismissOnBackPress) {
            this.dismissOnBackPress = dismissOnBackPress;
            return this;
        }

        public Builder setAutoDismiss(Boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setTouchEnabled(Boolean touchEnabled) {
            this.touchEnabled = touchEnabled;
            return this;
        }

        public Builder setDarkTheme(Boolean darkTheme) {
            this.darkTheme = darkTheme;
            return this;
        }

        public Builder setListener(DialogStateListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Only the six settings are copied; context stays with the builder and is never set on the
         * popup.
         */
        public BasePopupView applyTo(BasePopupView popup) {
            popup.hasBlur = hasBlur;
            popup.dismissOnBackPress = dismissOnBackPress;
            popup.autoDismiss = autoDismiss;
            popup.touchEnabled = touchEnabled;
            popup.darkTheme = darkTheme;
            popup.listener = listener;
            return popup;
        }

        public BasePopupView apply(BasePopupView popup) {
            return applyTo(popup);
        }
    }
}
