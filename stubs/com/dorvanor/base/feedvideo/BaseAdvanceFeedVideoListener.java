// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
package com.dorvanor.base.feedvideo;

public class BaseAdvanceFeedVideoListener {
    public interface FeedVideoAdListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onPlayError();

        void onPlayCompleted();
    }
}
