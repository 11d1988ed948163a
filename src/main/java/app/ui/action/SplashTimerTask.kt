/*
 * Timer task whose every run moves onto the splash activity's UI thread by posting a
 * SplashAdLoader that wraps itself.
 */
package app.ui.action

import com.jalrarix.walke.view.activity.SplashActivity
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class SplashTimerTask(
    @JvmField val activity: SplashActivity,
    @JvmField val shownRef: Ref.BooleanRef,
    @JvmField val dialogRef: Ref.ObjectRef<*>
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(SplashAdLoader(this))
    }
}
