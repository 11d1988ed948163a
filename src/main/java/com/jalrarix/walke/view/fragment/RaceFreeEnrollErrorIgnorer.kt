/*
 * Error handler for the direct enroll request that discards every error without notifying the
 * user.
 */
package com.jalrarix.walke.view.fragment

import rx.functions.Action1

internal object RaceFreeEnrollErrorIgnorer : Action1<Throwable> {
    override fun call(throwable: Throwable) {}
}
