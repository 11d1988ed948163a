/*
 * Runs a seven-step reward ladder in which each step pays coins and the seventh is a treasure box.
 * onCreate asks ScratchRepository for progress and hands the result to RemoveRedInitAction. The
 * shared MyApplication.sotyCount marks how many steps are open, and refreshItemStates draws each
 * step from it. A tap goes through onStormItemClick to an interstitial or rewarded ad. The
 * rewarded path fetches fresh data via requestUserInfo into mRedBoxInfo, and closing the ad calls
 * onBoxOpened, which shows a reward dialog, advances the count and redraws. Dialogs and follow-up
 * work are posted on the main-thread handler with short delays.
 */
package com.jalrarix.walke.view.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseActivity
import com.csxx.walker.R
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import app.sign.model.FragmentRewardEvent as CountEvent
import app.sign.model.DoublePointInfo
import app.util.DateUtil as DateHelper
import app.data.repository.ScratchRepository
import app.ads.AdManager
import app.ads.AdShowConfig
import app.ads.UserSession
import ads.mediation.CoinCalculator
import ads.mediation.PrefsHelper
import ads.mediation.TextViewUtils
import ads.mediation.ToastUtil
import app.ui.action.BoxAnimationShowListener
import app.ui.action.RemoveRedButtonListener as DoubleClickListener
import app.ui.action.ErrorIgnoreConsumer
import app.ui.action.GiftClickListener
import app.ui.action.RemoveRedInsertAdListener as InsertAdListener
import app.ui.action.PopCloseClickListener
import app.ui.action.PopDismissClickListener
import app.ui.action.ShowDialogRunnable as RedDialogShowRunnable
import app.ui.action.RemoveRedAnimationShowListener
import app.ui.action.RemoveRedDataAction
import app.ui.action.RemoveRedErrorConsumer
import app.ui.action.RemoveRedInitAction
import app.ui.action.RemoveRedRunnable
import app.ui.action.objectRef
import app.ui.action.DialogShowRunnable3 as RewardDialogRunnable
import app.ui.action.VideoAdCallbackAdapter as VideoAdCallback

class RemoveRedActivity : BaseActivity() {
    /**
     * Result of the latest step request. Both dialogs read accessDoublePoint, receivePoint and
     * status from it, and onStormItemClick opens a box only when it is non-null.
     */
    var mRedBoxInfo: DoublePointInfo? = null

    /**
     * Re-entry guard for onStormItemClick; it stays true until an ad callback resets it, so taps
     * during an ad are ignored.
     */
    var itemClick = false
    var adStatus = false
    /**
     * Base coin amount for each of the seven steps, in item order. Index 6 is the treasure box.
     */
    private var mMoney = arrayOf(600, 1000, 2000, 3000, 5000, 7000, 10000)
    private val itemViews = ArrayList<View>()
    /**
     * Preference keys holding the date and user token of the last fragment prize. showRewardDialog
     * writes them and refreshItemStates compares them to today and the current token.
     */
    private val HUA_WEI_TIME_KEY = "get_huawei_time"
    private val HUA_WEI_USER_ID_KEY = "get_huawei_userid"

