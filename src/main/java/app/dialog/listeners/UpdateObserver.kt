package app.dialog.listeners

/** The steps tab's update observer: shows the session's gold and money again. */
class UpdateObserver(val fragment: MainFragment) : Runnable {
    override fun run() {
        if (fragment.isDetached) return
        fragment.loadData()
    }
}
