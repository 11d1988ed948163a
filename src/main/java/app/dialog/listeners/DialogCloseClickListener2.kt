/*
 * Closes a countdown dialog by cancelling the RewardCountdownTask and the Timer held in the two
 * refs, dismissing the dialog, then calling the host's closePopShowInsertAd.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import java.util.Timer
import kotlin.jvm.internal.Ref

class DialogCloseClickListener2(
    val host: IdiomFragment,
    val adTaskRef: Ref.ObjectRef<*>,
    val timerRef: Ref.ObjectRef<*>,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        (adTaskRef.element as RewardCountdownTask).cancel()
        (timerRef.element as Timer).cancel()
        dialog.dismiss()
        host.closePopShowInsertAd()
    }
}
