/*
 * Error handler for the reward-claim request that discards every error; the claim button stays
 * visible.
 */
package com.jalrarix.walke.view.fragment

import rx.functions.Action1

internal object RaceRewardErrorIgnorer : Action1<Throwable> {
    override fun call(throwable: Throwable) {}
}
