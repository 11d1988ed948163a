package app.dialog.listeners

import app.ad.callback.InsertAdListener
import kotlin.jvm.internal.Ref

/**
 * 插屏广告关闭回调：按计数值是否小于 2000 决定后续操作。
 */
class InsertAdCloseListener6(
    val owner: NormalInsertClickListener,
    val adCounter: Ref.IntRef
) : InsertAdListener {

    override fun onInsertClose() {
        val count = adCounter.element
        // A count below 2000 uploads steps. A count of 2000 or more is passed to
        // showExchangeDialog.
        if (count < 2000) {
            owner.mainFragment.uploadSteps()
        } else {
            owner.mainFragment.showExchangeDialog(count)
        }
    }

    override fun onAdShow() {
        // 无操作
    }
}