    /**
     * Bound to the main looper. It is cleared in onDestroy so posted dialog runnables cannot fire
     * after the activity is gone.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_red)
        requestConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Indexes itemViews for every index of mMoney, so initItemViews must have filled all seven
     * views first. Steps below sotyCount are drawn opened at 70% alpha, the step equal to
     * sotyCount is animated as the next one to open, and later steps are drawn closed.
     */
    private fun refreshItemStates() {
        findViewById<LinearLayout>(com.jalrarix.walke.R.id.ll_center).visibility = View.VISIBLE
        for (i in mMoney.indices) {
            if (i < MyApplication.sotyCount) {
                itemViews[i].setBackgroundResource(R.drawable.bg_remove_red_item_open)
                // the last item (index 6) is the treasure box
                if (i == 6) {
                    itemViews[i].setBackgroundResource(R.drawable.icon_remove_red_box_open)

                    // The fragment label appears on an opened box only when both stored values
                    // match today's date and the current token; any other day or user sees the
                    // coin amount.
                    if (PrefsHelper.getString(this, HUA_WEI_TIME_KEY) == DateHelper.today() && PrefsHelper.getString(
                            this,
                            HUA_WEI_USER_ID_KEY
                        ) == UserSession.instance.token
                    ) {
                        findViewById<TextView>(com.jalrarix.walke.R.id.tv_box_des).text = "手机碎片 x 10"
                        findViewById<ImageView>(com.jalrarix.walke.R.id.iv_box_des).setImageResource(R.drawable.icon_luck_huawei)
                    } else {
                        val money = CoinCalculator.calculate(
                            UserSession.instance.userInfo.coinRate,
                            UserSession.instance.userInfo.coinBase,
                            mMoney[i].toLong()
                        )
                        findViewById<TextView>(com.jalrarix.walke.R.id.tv_box_des).text =
                            (money / 10000f).toString() + "元"
                        findViewById<ImageView>(com.jalrarix.walke.R.id.iv_box_des).setImageResource(R.drawable.icon_luck_gold)
                    }
                    findViewById<TextView>(com.jalrarix.walke.R.id.tv_box_des).visibility =
                        View.VISIBLE
                    findViewById<ImageView>(com.jalrarix.walke.R.id.iv_box_des).visibility =
                        View.VISIBLE
                    findViewById<ImageView>(com.jalrarix.walke.R.id.iv_box_des).alpha = 0.3f

                } else {
                    itemViews[i].setBackgroundResource(R.drawable.bg_remove_red_item_open)
                }
                // 255 * 0.7 truncates to 178, dimming opened steps.
                itemViews[i].background.setAlpha((255 * 0.7).toInt())
                TextViewUtils.stopAnimation(itemViews[i])
            } else if (i == MyApplication.sotyCount) {
                if (i == 6) {
                    itemViews[i].setBackgroundResource(R.drawable.icon_remove_red_box)
                } else {
                    itemViews[i].setBackgroundResource(R.drawable.bg_remove_red_item)
                }
                TextViewUtils.startAnimation(itemViews[i])
                itemViews[i].background.setAlpha((255).toInt())
            } else {
                if (i == 6) {
                    itemViews[i].setBackgroundResource(R.drawable.icon_remove_red_box)
                } else {
                    itemViews[i].setBackgroundResource(R.drawable.bg_remove_red_item)
                }
                TextViewUtils.stopAnimation(itemViews[i])
                itemViews[i].background.setAlpha((255).toInt())
            }
            // The last view is the box, which shows its amount through tv_box_des instead of
            // tv_item1.
            if (i != itemViews.size - 1) {
                val money = CoinCalculator.calculate(
                    UserSession.instance.userInfo.coinRate,
                    UserSession.instance.userInfo.coinBase,
                    mMoney[i].toLong()
                )
                itemViews[i].findViewById<TextView>(R.id.tv_item1).text =
                    (money / 10000f).toString()
            }
            // Each step gets a click listener carrying its index, and it is reattached on every
            // refresh.
            itemViews[i].setOnClickListener(GiftClickListener(this, i))
        }
    }

    fun refreshUi() {
        refreshItemStates()
    }

    fun initItemViews() {
        itemViews.clear()
        itemViews.add(findViewById<RelativeLayout>(com.jalrarix.walke.R.id.rl_item1))
        itemViews.add(findViewById<RelativeLayout>(com.jalrarix.walke.R.id.rl_item2))
        itemViews.add(findViewById<RelativeLayout>(com.jalrarix.walke.R.id.rl_item3))
        itemViews.add(findViewById<RelativeLayout>(com.jalrarix.walke.R.id.rl_item4))
        itemViews.add(findViewById<RelativeLayout>(com.jalrarix.walke.R.id.rl_item5))
        itemViews.add(findViewById<RelativeLayout>(com.jalrarix.walke.R.id.rl_item6))
        itemViews.add(findViewById<RelativeLayout>(com.jalrarix.walke.R.id.rl_item7))
    }

    /**
     * Called once from onCreate; the result is handled by RemoveRedInitAction with this activity.
     */
    private fun requestConfig() {
        ScratchRepository.INSTANCE.barrierProgress(HashMap())
            .subscribe(RemoveRedInitAction<Any>(this), RemoveRedErrorConsumer.INSTANCE)
    }


    /**
     * Triggered when a rewarded video starts. The result goes to RemoveRedDataAction, and errors
     * are ignored.
     */
    fun requestUserInfo() {
        ScratchRepository.INSTANCE.barrier(HashMap())
            .subscribe(RemoveRedDataAction<Any>(this), ErrorIgnoreConsumer.INSTANCE)
    }

    /**
     * The dialog is chosen before the count is incremented, so the box dialog appears while
     * opening index 6. With needRefreshUi true, the count and the item views are left unchanged.
     */
    fun onBoxOpened(needRefreshUi: Boolean = false) {
        if (MyApplication.sotyCount == 6) {
            showRewardDialog()
        } else {
            showRemoveRedDialog()
        }
        if (!needRefreshUi) {
            MyApplication.sotyCount++
            refreshItemStates()
        }
        // Follow-up work runs 500 ms later, after the dialog's own 300 ms delayed show.
        handler.postDelayed(RemoveRedRunnable(this), 500)

    }


    /**
     * Each call creates a new UUID request id and stores it in the field that matches the ad type.
     * VideoAdCallback takes the callbacks in the order complete, close, start, which differs from
     * this method's parameter order.
     */
    fun seeVideo(
        onStart: () -> Unit,
        onClose: () -> Unit,
        onComplete: () -> Unit = {},
        isTreasureBox: Boolean = false
    ) {
        var adId: Int
        var adRequestId: String
        if (isTreasureBox) {
            adId = videoRewardAdId
            val uuid = UUID.randomUUID().toString()
            adVideoRewardRequestId = uuid
            adRequestId = adVideoRewardRequestId
        } else {
            adId = barrierRewardAdId
            val uuid = UUID.randomUUID().toString()
            adBarrierRewardRequestId = uuid
            adRequestId = adBarrierRewardRequestId
        }
        AdManager.loadRewardAd(
            adId.toString(),
            adRequestId,
            this,
            VideoAdCallback(onComplete, onClose, onStart),
            ""
        )
    }

