package com.obvadex.web.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.innobi.cleanpro.R
import com.obvadex.web.javascript.CommonInterface
import com.obvadex.web.widget.CustomWebview
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import we.ketone.titration.activity.WebViewActivity
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    private lateinit var server: HttpServer
    private lateinit var pageUrl: String

    @Before
    fun servePage() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/page.html") { exchange ->
            val body = "<html><body><script>window.CommonInterface</script>page</body></html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        pageUrl = "http://127.0.0.1:${server.address.port}/page.html"
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun open(cls: Class<out WebViewActivity>) =
        Robolectric.buildActivity(cls, Intent().putExtra("my_title", "Page").putExtra("web_view_url", pageUrl)).setup().get()

    @Test
    fun pageServedOnLoopbackLoadsWithTheBridgeAttached() {
        val activity = open(WebViewActivity::class.java)
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertTrue(webView is CustomWebview)
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface(WebViewActivity.JS_NAME) as CommonInterface
        assertSame(webView, bridge.webView)
    }

    @Test
    fun outsideSchemeGoesToAnIntent() {
        val activity = open(WebViewObjActivity::class.java)
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business/?t=1"))
        assertEquals(Uri.parse("weixin://dl/business/?t=1"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun knownLoadErrorShowsTheErrorViewUntilTheNextPageStarts() {
        val activity = open(WebViewObjActivity::class.java)
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val error = activity.findViewById<View>(R.id.web_error)
        val client = shadowOf(webView).webViewClient

        // an error whose description is not one of the known ones keeps the page
        @Suppress("DEPRECATION")
        client.onReceivedError(webView, -2, "net::ERR_OTHER", pageUrl)
        assertEquals(View.GONE, error.visibility)

        // the known descriptions are hidden strings, "" here
        @Suppress("DEPRECATION")
        client.onReceivedError(webView, -2, "", pageUrl)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, webView.visibility)

        client.onPageStarted(webView, pageUrl, null)
        assertEquals(View.GONE, error.visibility)
        assertEquals(View.VISIBLE, webView.visibility)
        assertFalse(activity.isFinishing)
    }
}
