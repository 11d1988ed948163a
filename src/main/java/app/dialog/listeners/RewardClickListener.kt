/*
 * Handles a tap on a daily-task button in ObveVioFragment, sharing a 500 ms debounce with the
 * fragment through lastClickTime. Type 1 claims a lottery reward, type 2 loads a rewarded video,
 * type 3 claims a withdraw reward or opens sharing, and type 4 loads a download ad. Results come
 * back through callback or listener objects that are handed this instance.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import app.ad.sdk.AdGlobalState
import app.ads.AdManager
import app.ads.CoralAdManager
import app.analytics.AppVersion
import app.auth.AuthLauncher
import app.sign.model.ShareInfo
import app.sign.model.SignInInfo
import ads.mediation.AdRewardPrompt
import ads.mediation.ToastUtil
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.ConfigBean
import com.csxx.walker.R
import com.umeng.analytics.MobclickAgent
import java.util.UUID
import kotlin.jvm.internal.Ref

class RewardClickListener(
    @JvmField val fragment: ObveVioFragment,
    @JvmField val dailyTask: SignInInfo.DailyTask,
    @JvmField val firstRef: Ref.ObjectRef<*>,
    @JvmField val secondRef: Ref.ObjectRef<*>,
    @JvmField val thirdRef: Ref.ObjectRef<*>,
    @JvmField val fourthRef: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A click within 500 ms of the previous one only refreshes the timestamp
        val currentTime = System.currentTimeMillis()
        // Ignored clicks still move the timestamp. After an accepted click at 0 ms, a tap at 300
        // ms is ignored, a tap at 700 ms is ignored too (400 < 500), and a tap at 1300 ms goes
        // through.
        if (currentTime - fragment.lastClickTime < 500) {
            fragment.lastClickTime = currentTime
            return
        }

        fragment.lastClickTime = currentTime
        var completeNumber = dailyTask.completeNumber
        when (dailyTask.type) {
            1 -> {
                // With three or more games played, the reward is requested unless completeNumber
                // is 1, in which case nothing happens. With fewer than three games, the prompt is
                // shown instead.
                if (completeNumber != 1 && fragment.gameCount >= 3) {
                    fragment.requestEarnData("/point/receiveLotteryPoint", hashMapOf<String, String>(), ObveVioCallback(this))
                } else if (fragment.gameCount < 3) {
                    // The prompt needs an activity, so it is skipped while the fragment is
                    // detached.
                    fragment.activity?.let {
                        AdRewardPrompt.show(it)
                    }
                }
            }

            2 -> {
                val totalComplete = dailyTask.completeNumber
                val timeSlot = dailyTask.timeSlot
                // No ad is loaded once the day's total is reached or while timeSlot is positive.
                if (totalComplete >= dailyTask.total || timeSlot > 0) {
                    return
                }

                // Each load gets a new random id, stored on the fragment and passed to
                // loadRewardAd.
                fragment.adBarrierRewardRequestId = UUID.randomUUID().toString()
                AdManager.loadRewardAd(
                    fragment.barrierRewardAdId.toString(),
                    fragment.adBarrierRewardRequestId,
                    fragment.activity!!,
                    VideoPointRewardListener(this),
                    ""
                )
            }

            3 -> {
                // A progress of 1 claims the reward; any other value opens a share through
                // AuthLauncher.
                if (dailyTask.progress == 1) {
                    fragment.requestEarnData(
                        "point/receiveOtherWithdrawPoint",
                        hashMapOf<String, String>(),
                        TaskButtonUpdater(this)
                    )
                } else {
                    val auth = AuthLauncher(this.fragment.activity)
                    val shareInfo = ShareInfo()
                    shareInfo.content = ""
                    shareInfo.summary = "每天走几步就能挣钱，健康收益两不误"
                    shareInfo.url = "我在人人走路赚钱App每天挣几十，你也一起来赚零花钱吧!"
                    shareInfo.title = ConfigBean.shareUrl
                    auth.share(false, shareInfo)
                }
            }

            4 -> {
                val context = fragment.requireContext()
                if (CoralAdManager.hasPermissions(context)) {
                    AdGlobalState.debugEnabled = true
                    ToastUtil.show("加载中，请稍后~")
                    MobclickAgent.onEvent(MyApplication.appContext, "shanhu_fetch", AppVersion.channel)
                    // The dialog is created here but not shown; it goes to AdLoadListener together
                    // with this listener.
                    val dialog = Dialog(this.fragment.requireContext(), R.style.ADDialogStyle)
                    CoralAdManager.loadDownloadAd(this.fragment.requireContext(), AdLoadListener(this, dialog))

                } else {
                    fragment.requestStoragePermissions()
                }
            }
        }
    }
}
