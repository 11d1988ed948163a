/*
 * Handles close-button clicks for AdRewardDialog by calling its OOoć000OOoهć and then hiding its
 * close button. The null check covers a dialog whose closeButton field is unset.
 */
package app.ad.web.ui;

import android.view.View;
import android.widget.ImageView;

public class CloseButtonListener implements View.OnClickListener {
    public final AdRewardDialog task;

    public CloseButtonListener(AdRewardDialog task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.OOoć000OOoهć();
        ImageView closeButton = task.closeButton;
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
    }
}
