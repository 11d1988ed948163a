/*
 * Switches an idiom dialog to its first idiom. It selects the meaning tab, deselects the source
 * tab, and fills the description and source views with idiomOne's text, each behind a bold HTML
 * label.
 */
package app.dialog.listeners

import android.text.Html
import android.view.View
import android.widget.TextView
import app.sign.model.IdiomResult
import kotlin.jvm.internal.Ref

class SourceTabClickListener(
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
        (meaningTab.element as TextView).isSelected = true
        (sourceTab.element as TextView).isSelected = false
        (descriptionView.element as TextView).text =
            Html.fromHtml("<b><font>释义：</font></b>" + itemInfo.idiomOneDesc)
        (sourceView.element as TextView).text =
            Html.fromHtml("<b><font>出处：</font></b>" + itemInfo.idiomOneSource)
    }
}
