/*
 * Clears rewardFlag, then gives showVideoRewardAd a callback that dismisses the prompt, sets
 * canClaim so the next answer skips the claim check, and shows guessLimit.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import ads.mediation.ToastUtil

// 提示弹窗按钮：看完视频后发放答题次数
class PromptConfirmClickListener(
    val fragment: IdiomFragment,
    val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.rewardFlag = false
        fragment.showVideoRewardAd({
            dialog.dismiss()
            fragment.canClaim = true
            fragment.todayNumText?.text = fragment.guessLimit.toString()
            ToastUtil.show("次数已发放，请继续答题")
        })
    }
}
