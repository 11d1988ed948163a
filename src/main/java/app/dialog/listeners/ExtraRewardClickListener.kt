/*
 * Handles a click on a reward popup. When the result allows doubling, it shows a rewarded video
 * and requests doubled points with the result's secret, sending the response to PopupNextHandler.
 * Otherwise it calls closePopShowInsertAd, dismisses the dialog and clears the fragment's
 * rewardFlag.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.data.repository.DoublePointRepository
import app.sign.model.IdiomResult
import java.util.Timer
import kotlin.jvm.internal.Ref

class ExtraRewardClickListener(
    @JvmField val idiomFragment: IdiomFragment,
    @JvmField val rewardData: IdiomResult,
    @JvmField val taskRef: Ref.ObjectRef<ImageView>,
    @JvmField val stateRef: Ref.ObjectRef<TextView>,
    @JvmField val buttonRef: Ref.ObjectRef<ImageView>,
    @JvmField val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the exact value 1 takes the video path; 0 or any other value closes the popup.
        if (rewardData.pointInfo.accessDoublePoint == 1) {
            idiomFragment.showVideoRewardAd({
                                                // The request is made inside the callback given to
                                                // showVideoRewardAd, so it runs only if that
                                                // callback is invoked; errors go to
                                                // NetworkErrorToastAction.
                                                DoublePointRepository.getDoublePoints(
                                                    rewardData.pointInfo.doublePointSecret)
                                                    .subscribe(PopupNextHandler(this),
                                                        NetworkErrorToastAction.INSTANCE)
                                            })
        } else {
            idiomFragment.closePopShowInsertAd()
            dialog.dismiss()
            idiomFragment.rewardFlag = false
        }
    }
}
