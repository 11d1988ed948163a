/*
 * An Rx callback that sets a daily task button from an access check. When the response data has
 * access 1, the button starts a scale animation and shows the red claim state, and the task's
 * progress becomes 1. Otherwise the animation stops and the button shows the green invite state.
 */
package app.dialog.listeners

import android.widget.TextView
import com.jalrarix.walke.base.BaseDataBean
import com.csxx.walker.R
import rx.functions.Action1
import ads.mediation.TextViewUtils
import app.sign.model.AccessInfo
import app.sign.model.SignInInfo
import kotlin.jvm.internal.Ref

class TaskStatusAction<T>(
    val fragment: ObveVioFragment,
    val buttonRef: Ref.ObjectRef<TextView>,
    val taskState: SignInInfo.DailyTask
) : Action1<BaseDataBean<AccessInfo>> {
    override fun call(resp: BaseDataBean<AccessInfo>?) {
        // EmptyRunnable is posted 60 seconds ahead before the response is read, whatever it holds.
        fragment.handler.postDelayed(EmptyRunnable.INSTANCE, 60000)
        val info: AccessInfo? = resp?.data
        // A null response or null data leaves info?.access null, so the else branch runs.
        if (info?.access == 1) {
            TextViewUtils.startScaleAnimation(buttonRef.element)
            taskState.progress = 1
            buttonRef.element.text = "立即领取"
            buttonRef.element.setBackgroundResource(R.drawable.bg_earn_gold_red_button)
        } else {
            TextViewUtils.stopAnimation(buttonRef.element)
            buttonRef.element.text = "去邀请"
            buttonRef.element.setBackgroundResource(R.drawable.bg_earn_gold_green_button)
        }
    }

}
