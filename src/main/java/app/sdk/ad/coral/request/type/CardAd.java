/*
 * Loads a Coral card ad. prepareLoad first runs the base class checks. It then creates an ADCard,
 * keeps it in adInstance, and asks it to load a one-element list holding this request's adId, with
 * a FeedAdInfoListener bound to this request receiving the results.
 */
package app.sdk.ad.coral.request.type;

import android.content.Context;

import com.tencent.ep.shanhuad.adpublic.adbuilder.ADCard;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.loader.BaseWorker;

import java.util.ArrayList;

import app.ad.coral.type.CoralTypeBase;
import app.ad.coral.type.FeedAdInfoListener;

/**
 * Coral card request. It loads one AdID through ADCard, whose events FeedAdInfoListener passes on.
 */
public final class CardAd extends CoralTypeBase<CardAd, CoralADListener> {
    public CardAd(Context context, BaseWorker worker) {
        super(context, worker);
    }

    @Override
    public boolean prepareLoad() {
        // When the base check returns false, this returns before any ADCard is made, so adInstance
        // keeps its previous value.
        if (!super.prepareLoad()) {
            return false;
        }

        ADCard card = new ADCard();
        adInstance = card;

        card.load(new FeedAdInfoListener(this), new ArrayList<AdID>() {{
            add(adId);
        }});

        return true;
    }
}
