/*
 * Hosts a FixedWebView that loads the address from the "url" extra with JavaScript and DOM storage
 * switched on. The back and close controls and the chrome client each get this activity.
 * applyTitle writes into the title view, so it needs onCreate to have bound that view first. The
 * back key steps through the page history before it leaves the screen.
 */
package com.jalrarix.walke.view.activity

import android.os.Bundle
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import app.ui.action.WebViewBackListener
import app.ui.action.WebViewChromeClient
import app.ui.action.WebViewCloseListener
import com.csxx.walker.R
import com.jalrarix.walke.base.BaseActivity
import com.jalrarix.walke.view.FixedWebView

/**
 * Shows the page named by the "url" extra; the page's title becomes the screen title.
 */
class WebViewActivity : BaseActivity() {

    lateinit var tvTitle: TextView
    lateinit var webView: FixedWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        tvTitle = findViewById(R.id.tv_title)
        webView = findViewById(R.id.webview)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(WebViewBackListener(this))
        findViewById<TextView>(R.id.tv_close).setOnClickListener(WebViewCloseListener(this))
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps navigation inside this view instead of handing links to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebViewChromeClient(this)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        // While the page history has an earlier entry, back returns to it; only from the first
        // page does back close the activity.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun applyTitle(activity: WebViewActivity, title: String?) {
            // tvTitle is lateinit, so a call before onCreate has bound it throws
            // UninitializedPropertyAccessException.
            activity.tvTitle.text = title
        }
    }
}
