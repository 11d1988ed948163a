/*
 * Sets up a native ad request. After the base prepareLoad validates and builds adId, it creates an
 * ADScreen, keeps it as adInstance and loads it with a NativeInfoListener.
 */
package app.ad.coral.type;

import android.content.Context;

import com.tencent.ep.shanhuad.adpublic.adbuilder.ADScreen;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.loader.BaseWorker;

import java.util.ArrayList;

public final class NativeAdType extends CoralTypeBase<NativeAdType, CoralADListener> {
    public NativeAdType(Context context, BaseWorker worker) {
        super(context, worker);
    }

    @Override
    public boolean prepareLoad() {
        if (!super.prepareLoad()) return false;
        ADScreen screen = new ADScreen();
        adInstance = screen;
        // The list holds only adId, and adCount is not passed to this load.
        screen.load(new NativeInfoListener(this), new ArrayList<AdID>() {
            {
                add(adId);
            }
        });
        return true;
    }
}
