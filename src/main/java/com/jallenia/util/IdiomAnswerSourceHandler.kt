/*
 * Click listener that hides the detail entry view and shows the source view.
 */
package com.jallenia.util

import android.view.View
import android.widget.TextView

/**
 * 成语答题：隐藏详情入口，显示出处
 */
class IdiomAnswerSourceHandler(
    private val tvSeaDetail: TextView,
    private val tvSource: TextView
) : (View) -> Unit {
    override fun invoke(view: View) {
        tvSeaDetail.visibility = View.GONE
        tvSource.visibility = View.VISIBLE
    }
}
