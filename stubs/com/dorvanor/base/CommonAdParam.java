// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
// The parameters the mediation SDK hands an ad adapter (e.g. com.kwad.dhcw.kssdk).
package com.dorvanor.base;

import android.widget.TextView;

public class CommonAdParam {
    private String appId;
    private String adPosition;
    private int orientation;
    private TextView skipView;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public TextView getSkipView() {
        return skipView;
    }

    public void setSkipView(TextView skipView) {
        this.skipView = skipView;
    }
}
