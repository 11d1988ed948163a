/*
 * Result callback after a gold bean reward: sets isComplete to -1, hides the view in startTimeRef,
 * and adds one to the shared counter in the one-element array in lastClickRef.
 */
package app.dialog.listeners;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.sign.model.DoublePointDetail;

/**
 * 金币回调——更新 UI 状态：
 *   isComplete=-1 → 隐藏视图 → 计数加一 → 计数等于任务总数时隐藏奖励区域。
 */
public final class GoldBeanHideCallback implements ObveVioFragment.ResultCallback {

    public final WithdrawClickListener holder;

    public GoldBeanHideCallback(WithdrawClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(@NotNull DoublePointDetail getGoldBean) {
        holder.withdrawInfo.isComplete = -1;
        View view = (View) holder.startTimeRef.element;
        view.setVisibility(View.GONE);
        Integer[] clickedArray = (Integer[]) holder.lastClickRef.element;
        clickedArray[0] = clickedArray[0] + 1;
        // The frame hides only on an exact match: with a pending count of 3, only the third
        // callback hides it.
        if (holder.fragment.getPendingCount() == ((Integer[]) holder.lastClickRef.element)[0]) {
            holder.fragment.getNewTaskFrame().setVisibility(View.GONE);
        }
    }
}
