/*
 * Moves the lucky-wheel highlight one cell at a time as an integer animator advances, wrapping
 * around eight cells.
 */
package app.dialog.listeners

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import com.csxx.walker.R

/**
 * 幸运转盘：离散动画更新监听器
 *
 * 在 ValueAnimator 回调中离散移动选中高亮索引，
 * 模拟转盘逐格旋转的离散效果，而非平滑匀速旋转。
 */
class LuckAnimatorListener(val fragment: LuckyWheelFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Values must be Int; the old cell is hidden while luckIndex still names it, then a value
        // of 13 selects cell 13 % 8 = 5.
        val value = animation.animatedValue as Int
        // 隐藏上一个选中项的高亮提示图标
        fragment.luckViews[fragment.luckIndex].findViewById<ImageView>(R.id.iv_luck).visibility = View.GONE
        // 将离散值映射到环形索引（0-7），实现逐格离散移动效果
        fragment.luckIndex = value % 8
        // 显示当前选中项的高亮提示图标
        fragment.luckViews[fragment.luckIndex].findViewById<ImageView>(R.id.iv_luck).visibility = View.VISIBLE
    }
}
