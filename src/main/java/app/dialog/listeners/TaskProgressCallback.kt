/*
 * Takes the game count from an ObveVioRequester request and stores it on the fragment as
 * gameCount. It then sets the lottery title and button: at three or more the title reads 3/3 with
 * a red claim button; below three it shows the count out of three with a green draw button.
 */
package app.dialog.listeners

import android.widget.TextView
import app.obvevio.request.ObveVioRequester
import app.sign.model.GameCounts
import com.csxx.walker.R
import kotlin.jvm.internal.Ref

class TaskProgressCallback(
    val fragment: ObveVioFragment,
    val titleRef: Ref.ObjectRef<TextView>,
    val buttonRef: Ref.ObjectRef<TextView>
) : ObveVioRequester.RequestListener {
    override fun onResult(bean: GameCounts) {
        val completed: Int = bean.gameCounts
        fragment.gameCount = completed
        // Counts above three are capped in the title, e.g. 5 shows 3/3.
        if (completed >= 3) {
            titleRef.element.text = "抽奖赚金币3/3"
            buttonRef.element.text = "立即领取"
            buttonRef.element.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
        } else {
            titleRef.element.text = "抽奖赚金币" + completed.toString() + "/3"
            buttonRef.element.text = "抽一抽"
            buttonRef.element.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
        }
    }
}
