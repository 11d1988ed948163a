// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
package com.dorvanor.base.splash;

import com.dorvanor.base.CommonAdParam;

public class SplashAdParam extends CommonAdParam {
    private int baiDuAcceptedSizeWidth;
    private int baiDuAcceptedSizeHeight;

    public void setBaiDuAcceptedSizeWidth(int width) {
        this.baiDuAcceptedSizeWidth = width;
    }

    public void setBaiDuAcceptedSizeHeight(int height) {
        this.baiDuAcceptedSizeHeight = height;
    }
}
