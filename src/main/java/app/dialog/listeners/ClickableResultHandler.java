package app.dialog.listeners;

import android.widget.ImageView;

import com.jalrarix.walke.base.BaseDataBean;

import app.sign.model.IdiomExtraStatus;
import u10c.Oou1010000Oo.u100_2;

public final class ClickableResultHandler<T> implements u100_2<BaseDataBean<IdiomExtraStatus>> {
    public final DialogController owner;

    public ClickableResultHandler(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public final void call(BaseDataBean<IdiomExtraStatus> status) {
        ImageView goldIcon = DialogController.getGoldIcon(owner);
        // Re-enables the gold icon only if it exists, then opens the extra reward dialog with the
        // returned status.
        if (goldIcon != null) {
            goldIcon.setClickable(true);
        }
        DialogController.showExtraRewardDialog(owner, status.data);
    }
}
