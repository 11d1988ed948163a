/*
 * Reveals dialog controls once an idiom result is known. The text view shows only on success with
 * doubling allowed, the image view shows in every other case, and the close view always shows.
 */
package app.dialog.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.sign.model.IdiomResult
import kotlin.jvm.internal.Ref

class ViewVisibilityRunnable(
    val state: IdiomResult,
    val textViewRef: Ref.ObjectRef<TextView>,
    val imageViewRef: Ref.ObjectRef<ImageView>,
    val closeViewRef: Ref.ObjectRef<ImageView>
) : Runnable {
    override fun run() {
        // Any success value other than 1 shows the image view without reading pointInfo.
        if (state.success == 1) {
            if (state.pointInfo.accessDoublePoint == 1) {
                textViewRef.element.visibility = View.VISIBLE
            } else {
                imageViewRef.element.visibility = View.VISIBLE
            }
        } else {
            imageViewRef.element.visibility = View.VISIBLE
        }
        closeViewRef.element.visibility = View.VISIBLE
    }
}
