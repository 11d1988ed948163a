/*
 * Close handler for a GuaGuaActivity popup: it cancels the GuaGuaTimerTask and then its Timer so
 * no further ticks run, dismisses the dialog and calls closePopShowInsertAd.
 */
package app.ui.action

import android.app.Dialog
import android.view.View
import com.jalrarix.walke.view.activity.GuaGuaActivity
import java.util.Timer
import kotlin.jvm.internal.Ref

class GuaGuaCloseListener(
    @JvmField val activity: GuaGuaActivity,
    @JvmField val timerTaskRef: Ref.ObjectRef<*>,
    @JvmField val timerRef: Ref.ObjectRef<*>,
    @JvmField val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        (timerTaskRef.element as GuaGuaTimerTask).cancel()
        (timerRef.element as Timer).cancel()
        dialog.dismiss()
        activity.closePopShowInsertAd()
    }
}
