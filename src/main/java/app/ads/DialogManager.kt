/*
 * Chains numbered dialogs through stored listeners. register either shows the first dialog at once
 * or waits, and onDialogDismissed shows the listener registered for the next flag and then clears
 * the dismissed one.
 */
package app.ads

/**
 * 管理系列弹窗的显示顺序：1-2-3-4
 */
object DialogManager {
    val firstDialogFlag: String = "1"
    val secondDialogFlag: String = "2"
    val thirdDialogFlag: String = "3"
    val fourthDialogFlag: String = "4"

    private val listeners = HashMap<String, DialogListener?>()

    fun register(dialogFlag: String, listener: DialogListener) {
        listeners[dialogFlag] = listener
        // New customers start at "1". Other users start at "2" only if no "1" listener is present,
        // for example after "1" was dismissed and cleared.
        if (UserSession.instance.userInfo.isNewCustomer == 1) {
            if (dialogFlag == firstDialogFlag) {
                listener.onDialogShow()
            }
        } else {
            if (dialogFlag == secondDialogFlag && listeners[firstDialogFlag] == null) {
                listener.onDialogShow()
            }
        }
    }

    fun onDialogDismissed(currentShow: String) {
        if (currentShow == firstDialogFlag) {
            listeners[secondDialogFlag]?.onDialogShow()
        } else if (currentShow == secondDialogFlag) {
            listeners[thirdDialogFlag]?.onDialogShow()
        } else if (currentShow == thirdDialogFlag) {
            listeners[fourthDialogFlag]?.onDialogShow()
        }

        // Clearing the flag lets a later "2" registration show at once, and dismissing "4" only
        // clears it.
        listeners[currentShow] = null
    }

    interface DialogListener {
        fun onDialogShow()
    }
}
