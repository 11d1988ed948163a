/*
 * Applies one completed exercise to the sport task UI held by its SportPointClickListener owner.
 * It first increments the task's completeNumber. When the count reaches total, the button is
 * marked finished with grey text and background and its animation stopped. Otherwise the scale
 * animation restarts, the green button returns and status is set back to 0. Both branches then
 * show the new count on the progress bar and in the "count/total" text. The three views come from
 * the owner's firstRef, secondRef and thirdRef holders.
 */
package app.dialog.listeners;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.csxx.walker.R;

import org.jetbrains.annotations.NotNull;

import app.sign.model.DoublePointDetail;
import ads.mediation.TextViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 运动进度监听
 *
 * <p>更新运动完成状态和进度显示</p>
 */
public final class MotionProgressListener implements ObveVioFragment.ResultCallback {
    public final SportPointClickListener owner;

    public MotionProgressListener(SportPointClickListener owner) {
        this.owner = owner;
    }

    /**
     * 更新运动进度
     *
     * <p>根据当前完成次数更新按钮文本、进度条和进度文本的显示状态</p>
     *
     * @param doublePoint 领取结果
     */
    @Override
    public void onResult(@NotNull DoublePointDetail doublePoint) {
        // The result is only null-checked; none of its contents are used below.
        Intrinsics.checkParameterIsNotNull(doublePoint, "getGoldBean");

        // 增加完成次数
        this.owner.pointInfo.completeNumber++;

        // Only exact equality takes the finished branch. For example, 2 of 3 becomes 3 of 3 and
        // the button reads finished, while a count already above total stays in the other branch.
        if (this.owner.pointInfo.completeNumber == this.owner.pointInfo.total) {
            // 已完成所有运动
            TextView tvMotionButton = (TextView) this.owner.firstRef.element;
            tvMotionButton.setText("已完成");
            // 设置灰色文本
            TextView tvMotionButton2 = (TextView) this.owner.firstRef.element;
            // The button's own context is used, so the views still update after the fragment has
            // detached.
            Context context = tvMotionButton2.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                tvMotionButton2.setTextColor(context.getResources().getColor(R.color.c999999));
            }
            
            TextViewUtils.stopAnimation((TextView) this.owner.firstRef.element);
            ((TextView) this.owner.firstRef.element).setBackgroundResource(R.drawable.bg_earn_gold_gray);
        } else {
            // 未完成所有运动
            TextViewUtils.startScaleAnimation((TextView) this.owner.firstRef.element);
            TextView tvMotionButton = (TextView) this.owner.firstRef.element;
            tvMotionButton.setText("做运动");
            // 设置绿色背景
            ((TextView) this.owner.firstRef.element).setBackgroundResource(R.drawable.bg_earn_gold_green_button);
            // 状态重置为 0
            this.owner.pointInfo.status = 0;
        }

        // 更新进度条和进度文本
        android.widget.ProgressBar pbMotion = (ProgressBar) this.owner.secondRef.element;
        pbMotion.setProgress(this.owner.pointInfo.completeNumber);
        
        TextView tvMotionProcess = (TextView) this.owner.thirdRef.element;
        // For example, completeNumber 3 and total 5 produce the text 3/5.
        tvMotionProcess.setText(String.valueOf(this.owner.pointInfo.completeNumber) + "/" + this.owner.pointInfo.total);
    }
}
