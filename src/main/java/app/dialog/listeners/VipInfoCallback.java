/*
 * Handles an idiom answer response. It updates local answer statistics, asks the fragment to
 * refresh its status and shows the answer result dialog with the returned data.
 */
package app.dialog.listeners;

import android.content.Context;

import com.jalrarix.walke.base.BaseDataBean;

import app.ads.UserSession;
import app.sign.model.IdiomResult;
import app.util.IdiomStats;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class VipInfoCallback implements Action1<BaseDataBean<IdiomResult>> {
    public final IdiomFragment fragment;

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<IdiomResult> baseDataBean) {
        // Only success == 1 counts as a correct answer for today; any other value skips this
        // counter, but the answer is still counted as completed below.
        if (baseDataBean.data.success == 1) {
            IdiomStats idiomStats = IdiomStats.INSTANCE;
            // requireContext() throws if the fragment is detached, so this callback must run while
            // the fragment is attached.
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            idiomStats.incrementTodayCorrectNum(requireContext, UserSession.instance.getUserId());
        }
        // Today's completion count is kept per user id, while the total completion count below
        // takes only the context.
        IdiomStats idiomStats2 = IdiomStats.INSTANCE;
        Context requireContext2 = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        idiomStats2.incrementTodayCompleteNum(requireContext2, UserSession.instance.getUserId());
        IdiomStats.INSTANCE.incrementTotalCompleteNum(this.fragment.requireContext());
        this.fragment.requestStatus();
        IdiomFragment idiomFragment = this.fragment;
        IdiomResult idiomResult = baseDataBean.data;
        // The response data must be non-null here, or the check throws before the result dialog
        // opens.
        Intrinsics.checkNotNullExpressionValue(idiomResult, "it.data");
        idiomFragment.showAnswerResultDialog(idiomResult);
    }

    public VipInfoCallback(IdiomFragment idiomFragment) {
        this.fragment = idiomFragment;
    }
}
