// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
package com.dorvanor.base.feedvideo;

import java.util.List;

public interface FeedVideoAdListener {
    void onLoadList(List<BaseAdvanceFeedVideoAdItem> items);

    void onAdvanceAdError(int code, String message);
}
