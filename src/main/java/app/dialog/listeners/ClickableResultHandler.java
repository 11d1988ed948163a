/*
 * Handles the extra-reward status response by making the fragment's gold icon clickable again,
 * skipping it when the icon is null, and then passing the response data to the fragment's extra
 * reward dialog.
 */
package app.dialog.listeners;

import android.widget.ImageView;

import com.jalrarix.walke.base.BaseDataBean;

import app.sign.model.IdiomExtraStatus;
import rx.functions.Action1;

public final class ClickableResultHandler implements Action1<BaseDataBean<IdiomExtraStatus>> {
    public final IdiomFragment owner;

    public ClickableResultHandler(IdiomFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void call(BaseDataBean<IdiomExtraStatus> status) {
        ImageView goldIcon = owner.getGoldIcon();
        if (goldIcon != null) {
            goldIcon.setClickable(true);
        }
        owner.showExtraRewardDialog(status.data);
    }
}
