/*
 * On click, shows a DialogHelper dialog and dismisses the given dialog only from that helper's
 * callback, not at once.
 */
package app.dialog.listeners

import android.app.Dialog
import android.view.View
import com.jallenia.util.DialogHelper

class DismissDialogClickListener3(val fragment: ObveVioFragment, val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogHelper.showDialog(fragment.requireContext()){
            dialog.dismiss()
        }


    }

}
