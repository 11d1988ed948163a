/*
 * Stateless shared click listener that shows a toast saying there are not enough shards, whichever
 * view was clicked.
 */
package app.dialog.listeners;

import android.view.View;

import ads.mediation.ToastUtil;

public final class ShardShortageClickListener implements View.OnClickListener {
    public static final ShardShortageClickListener INSTANCE = new ShardShortageClickListener();

    @Override
    public final void onClick(View view) {
        ToastUtil.show("碎片不足");
    }
}
