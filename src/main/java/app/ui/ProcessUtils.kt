/*
 * Finds the current process name, taken directly from the platform on Android P and later and
 * otherwise found by matching this pid in the running-process list; isMainProcess compares that
 * name with the package name.
 */
package app.ui

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * 获取当前进程名
 */
fun getProcessName(context: Context): String {
    // Android P以上可以直接调用api
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Application.getProcessName()
    }
    try {
        // 使用匹配进程id的方式获取进程名
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in am.runningAppProcesses) {
            if(appProcess.pid==pid){
                return appProcess.processName
            }
        }
    }catch (e:Exception){}
    // Reached when no entry matches the pid or when the lookup throws and the exception is
    // swallowed.
    return ""
}

/**
 * 是否为主进程
 */
fun isMainProcess(context: Context):Boolean{
    return getProcessName(context) == context.packageName
}
