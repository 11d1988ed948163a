/*
 * ClickableSpan that opens WebViewActivity with the service terms URL for this app's package,
 * passed as the "url" extra. Its link is drawn in a fixed color with no underline.
 */
package com.jallenia.util

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.jallenia.biz.R
import com.jallenia.enums.ApplicationEnum
import com.jalrarix.walke.view.activity.WebViewActivity

class ServiceTermSpan(private val activity: Activity?) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Clicks are ignored without an activity, since both the Intent and the URL lookup need
        // it.
        if (activity == null) return
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", ApplicationEnum.getServiceTermUrl(activity?.packageName))
        activity?.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // Without an activity, only the underline is removed and the text keeps its default link
        // color.
        activity?.let {
            ds.color = it.resources.getColor(R.color.c2990D8)
        }
    }

}
