/*
 * Gold-dialog callback for the reward-claim flow; it does nothing when the dialog finishes.
 */
package com.jalrarix.walke.view.fragment

import com.jalrarix.walke.util.GoldDialogUtil

internal class RaceRewardCallback : GoldDialogUtil.Callback {
    override fun onFinish() {}
}
