/*
 * Click listener that opens the scratch-card rules dialog on the held activity.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

/**
 * 刮刮乐点击监听器类
 * 将点击事件交给刮刮乐活动处理
 */
public final class GuaGuaClickListener2 implements View.OnClickListener {
    public final GuaGuaActivity activity;

    /**
     * 构造函数，初始化刮刮乐活动实例
     *
     * @param activity 刮刮乐活动实例
     */
    public GuaGuaClickListener2(GuaGuaActivity activity) {
        // 保存刮刮乐活动实例引用
        this.activity = activity;
    }

    /**
     * 点击事件处理方法
     *
     * @param view 被点击的视图
     */
    @Override
    public final void onClick(View view) {
        // Any click on the attached view shows the rules; the view passed in is not read.
        this.activity.showRuleDialog();
    }
}
