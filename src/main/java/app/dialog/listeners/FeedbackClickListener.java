/*
 * On click, starts the feedback screen from the MineFragment it was built with.
 */
package app.dialog.listeners;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.FeedBackActivity;

/**
 * 反馈点击监听器
 *
 * <p>打开反馈页面供用户提交问题或建议</p>
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public FeedbackClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击反馈按钮，跳转到反馈页面
     */
    @Override
    public final void onClick(View v) {
        // The intent names the feedback activity explicitly and is started through the fragment,
        // not through its context.
        Intent intent = new Intent(this.fragment.getContext(), FeedBackActivity.class);
        fragment.startActivity(intent);
    }
}
