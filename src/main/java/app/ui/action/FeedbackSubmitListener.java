/*
 * On submit click, reads the feedback input's text; an empty entry shows a not-filled-in toast and
 * keeps the page open, otherwise a thank-you toast shows and the activity finishes.
 */
package app.ui.action;

import android.view.View;

import ads.mediation.ToastUtil;

import com.jalrarix.walke.view.activity.FeedBackActivity;

/** 意见反馈非空校验。 */
public final class FeedbackSubmitListener implements View.OnClickListener {

    /** 页面控制器。 */
    public final FeedBackActivity activity;

    public FeedbackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        CharSequence input = FeedBackActivity.getFeedbackInput(activity).getText().toString();
        boolean empty;
        // toString never gives null here, so the length decides; whitespace-only text counts as
        // filled.
        if (input != null && input.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        if (empty) {
            ToastUtil.show("还没有填写哦");
        } else {
            ToastUtil.show("感谢您的反馈");
            activity.finish();
        }

    }
}
