/*
 * Closes the race popup by cancelling the countdown task and its Timer held in shared refs, which
 * may still be null. It then dismisses the dialog and hands over to the activity's
 * close-and-interstitial step.
 */
package app.ui.action

import android.app.Dialog
import android.view.View
import com.jalrarix.walke.view.activity.RaceActivity
import java.util.Timer
import kotlin.jvm.internal.Ref

class RaceCloseClickListener(
    @JvmField val activity: RaceActivity,
    @JvmField val tickTaskRef: Ref.ObjectRef<Any?>,
    @JvmField val timerRef: Ref.ObjectRef<Any?>,
    @JvmField val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        (tickTaskRef.element as RaceTickTask?)?.cancel()
        (timerRef.element as Timer?)?.cancel()
        dialog.dismiss()
        activity.closePopShowInsertAd()
    }
}
