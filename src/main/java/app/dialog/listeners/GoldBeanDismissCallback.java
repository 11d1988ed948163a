/*
 * Handles a DoublePointDetail result for an invite-code submission: through the presenter's invite
 * view it sets the complete flag to -1, hides the code view, adds one to the shared counter, hides
 * the new-task frame when the counter reaches the pending count, and finally dismisses the
 * presenter's dialog.
 */
package app.dialog.listeners;

import android.view.View;

import app.sign.model.DoublePointDetail;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GoldBeanDismissCallback implements ObveVioFragment.ResultCallback{

    public final InviteCodeSubmitClickListener presenter;

    public GoldBeanDismissCallback(InviteCodeSubmitClickListener presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onResult(@NotNull DoublePointDetail getGoldBean) {
        Intrinsics.checkNotNullParameter(getGoldBean, "getGoldBean");
        InviteCodeClickListener inviteView = this.presenter.inviteView;
        inviteView.state.isComplete = -1;
        View view = (View) inviteView.codeRef.element;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        view.setVisibility(View.GONE);
        Integer[] counter = (Integer[]) this.presenter.inviteView.tempRef.element;
        // E.g. counter 1 and pending count 2: this result makes it 2, so the frame below is
        // hidden.
        counter[0] = counter[0] + 1;
        if (this.presenter.inviteView.fragment.getPendingCount() == counter[0]) {
            this.presenter.inviteView.fragment.getNewTaskFrame().setVisibility(View.GONE);
        }
        // Dismissing last keeps the dialog up until the views and counter reflect the result.
        this.presenter.dialog.dismiss();
    }
}
