// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
// A feed-video adapter the SDK loads by class name.
package com.dorvanor.base.feedvideo;

import android.content.Context;

import com.dorvanor.base.CommonAdParam;

public interface IFeedVideoAd {
    void loadAd(Context context, CommonAdParam commonAdParam, FeedVideoAdListener listener);
}
