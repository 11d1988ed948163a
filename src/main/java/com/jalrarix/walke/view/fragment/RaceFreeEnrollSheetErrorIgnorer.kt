/*
 * Error handler for the enroll request made after a rewarded ad; it discards every error.
 */
package com.jalrarix.walke.view.fragment

import rx.functions.Action1

internal object RaceFreeEnrollSheetErrorIgnorer : Action1<Throwable> {
    override fun call(throwable: Throwable) {}
}
