/*
 * Handles the newbie withdraw task button. An incomplete task opens WithDrawActivity, and a
 * completed one claims its reward with GoldBeanHideCallback receiving the result.
 */
package app.dialog.listeners

import android.content.Intent
import android.view.View
import app.sign.model.SignInInfo
import com.jalrarix.walke.view.activity.WithDrawActivity
import kotlin.jvm.internal.Ref

class WithdrawClickListener(
    @JvmField val fragment: ObveVioFragment,
    @JvmField val withdrawInfo: SignInInfo.NewbieTask,
    @JvmField val startTimeRef: Ref.ObjectRef<*>,
    @JvmField val lastClickRef: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ignore clicks that follow the previous one within 500 ms
        val currentTime = System.currentTimeMillis()
        // Ignored clicks leave lastClickTime unchanged here, so the window counts from the last
        // accepted click. After an accepted click at 0 ms, a tap at 300 ms is ignored and a tap at
        // 600 ms goes through.
        if (currentTime - fragment.lastClickTime < 500) {
            return
        }

        fragment.lastClickTime = currentTime
        if (withdrawInfo.isComplete == 0) {
            fragment.startActivity(Intent(fragment.context, WithDrawActivity::class.java))
        } else {
            fragment.requestEarnData("/point/receiveWithdrawPoint", hashMapOf<String, String>(), GoldBeanHideCallback(this))
        }
    }
}
