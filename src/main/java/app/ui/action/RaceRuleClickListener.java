/*
 * Opens the race rules page when the attached view is clicked, starting it as a new activity from
 * the held race activity.
 */
package app.ui.action;

import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.RaceActivity;
import com.jalrarix.walke.view.activity.RaceRuleActivity;

/**
 * 比赛规则点击监听器类
 * 处理比赛规则按钮的点击事件
 */
public final class RaceRuleClickListener implements View.OnClickListener {
    /**
     * Serves both as the Intent context and as the activity that launches the rules screen.
     */
    public final RaceActivity activity;

    /**
     * 构造函数，初始化比赛活动实例
     *
     * @param activity 比赛活动实例
     */
    public RaceRuleClickListener(RaceActivity activity) {
        // 保存比赛活动实例引用
        this.activity = activity;
    }

    /**
     * 点击事件处理方法
     *
     * @param view 被点击的视图
     */
    @Override
    public final void onClick(View view) {
        // 创建跳转到比赛规则页面的Intent
        Intent intent = new Intent(this.activity, RaceRuleActivity.class);
        // 启动比赛规则页面
        this.activity.startActivity(intent);
    }
}
