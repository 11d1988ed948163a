package app.dialog.listeners;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import Oo0u108000Oo0.ou1030000o.u100.u104_2;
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
    public void onGoldBeanReceived(@NotNull DoublePointDetail getGoldBean) {
        u104_2.ā(getGoldBean, "getGoldBean");
        // Set to -1 here, the same value BeanSuccessAction sets after a double-point reward.
        this.owner.state.accessDoublePoint = -1;
        View view = (View) this.owner.codeRef.element;
        u104_2.oĀ00000o(view, "view");
        // 8 is View.GONE. The counter in tempRef's first slot then goes up by one, and the task
        // view hides when it equals getTaskCount (3 of 3, for example).
        view.setVisibility(8);
        ((Integer[]) this.owner.tempRef.element)[0] = Integer.valueOf(((Integer[]) this.owner.tempRef.element)[0].intValue() + 1);
        // Hide the task view once every task has been collected
        if (ObveVioFragment.getTaskCount(this.owner.fragment) == ((Integer[]) this.owner.tempRef.element)[0].intValue()) {
            ObveVioFragment.getTaskView(this.owner.fragment).setVisibility(8);
        }
    }
}
