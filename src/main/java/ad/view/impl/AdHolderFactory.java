/*
 * Static factory that hands out one concrete holder per ad type, each returned through its SDK
 * interface. Every call builds a new instance, so separate calls never share the fields that hold
 * a listener, view or config.
 */
package ad.view.impl;

import com.mediamain.android.view.holder.FoxFloatingWebHolder;
import com.mediamain.android.view.holder.FoxNativeInfoHolder;
import com.mediamain.android.view.holder.FoxNativeSplashHolder;
import com.mediamain.android.view.holder.FoxTempletInfoFeedHolder;
import com.mediamain.android.view.interfaces.FoxTextLinkHolder;

public class AdHolderFactory {

    public static FoxTempletInfoFeedHolder createTempletInfoFeedHolder() {
        // Returning the interface type lets callers switch ad types without depending on the
        // concrete holder classes.
        return new InfoFeedHolder();
    }

    public static FoxFloatingWebHolder createFloatingWebHolder() {
        return new FloatingWebAdHolder();
    }

    public static FoxNativeSplashHolder createNativeSplashHolder() {
        return new NativeSplashAdHolder();
    }

    public static FoxNativeInfoHolder createNativeInfoHolder() {
        return new InfoStreamAdHolder();
    }

    public static FoxTextLinkHolder createTextLinkHolder() {
        return new TextLinkAdHolder();
    }
}
