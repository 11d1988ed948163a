/*
 * Gold-dialog callback for the enrollment dialog; it does nothing when the gold dialog finishes.
 */
package com.jalrarix.walke.view.fragment

import com.jalrarix.walke.util.GoldDialogUtil

internal class RaceDialogRewardCallback : GoldDialogUtil.Callback {
    override fun onFinish() {}
}