    /**
     * Type 0 loads an interstitial, and any other type plays a rewarded video. This method does
     * not reset itemClick for type 0.
     */
    fun onStormItemClick(type: Int) {
        if (itemClick) return
        itemClick = true

        when (type) {
            0 -> {
                ToastUtil.show("加载中，请稍后~")
                val uuid = UUID.randomUUID().toString()
                adNormalInsertRequestId = uuid
                AdManager.loadInsertAd(
                    normalInsertAdId.toString(),
                    adNormalInsertRequestId,
                    this,
                    InsertAdListener(this),
                    ""
                )
            }
            else -> {
                seeVideo({
                    requestUserInfo()
                }, {
                    itemClick = false
                    // A box opens only when data has arrived; if requestUserInfo has not filled
                    // mRedBoxInfo by close, nothing opens.
                    if (mRedBoxInfo != null) {
                        onBoxOpened()
                    }
                }, {
                    itemClick = false
                })
            }
        }
    }


    private fun showRemoveRedDialog() {
        // Returns early if the activity is destroyed, because a Dialog cannot be shown on a
        // destroyed activity.
        if (isDestroyed) return

        val dialog = Dialog(this, R.style.RemoveRedDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_remove_red, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val llCenter = view.findViewById<LottieAnimationView>(R.id.ll_center)
        val rlBottom = view.findViewById<LinearLayout>(R.id.rl_bottom)

        val tvMoney = view.findViewById<TextView>(R.id.tv_money)
        val ivDouble = view.findViewById<ImageView>(R.id.iv_double)
        val line = view.findViewById<View>(R.id.line)
        // The double button appears only when the server allows doubling and ads are enabled;
        // otherwise a divider line takes its place.
        if (mRedBoxInfo?.accessDoublePoint == 1 && AdShowConfig.isShowAd()) {
            ivDouble.visibility = View.VISIBLE
            line.visibility = View.GONE
        } else {
            ivDouble.visibility = View.GONE
            line.visibility = View.VISIBLE
        }
        tvMoney.text = ((mRedBoxInfo?.receivePoint ?: 1) / 10000f).toString()
        ivClose.setOnClickListener(
            PopDismissClickListener(
                this,
                dialog
            )
        )
        ivDouble.setOnClickListener(DoubleClickListener(this, dialog))

        dialog.setContentView(view)
        dialog.setOnShowListener(RemoveRedAnimationShowListener(dialog, objectRef(llCenter), objectRef(rlBottom)))
        dialog.setCanceledOnTouchOutside(false)
        // Back presses and outside taps cannot close it, so only the close and double buttons'
        // listeners handle exit.
        dialog.setCancelable(false)
        handler.postDelayed(RedDialogShowRunnable(this, dialog), 300)

    }

    /**
     * Used only for the box step. When status is 1, it also posts a count event of 10 and records
     * today's date and the token, which refreshItemStates later uses to relabel the opened box.
     */
    private fun showRewardDialog() {
        if (isDestroyed) return
        val dialog = Dialog(this, R.style.RemoveRedDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_remove_box, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val lottie = view.findViewById<LottieAnimationView>(R.id.lottie)
        val ivGift = view.findViewById<ImageView>(R.id.iv_gift)
        val tvDes = view.findViewById<TextView>(R.id.tv_des)
        if (mRedBoxInfo?.status == 1) {
            //中华为手机碎片
            ivGift.setImageResource(R.drawable.icon_big_huawei)
            tvDes.text = "手机碎片*10"
            EventBus.getDefault().post(CountEvent(10))
            PrefsHelper.putString(
                this,
                HUA_WEI_TIME_KEY,
                DateHelper.today()
            )
            PrefsHelper.putString(
                this,
                HUA_WEI_USER_ID_KEY,
                UserSession.instance.token
            )
        } else {
            ivGift.setImageResource(R.drawable.icon_big_gold)
            // A receivePoint of 20000 shows "2.0元".
            tvDes.text = ((mRedBoxInfo?.receivePoint ?: 1) / 10000f).toString() + "元"
        }
        ivClose.setOnClickListener(PopCloseClickListener(this, dialog))

        dialog.setContentView(view)
        dialog.setOnShowListener(BoxAnimationShowListener(dialog, objectRef(lottie), objectRef(ivGift), objectRef(tvDes)))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Like the step dialog, it is shown 300 ms later through the handler, so onDestroy's
        // cleanup can cancel it.
        handler.postDelayed(RewardDialogRunnable(this, dialog), 300)
    }

}
