package com.obvadex.web.ui

import ad.log.core.PageEventListener
import ad.log.core.WebViewClientImpl
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.innobi.cleanpro.R
import we.ketone.titration.activity.WebViewActivity

/** A page opened from another page: its client sends outside schemes to other apps and shows an error view when loading fails. */
class WebViewObjActivity : WebViewActivity(), PageEventListener {

    override fun createWebViewClient(webView: WebView): WebViewClient =
        WebViewClientImpl(this, webView, findViewById(R.id.web_error), false, this)

    override fun showErrorPage(show: Boolean) {
        findViewById<View>(R.id.web_error).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<View>(R.id.web_view).visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onFinishUrl() {
        val title = findViewById<TextView>(R.id.web_title)
        if (title.text.isNullOrEmpty()) title.text = findViewById<WebView>(R.id.web_view).title
    }
}
