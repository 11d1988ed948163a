package app.dialog.listeners;

import android.view.View;

import app.sign.model.DoublePointDetail;

import KotlinChecks.jvm.internal.NullChecks;

import org.jetbrains.annotations.NotNull;

public final class GoldBeanDismissCallback implements ObveVioFragment.ResultCallback{

    public final InviteDialogHolder presenter;

    public GoldBeanDismissCallback(InviteDialogHolder presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onGoldBeanGranted(@NotNull DoublePointDetail getGoldBean) {
        NullChecks.checkNotNullParameter(getGoldBean, "getGoldBean");
        InviteCodeClickListener inviteView = this.presenter.inviteView;
        inviteView.state.index = -1;
        View view = (View) inviteView.codeRef.element;
        NullChecks.checkNotNullExpressionValue(view, "view");
        view.setVisibility(View.GONE);
        // Grant count is a one-element array in the invite view; once it equals the fragment's
        // pending count, the new-task frame is hidden.
        Integer[] counter = (Integer[]) this.presenter.inviteView.tempRef.element;
        counter[0] = counter[0] + 1;
        if (ObveVioFragment.getPendingCount(this.presenter.inviteView.fragment) == counter[0]) {
            ObveVioFragment.getNewTaskFrame(this.presenter.inviteView.fragment).setVisibility(View.GONE);
        }
        // The dialog is dismissed last, after the task view and counter are updated.
        this.presenter.dialog.dismiss();
    }
}
