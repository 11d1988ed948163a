/*
 * Claims step gold through an insert ad. After the ad-switch, debounce and attachment checks, it
 * works out today's unclaimed steps, capped at 30000. The ad's close listener then receives that
 * count.
 */
package app.dialog.listeners

import android.view.View
import android.widget.Toast
import app.ads.AdManager
import app.ads.AdShowConfig
import app.steps.StepStorage
import ads.mediation.ToastUtil
import com.jalrarix.walke.MyApplication
import java.util.UUID
import kotlin.jvm.internal.Ref

class NormalInsertClickListener(val mainFragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!AdShowConfig.isShowAd()) {
            return
        }

        // 防抖：检查是否在1秒内已经点击过
        val currentTime = System.currentTimeMillis()
        if (currentTime - mainFragment.lastGoldSteps < 1000) {
            return
        }

        val ctx = mainFragment.context ?: return
        val activity = mainFragment.activity ?: return
        // The debounce time is stored only after the fragment proves attached, so a detached click
        // does not block the next one.
        mainFragment.lastGoldSteps = currentTime
        val walkData = StepStorage.getTodaySteps(MyApplication.appContext)
        val uploadKey = StepStorage.getTodayLastReceiveSteps(MyApplication.appContext)

        // Example: 32000 steps with 12000 claimed gives 20000 here, but the cap makes it
        // 30000-12000=18000.
        var goldSteps = walkData - uploadKey
        if (walkData > 30000) goldSteps = 30000 - uploadKey

        // This check runs before the below-100 check, so a fully claimed day shows the limit
        // toast.
        if (uploadKey >= 30000) {
            Toast.makeText(ctx, "今日已达上线", Toast.LENGTH_LONG).show()
            return
        }
        if (goldSteps < 100) {
            Toast.makeText(ctx, "多多运动，赚取更多金币", Toast.LENGTH_LONG).show()
            return
        }

        ToastUtil.show("加载中，请稍后~")
        mainFragment.adNormalInsertRequestId = UUID.randomUUID().toString()

        AdManager.loadInsertAd(
            mainFragment.normalInsertAdId.toString(),
            mainFragment.adNormalInsertRequestId,
            activity,
            InsertAdCloseListener6(this, Ref.IntRef().apply { element = goldSteps }),
            ""
        )
    }
}
