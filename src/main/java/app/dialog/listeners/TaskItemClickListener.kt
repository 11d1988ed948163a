/*
 * Handles a tap on one item of the main fragment's rankList, chosen by position, and drops taps
 * within one second of the last accepted one. Type 1 either loads an interstitial that opens the
 * point dialog on close, or requests point info directly. Type 2 opens RemoveRedActivity. Type 3
 * records the click and, by h5Type, opens a page, requests step permission, loads a Fox ad or
 * opens another screen, otherwise falling back to a point request.
 */
package app.dialog.listeners

import android.content.Intent
import android.view.View
import app.ads.AdManager
import app.data.repository.PointRepository
import app.sequence.ClickSequence
import ads.mediation.FoxAdLoader
import ads.mediation.PrefsHelper
import ads.mediation.StepPermissionHelper
import ads.mediation.ToastUtil
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.ConfigBean
import com.jalrarix.walke.view.activity.ClockInActivity
import com.jalrarix.walke.view.activity.GuaGuaActivity
import com.jalrarix.walke.view.activity.RemoveRedActivity
import com.jalrarix.walke.view.activity.WebViewActivity
import java.util.UUID

class TaskItemClickListener(
    @JvmField val fragment: MainFragment,
    @JvmField val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMills = System.currentTimeMillis()
        // A dropped tap does not refresh lastGoldSteps, so the window counts from the last
        // accepted tap: taps at 0, 600 and 1100 ms let the first and third through.
        if (currentTimeMills - fragment.lastGoldSteps < 1000L) {
            return
        }
        fragment.lastGoldSteps = currentTimeMills
        // The timestamp is already updated, so a tap dropped here for lack of a context or
        // activity still blocks the next second.
        val context = fragment.getContext() ?: return
        val activity = fragment.activity?:return
        // The !! throws when rankList is null, and a position outside the list throws as well;
        // randomType values other than 1, 2 and 3 do nothing.
        val appStatusConfig = fragment.rankList!![position]
        when (appStatusConfig.randomType) {
            1 -> {
                // An interstitial ad comes first when the stored count is a non-zero multiple of four
                if (PrefsHelper.getInt2(
                        context,
                        fragment.topGoldTag
                    ) % 4 == 0 && PrefsHelper.getInt2(
                        context,
                        fragment.topGoldTag
                    ) != 0
                ) {
                    // A stored 8 lands here, while 0 or 6 go to the point request below; the count
                    // is read twice from preferences.
                    ToastUtil.show("加载中，请稍后~")
                    fragment.adNormalInsertRequestId = UUID.randomUUID().toString()
                    // The point dialog opens only later, when InsertAdCloseListener3 sees the ad
                    // close.
                    AdManager.loadInsertAd(
                        fragment.getNormalInsertAdId().toString(),
                         fragment.adNormalInsertRequestId,
                        activity,
                        InsertAdCloseListener3(
                            this,
                            appStatusConfig,
                            v
                        ), ""
                    )
                } else {
                    // The request uses this item's point value; results reach BindResultConsumer
                    // with the tapped view and errors go to NetworkErrorToastAction.
                    PointRepository.getPointInfo(appStatusConfig.point.toString()).subscribe(
                        BindResultConsumer(this, v),
                        NetworkErrorToastAction.INSTANCE
                    )
                }
            }

            2 -> {
                // This type neither hides the view nor records the click.
                val intent = Intent(fragment.getContext(), RemoveRedActivity::class.java)
                fragment.getContext()?.startActivity(intent)
            }

            3 -> {
                // The click is recorded by position before any h5Type branch runs, including the
                // fallback.
                ClickSequence.markClicked(MyApplication.appContext, position)
                when (appStatusConfig.h5Type) {
                    1 -> {
                        // Each matched h5Type hides the tapped view before acting; only the
                        // fallback leaves it as it is and hands it to ViewHideConsumer.
                        v.visibility = View.GONE
                        val intent = Intent(fragment.getActivity(), WebViewActivity::class.java)
                        intent.putExtra("url", ConfigBean.indexH5Link)
                        fragment.startActivity(intent)
                    }

                    2 -> {
                        v.visibility = View.GONE
                        StepPermissionHelper.requestPermission(activity)
                    }

                    3 -> {
                        v.visibility = View.GONE
                        // The two Fox branches differ only in the numeric id passed to
                        // FoxAdLoader.
                        FoxAdLoader.loadFoxAd(activity, 373214)
                    }

                    4 -> {
                        v.visibility = View.GONE
                        FoxAdLoader.loadFoxAd(activity, 373282)
                    }

                    5 -> {
                        v.visibility = View.GONE
                        val intent = Intent(fragment.getActivity(), ClockInActivity::class.java)
                        fragment.startActivity(intent)
                    }

                    6 -> {
                        v.visibility = View.GONE
                        val intent = Intent(fragment.getContext(), GuaGuaActivity::class.java)
                        fragment.getContext()?.startActivity(intent)
                    }

                    else -> {
                        // Any other h5Type, including 0, requests point info for the fixed value
                        // "600", and errors go to NetworkErrorConsumer2.
                        PointRepository.getPointInfo("600").subscribe(
                            ViewHideConsumer(this, v),
                            NetworkErrorConsumer2.INSTANCE
                        )
                    }
                }
            }
        }
    }
}
