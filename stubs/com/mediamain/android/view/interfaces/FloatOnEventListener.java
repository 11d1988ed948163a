// Stand-in for the H5 ad SDK (com.mediamain.android) events of the floating web ad page.
package com.mediamain.android.view.interfaces;

public interface FloatOnEventListener {
    void reportClosePosition(String areaInfo);

    void reportEntrancePosition(String areaInfo);

    void close();

    void closeViewHide();

    void reportEntranceData(String clickInfo);
}
