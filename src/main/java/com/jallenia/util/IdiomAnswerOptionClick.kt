/*
 * Click handler for the second of two idiom options. It marks the second text view selected and
 * the first unselected, then fills the description and source views from the answer's second
 * idiom.
 */
package com.jallenia.util

import android.text.Html
import android.view.View
import android.widget.TextView

import app.sign.model.IdiomResult as IdiomAnswer

class IdiomAnswerOptionClick(
    private val tvText1: TextView,
    private val tvText2: TextView,
    private val tvDes: TextView,
    private val answer: IdiomAnswer,
    private val tvSource: TextView
) : (View) -> Unit {
    override fun invoke(view: View) {
        tvText1.isSelected = false
        tvText2.isSelected = true
        // The bold label and the answer field are joined into one string, and the whole string is
        // parsed as HTML.
        tvDes.text = Html.fromHtml("<b><font>释义：</font></b>${answer.idiomTwoDesc}")
        tvSource.text = Html.fromHtml("<b><font>出处：</font></b>${answer.idiomTwoSource}")
    }
}
