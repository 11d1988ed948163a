/*
 * Selection listener for the idiom answer dialog that marks the first idiom tab as selected and
 * the second as unselected. It then fills the description and source views with the first idiom's
 * text.
 */
package com.jallenia.util

import android.text.Html
import android.view.View
import android.widget.TextView
import app.sign.model.IdiomResult as IdiomAnswerData

/**
 * 成语答题选中详解：显示释义与出处
 */
class IdiomAnswerDetailsHandler(
    private val tvText1: TextView,
    private val tvText2: TextView,
    private val tvDes: TextView,
    private val answerData: IdiomAnswerData,
    private val tvSource: TextView
) : (View) -> Unit {
    override fun invoke(view: View) {
        tvText1.isSelected = true
        tvText2.isSelected = false
        // Each label is bolded through HTML. The idiom text is inserted unescaped, so any markup
        // inside it is rendered as well.
        tvDes.text = Html.fromHtml(
            "<b><font>释义：</font></b>${answerData.idiomOneDesc}"
        )
        tvSource.text = Html.fromHtml(
            "<b><font>出处：</font></b>${answerData.idiomOneSource}"
        )
    }
}
