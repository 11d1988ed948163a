/*
 * Switches an idiom dialog to its second idiom. It deselects the meaning tab, selects the source
 * tab, and fills the description and source views with idiomTwo's text, each behind a bold HTML
 * label.
 */
package app.dialog.listeners

import android.text.Html
import android.view.View
import android.widget.TextView
import app.sign.model.IdiomResult
import kotlin.jvm.internal.Ref

class MeaningTabClickListener(
    val meaningTab: Ref.ObjectRef<*>,
    val sourceTab: Ref.ObjectRef<*>,
    val descriptionView: Ref.ObjectRef<*>,
    val itemInfo: IdiomResult,
    val sourceView: Ref.ObjectRef<*>
) : View.OnClickListener {
    /**
     * Each ref is read at click time and must by then hold a TextView.
     */
    override fun onClick(view: View) {
        (meaningTab.element as TextView).isSelected = false
        (sourceTab.element as TextView).isSelected = true
        (descriptionView.element as TextView).text =
            Html.fromHtml("<b><font>释义：</font></b>" + itemInfo.idiomTwoDesc)
        (sourceView.element as TextView).text =
            Html.fromHtml("<b><font>出处：</font></b>" + itemInfo.idiomTwoSource)
    }
}
