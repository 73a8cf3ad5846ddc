package we.ketone.titration.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.innobi.cleanpro.R
import com.obvadex.web.javascript.CommonInterface
import we.ketone.titration.base.BaseActivity

/**
 * Shows a web page: extra "my_title" is the title, "web_view_url" the address loaded.
 * The page reaches the app through [CommonInterface] under the name [JS_NAME].
 */
open class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.web_title).text = intent.getStringExtra("my_title").orEmpty()
        findViewById<TextView>(R.id.web_back).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)
        webView.webViewClient = createWebViewClient(webView)
        webView.addJavascriptInterface(CommonInterface().also { it.webView = webView }, JS_NAME)
        intent.getStringExtra("web_view_url")?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }

    protected open fun createWebViewClient(webView: WebView): WebViewClient = WebViewClient()

    companion object {
        const val JS_NAME = "CommonInterface"
    }
}
