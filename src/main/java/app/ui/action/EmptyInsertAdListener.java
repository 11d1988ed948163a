/*
 * No-op InsertAdListener whose close and show callbacks do nothing.
 */
package app.ui.action;

import app.ad.callback.InsertAdListener;

public final class EmptyInsertAdListener
        implements InsertAdListener {

    @Override
    public void onInsertClose() {
    }

    @Override
    public void onAdShow() {
    }
}
