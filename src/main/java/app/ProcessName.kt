package app

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Name of the process this code runs in, or null when the system does not list it.
 */
fun getProcessName(context: Context): String? {
    val pid = Process.myPid()
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
    return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
}
