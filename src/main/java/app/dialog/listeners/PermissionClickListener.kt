/*
 * Asks for phone-state and storage permissions from the dialog button and dismisses the dialog
 * when the result arrives. It then triggers the download button if nothing was denied, or
 * refreshes the newbie task list otherwise.
 */
package app.dialog.listeners

import android.Manifest
import android.app.Dialog
import android.util.Log
import android.view.View
import app.analytics.PermissionHelper

/**
 * 权限弹窗中按钮的点击监听
 *
 * 请求电话与存储权限：全部授予后触发下载按钮点击，否则刷新新手任务列表。
 */
internal class PermissionClickListener(
    val requester: ObveVioFragment,
    val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        PermissionHelper.requestPermissions(
            requester.requireActivity(),
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) { denyList ->
            dialog.dismiss()
            if (denyList.isEmpty()) {
                // performClick reuses the download button's own click handling.
                requester.btnDownload.performClick()
            } else {
                requester.refreshNewTaskList()
            }
            // This also runs when every permission was granted, logging an empty array.
            Log.d("CoralAuth", " Denied ${denyList.contentToString()}")
        }
    }
}
