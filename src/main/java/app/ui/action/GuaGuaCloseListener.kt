package app.ui.action

import android.app.Dialog
import android.view.View
import com.jalrarix.walke.view.activity.GuaGuaActivity
import java.util.Timer
import kotlin.jvm.internal.Ref

class GuaGuaCloseListener(
    val activity: GuaGuaActivity,
    val timerTaskRef: Ref.ObjectRef<*>,
    val timerRef: Ref.ObjectRef<*>,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        (timerTaskRef.element as GuaGuaTimerTask).cancel()
        (timerRef.element as Timer).cancel()
        dialog.dismiss()
        activity.closePopShowInsertAd()
    }
}
