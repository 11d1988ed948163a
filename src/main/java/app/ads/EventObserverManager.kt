package app.ads

import android.os.Handler
import android.os.Looper

/**
 * Screens observe named app events here: each key holds the runnables to run, on the main thread,
 * when the key is notified. The steps tab observes the refresh and the update key until it is
 * destroyed.
 */
object EventObserverManager {

    private val observers = HashMap<String, MutableList<Runnable>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getRefreshKey(): String = "refresh"

    fun getUpdateKey(): String = "update"

    @Synchronized
    fun observe(key: String, observer: Runnable) {
        observers.getOrPut(key) { ArrayList() }.add(observer)
    }

    @Synchronized
    fun remove(key: String, observer: Runnable) {
        observers[key]?.remove(observer)
    }

    @Synchronized
    fun notify(key: String) {
        observers[key]?.forEach { mainHandler.post(it) }
    }
}
