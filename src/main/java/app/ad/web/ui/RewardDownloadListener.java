/*
 * Passes downloads started in a PrizeWebDialog's web view to AdDownloadUtil.downloadOrInstall,
 * together with that dialog's activity and slot id.
 */
package app.ad.web.ui;

import android.webkit.DownloadListener;

import app.ad.web.util.AdDownloadUtil;

public class RewardDownloadListener implements DownloadListener {

    public final PrizeWebDialog host;

    public RewardDownloadListener(PrizeWebDialog host) {
        this.host = host;
    }

    @Override
    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
        // Only the URL argument is used; with no ad the slot id is the empty string.
        AdDownloadUtil.downloadOrInstall(PrizeWebDialog.getActivity(host), PrizeWebDialog.getAd(host) != null ? PrizeWebDialog.getAd(host).getSlotId() : "", s);
    }
}
