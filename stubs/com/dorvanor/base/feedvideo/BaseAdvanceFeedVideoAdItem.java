// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
// One loaded feed video: render() builds its view, which the host puts in a container.
package com.dorvanor.base.feedvideo;

import android.view.View;

public interface BaseAdvanceFeedVideoAdItem {
    void registerViewForInteraction(BaseAdvanceFeedVideoListener.FeedVideoAdListener listener);

    void render();

    View getAdView();
}
