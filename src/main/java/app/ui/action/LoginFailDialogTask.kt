/*
 * Builds and shows the splash screen's login-failure dialog, wiring its three buttons to listeners
 * that each receive this task, giving them the activity and both refs, plus the dialog to close.
 * Back presses and outside taps cannot close it, and a manual_login_show event with the channel is
 * sent once it is shown.
 */
package app.ui.action

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AppVersion
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.view.activity.SplashActivity
import com.csxx.walker.R
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref

class LoginFailDialogTask(
    @JvmField val activity: SplashActivity,
    @JvmField val paramsRef: Ref.ObjectRef<HashMap<String, String>>,
    @JvmField val trackingRef: Ref.ObjectRef<SplashActivity>
) : Runnable {
    override fun run() {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val contentView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_splash_login_fail, null)
        val visitButton = contentView.findViewById<TextView>(R.id.tv_visit_login)
        val confirmButton = contentView.findViewById<TextView>(R.id.tv_not_now_login)
        val closeButton = contentView.findViewById<ImageView>(R.id.iv_close)
        // Visit and close use the two splash login listeners, while the not-now button gets
        // LoginConfirmClickListener.
        visitButton.setOnClickListener(SplashLoginClickListener(this, dialog))
        confirmButton.setOnClickListener(LoginConfirmClickListener(this, dialog))
        closeButton.setOnClickListener(SplashLoginClickListener2(this, dialog))
        dialog.setContentView(contentView)
        // Set before show() so the listener is in place for this display.
        dialog.setOnShowListener(DialogFullScreenListener(dialog))
        // Together with the next call, this blocks both outside taps and the back key, so the
        // dialog stays until a button handler dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        MobclickAgent.onEvent(MyApplication.appContext, "manual_login_show", AppVersion.channel)
    }
}
