/*
 * Error handler for the race info request that discards every error, so a failed request leaves
 * the view unchanged.
 */
package com.jalrarix.walke.view.fragment

import rx.functions.Action1

internal object RaceFragmentErrorIgnorer : Action1<Throwable> {
    override fun call(throwable: Throwable) {}
}
