/*
 * Handles a tap on one option of an idiom quiz. It reads today's completed count and stops with a
 * toast if the daily threshold is reached or an answer is already in flight. Otherwise it sets
 * rewardFlag and either opens the prompt dialog to claim more attempts, or fills the current cell,
 * refreshes the adapter, logs the event and submits the chosen option.
 */
package app.dialog.listeners

import android.view.View
import app.analytics.AppVersion
import app.ads.UserSession
import app.sign.model.IdiomQuiz
import app.util.IdiomStats
import ads.mediation.ToastUtil
import com.jalrarix.walke.MyApplication
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref

/** 答题选项点击：达到上限或需领取次数时提示，否则提交所选答案 */
class AnswerOptionClickListener(
    val quiz: IdiomQuiz,
    val index: Int,
    val fragment: IdiomFragment,
    val holderRef: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val ctx = fragment.requireContext()
        val todayCompleteNum = IdiomStats.INSTANCE.getTodayCompleteNum(ctx, UserSession.instance.userId)
        if (todayCompleteNum >= fragment.rewardThreshold) {
            ToastUtil.show("每日答题上限${fragment.rewardThreshold}题，请0点后继续答题")
            return
        }
        if (fragment.rewardFlag) {
            ToastUtil.show("正在查询答案，请耐心等待")
            return
        }
        // Marks an answer as in flight. The flag stays set while the prompt is open; its confirm
        // and cancel clear it.
        fragment.rewardFlag = true

        // Every guessLimit-th completion needs a claim first; with guessLimit 5, counts 5 and 10
        // stop here, but 0 does not. canClaim lets exactly one answer through and is cleared just
        // below.
        if (todayCompleteNum % fragment.guessLimit == 0 && todayCompleteNum != 0 && !fragment.canClaim) {
            // 命中刷新上限：拉起提示弹窗领取次数
            fragment.showPromptDialog()
            return
        }

        fragment.canClaim = false
        // 把所选选项填入当前格子并标记
        fragment.currentCell?.apply {
            text = quiz.option[index]
            visible = true
        }
        fragment.idiomAdapter?.notifyDataSetChanged()

        // 答题埋点：学成语玩法触发
        MobclickAgent.onEvent(MyApplication.appContext, "play_idiom", AppVersion.channel)

        val optionText = quiz.option[index]
        fragment.submitAnswer(optionText)
    }
}
