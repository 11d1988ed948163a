// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.loader;

import com.tz.sdk.core.ad.ADError;

import java.util.List;

public interface IADLoaderListener<T> {
    void onAdLoaded(List<T> ads);

    void onAdFailed(ADError error);

    boolean onAdShow(T ad);

    boolean onAdClicked(T ad);
}
