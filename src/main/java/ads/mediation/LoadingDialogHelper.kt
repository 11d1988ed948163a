/*
 * Keeps at most one dialog, in a single field. Every show call first dismisses and forgets the
 * previous dialog, then builds a centred spinner-and-text layout in code and shows it. All the
 * extra show, dismiss, cancel, clean and clear methods only call showLoadingDialog or
 * dismissLoadingDialog, so callers under any of these names share the same field.
 */
package ads.mediation

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The one loading dialog of the app: a spinner with a message. Only one is shown at a time; a new
 * one replaces the old. (Also imported as LottieLoadingDialogHelper, LottieDialogLoadingUtil and
 * AdGlobalCleaner.)
 */
object LoadingDialogHelper {
    /**
     * The dialog last shown and not yet dismissed, or null when there is none.
     */
    private var dialog: Dialog? = null

    @JvmStatic
    fun showLoadingDialog(context: Context?, message: String?) {
        dismissLoadingDialog()
        // A finishing or destroyed activity gets no new dialog, because no window can be added to
        // it. The old dialog has already been dismissed above.
        if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) {
            return
        }
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        // 24dp converted to pixels. For example, on a density-3.0 screen, 24 * 3.0 gives 72px of
        // padding on each side.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        content.setPadding(padding, padding, padding, padding)
        content.addView(ProgressBar(context))
        val text = TextView(context)
        text.text = message ?: ""
        content.addView(text)
        val loading = Dialog(context)
        loading.setContentView(content)
        // Back and outside touches cannot close it. Only a dismiss call through this object does.
        loading.setCancelable(false)
        dialog = loading
        loading.show()
    }

    @JvmStatic
    fun dismissLoadingDialog() {
        val shown = dialog ?: return
        // The field is cleared before dismissing, so even if dismiss throws, no stale dialog stays
        // referenced.
        dialog = null
        if (shown.isShowing) {
            try {
                shown.dismiss()
            } catch (e: RuntimeException) {
                // the window was already gone with its activity
            }
        }
    }

    @JvmStatic
    fun cancelLoadingDialog() {
        dismissLoadingDialog()
    }

    @JvmStatic
    fun showDialog(context: Context?, message: String?) {
        showLoadingDialog(context, message)
    }

    @JvmStatic
    fun dismissDiaLog() {
        dismissLoadingDialog()
    }

    @JvmStatic
    fun showLoading(activity: Activity?, msg: String?) {
        showLoadingDialog(activity, msg)
    }

    @JvmStatic
    fun dismissLoading() {
        dismissLoadingDialog()
    }

    @JvmStatic
    fun hideLoading() {
        dismissLoadingDialog()
    }

    @JvmStatic
    fun clean() {
        dismissLoadingDialog()
    }

    @JvmStatic
    fun clear() {
        dismissLoadingDialog()
    }

    /**
     * False when no dialog is held or the held one is no longer showing.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true
}
