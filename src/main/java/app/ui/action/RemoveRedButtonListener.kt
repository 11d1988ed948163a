/*
 * Starts a treasure-box video through the activity. One callback clears adStatus and requests
 * double points with the box secret. The other opens the box only if adStatus is still true.
 */
package app.ui.action

import android.app.Dialog
import android.view.View
import app.data.repository.DoublePointRepository
import com.jalrarix.walke.view.activity.RemoveRedActivity

class RemoveRedButtonListener(
    @JvmField val activity: RemoveRedActivity,
    @JvmField val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.seeVideo({
            activity.adStatus = false
            // When the box info or its secret is null, no request is made. Errors go to
            // SettingErrorConsumer.
            activity.mRedBoxInfo?.doublePointSecret?.let { secret ->
                DoublePointRepository.getDoublePoints(secret)
                    .subscribe(
                        RemoveRedPrizeAction<Any>(this),
                        SettingErrorConsumer.INSTANCE,
                    )
            }
        }, {
            // If the first callback has already cleared adStatus, onBoxOpened is skipped.
            if (activity.adStatus) {
                activity.onBoxOpened(true)
            }
        }, isTreasureBox = true)
    }
}
