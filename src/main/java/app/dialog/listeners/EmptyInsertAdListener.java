/*
 * Insert ad listener whose show and close callbacks both do nothing.
 */
package app.dialog.listeners;

import app.ad.callback.InsertAdListener;

/**
 * 空插屏广告监听回调——不执行任何操作。
 */
public final class EmptyInsertAdListener implements InsertAdListener {

    @Override
    public void onInsertClose() {
    }

    @Override
    public void onAdShow() {
    }
}
