package app.dialog.listeners

/** Posted on the steps tab after login: offers the double-gold mode popup while the tab is attached. */
class ShowPopupRunnable(val fragment: MainFragment) : Runnable {
    override fun run() {
        if (fragment.isDetached) return
        fragment.showDoubleDialog()
    }
}
