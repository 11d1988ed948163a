package app.sdk.ad.coral.request.type;

import android.content.Context;

import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.loader.BaseWorker;

import app.ad.coral.type.CoralTypeBase;

/**
 * Coral card request. The ad SDK in this build serves no card ads, so a prepared request reports
 * the type as unsupported (301).
 */
public final class CardAd extends CoralTypeBase<CardAd, CoralADListener> {
    public CardAd(Context context, BaseWorker worker) {
        super(context, worker);
    }

    @Override
    public boolean prepareLoad() {
        if (!super.prepareLoad()) {
            return false;
        }
        handleError(301);
        return false;
    }
}
