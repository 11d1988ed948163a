/*
 * A WebView whose constructors all pass the context through fixContext before the superclass
 * receives it, so the same workaround applies whichever constructor inflates or creates the view.
 */
package com.jalrarix.walke.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class FixedWebView : WebView {

    constructor(context: Context) : super(fixContext(context))

    constructor(context: Context, attrs: AttributeSet) : super(fixContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(fixContext(context), attrs, defStyleAttr)

    companion object {
        // On API 21-22 the WebView gets a fresh configuration context instead of the given one
        private fun fixContext(context: Context): Context {
            val sdkInt = Build.VERSION.SDK_INT
            var fixContext = context
            // Both bounds are inclusive. On any other version, the caller's context is passed
            // through untouched.
            if (Build.VERSION_CODES.LOLLIPOP <= sdkInt && Build.VERSION_CODES.LOLLIPOP_MR1 >= sdkInt) {
                fixContext = context.createConfigurationContext(Configuration())
            }
            return fixContext
        }
    }
}
