package app.dialog.listeners;

import android.content.Context;

import com.jalrarix.walke.base.BaseDataBean;

import app.ads.UserSession;
import app.sign.model.IdiomResult;
import app.util.IdiomStats;
import KotlinChecks.runtime.checks.NullChecks;
import reactive.functions.ConsumerCallback;

public final class VipInfoCallback<T> implements ConsumerCallback<BaseDataBean<IdiomResult>> {
    public final IdiomFragment fragment;

    @Override // reactive.functions.ConsumerCallback
    public final void call(BaseDataBean<IdiomResult> baseDataBean) {
        // Only a success value of 1 counts as a correct answer. Every response, right or wrong,
        // still increments today's and the total completed counts.
        if (baseDataBean.data.success == 1) {
            IdiomStats idiomStats = IdiomStats.INSTANCE;
            Context requireContext = this.fragment.requireContext();
            NullChecks.checkNotNullExpressionValue(requireContext, "requireContext()");
            // The daily counters are keyed by the current user id, while the total completed count
            // below is not tied to a user.
            idiomStats.incrementTodayCorrectNum(requireContext, UserSession.instance.getUserId());
        }
        IdiomStats idiomStats2 = IdiomStats.INSTANCE;
        Context requireContext2 = this.fragment.requireContext();
        NullChecks.checkNotNullExpressionValue(requireContext2, "requireContext()");
        idiomStats2.incrementTodayCompleteNum(requireContext2, UserSession.instance.getUserId());
        IdiomStats.INSTANCE.incrementTotalCompleteNum(this.fragment.requireContext());
        // Status is re-requested before the answer result is shown.
        IdiomFragment.invokeRequestStatus(this.fragment);
        IdiomFragment idiomFragment = this.fragment;
        IdiomResult idiomResult = baseDataBean.data;
        NullChecks.checkNotNullExpressionValue(idiomResult, "it.data");
        IdiomFragment.invokeShowAnswerResult(idiomFragment, idiomResult);
    }

    public VipInfoCallback(IdiomFragment idiomFragment) {
        this.fragment = idiomFragment;
    }
}
