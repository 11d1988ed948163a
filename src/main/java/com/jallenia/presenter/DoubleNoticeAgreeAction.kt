/*
 * Returns a lambda that first saves "agree" under "policy:agree", whatever happens next, and then
 * may request four runtime permissions. The request happens only when the activity's package
 * differs from ApplicationEnum.app's package and the channel is not the one ChannelEnum code
 * excluded here. doubleNoticePermissionCallback ignores the result.
 */
package com.jallenia.presenter

import android.Manifest
import android.app.Activity
import app.analytics.AppVersion as AppChannel
import app.common.platform.PermissionUtil
import ads.mediation.PrefsHelper as PolicyStore
import com.jallenia.enums.ApplicationEnum
import com.jallenia.enums.ChannelEnum

/**
 * 用户同意政策回调 Lambda
 */
internal fun MainFragmentPresenter.doubleNoticeAgreeAction(activity: Activity): () -> Unit = {
    PolicyStore.putString(context, "policy:agree", "agree")
    if (activity.packageName != ApplicationEnum.app.packageName && AppChannel.channel != ChannelEnum.vivo.code) {
        // Both conditions must hold. Either the matching package or the excluded channel skips the
        // request, but the agreement has already been stored by then.
        PermissionUtil.requestPermissions(
            activity, arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), doubleNoticePermissionCallback
        )
    }
}
