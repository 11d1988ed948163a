/*
 * Checks and requests Android runtime permissions and reports which ones the user denied. A
 * request stores its callback in one shared field and asks the system only for permissions not yet
 * granted. The activity must pass its permission result to onRequestPermissionsResult, which
 * invokes the stored callback with the denied permissions and then clears it. Starting a new
 * request before the earlier result arrives replaces the pending callback.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker

object PermissionHelper {
    const val REQUEST_CODE_PERMISSIONS = 11122

    /**
     * Holds at most one pending callback. It is set by requestMissingPermissions and cleared once
     * invoked.
     */
    private var permissionCallback: ((deniedPermissions: Array<String>) -> Unit)? = null

    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        // The sequence with all stops at the first permission that is not granted. An empty array
        // yields true.
        return permissions.asSequence().map {
            PermissionChecker.checkSelfPermission(
                context,
                it
            )
        }.all { it == PackageManager.PERMISSION_GRANTED }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResult: IntArray
    ) {
        // Results with any other request code are ignored, and the pending callback stays in
        // place.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            val grantedPermissions = arrayListOf<String>()
            val deniedPermissions = arrayListOf<String>()
            for (index in permissions.indices) {
                val permission = permissions[index]
                // Any value other than PERMISSION_GRANTED counts as denied.
                if (grantResult[index] == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions.add(permission)
                } else {
                    deniedPermissions.add(permission)
                }
            }
            permissionCallback?.invoke(deniedPermissions.toTypedArray())
            // Cleared so that a later result cannot invoke the same callback a second time.
            permissionCallback = null
        }
    }

    fun getDeniedPermissions(
        context: Context,
        permissions: Array<out String>
    ): Array<String> {
        val missing = arrayListOf<String>()
        for (permission in permissions) {
            val grant = PermissionChecker.checkSelfPermission(context, permission)
            if (grant != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission)
            }
        }
        return missing.toTypedArray()
    }

    fun openAppSettings(context: Context) {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI opens this app's own details screen. NEW_TASK lets the call start it
        // from a context that is not an activity.
        intent.data = Uri.parse("package:${context.packageName}")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        callback: ((deniedPermissions: Array<String>) -> Unit)?
    ) {
        requestMissingPermissions(activity, permissions, callback)
    }


    /**
     * Requests the permissions that are not yet granted. If all are granted already,
     * the callback is invoked at once with an empty array.
     */
    fun requestMissingPermissions(
        activity: Activity,
        permissions: Array<String>,
        callback: ((deniedPermissions: Array<String>) -> Unit)?
    ) {
        permissionCallback = callback
        // For example, if camera and location are asked for and camera is already granted, only
        // location is requested.
        val missingPermissions = getDeniedPermissions(activity, permissions)

        if (missingPermissions.isEmpty()) {
            permissionCallback?.invoke(arrayOf())
            permissionCallback = null
        } else {
            // Request the permission. The result will be received in onRequestPermissionsResult().
            ActivityCompat.requestPermissions(
                activity,
                missingPermissions,
                REQUEST_CODE_PERMISSIONS
            )
        }
    }
}
