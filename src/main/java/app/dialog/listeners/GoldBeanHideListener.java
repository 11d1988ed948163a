package app.dialog.listeners;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import app.sign.model.DoublePointDetail;

/**
 * Callback for a collected gold-bean task. It hides that task's view and counts it toward the
 * fragment's task total.
 */
public final class GoldBeanHideListener implements ObveVioFragment.ResultCallback {
    public final InviteCodeClickListener owner;

    public GoldBeanHideListener(InviteCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(@NotNull DoublePointDetail getGoldBean) {
        Intrinsics.checkNotNullParameter(getGoldBean, "getGoldBean");
        // Set to -1 here, the same value BeanSuccessAction sets after a double-point reward.
        this.owner.state.isComplete = -1;
        View view = (View) this.owner.codeRef.element;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // The counter in tempRef's first slot then goes up by one, and the task
        // view hides when it equals getTaskCount (3 of 3, for example).
        view.setVisibility(View.GONE);
        ((Integer[]) this.owner.tempRef.element)[0] = Integer.valueOf(((Integer[]) this.owner.tempRef.element)[0].intValue() + 1);
        // Hide the task view once every task has been collected
        if (this.owner.fragment.getPendingCount() == ((Integer[]) this.owner.tempRef.element)[0].intValue()) {
            this.owner.fragment.getNewTaskFrame().setVisibility(View.GONE);
        }
    }
}
