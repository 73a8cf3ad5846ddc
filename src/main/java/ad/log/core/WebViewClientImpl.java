/*
 * Connects a WebView's navigation and load events to a PageEventListener, and swaps the WebView
 * for a placeholder view when certain load errors occur. Page start clears the listener's error
 * flag and page finish reports completion. Both onReceivedError overloads compare the error
 * description with two fixed strings before calling showErrorPage. shouldOverrideUrlLoading sends
 * URLs with any of nine fixed prefixes to an external Intent, and sends other URLs either to a new
 * WebViewObjActivity or back to the WebView, depending on openInNewActivity.
 */
package ad.log.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.obvadex.web.ui.WebViewObjActivity;

public class WebViewClientImpl extends WebViewClient {

    public WebView webView;
    public View placeholderView;
    public Context context;
    /**
     * Defaults to true, but the constructor overwrites it with its argument.
     */
    public boolean openInNewActivity = true;
    public PageEventListener listener;

    static {
        // Result not used.
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Despite the name, both strings are compared against error descriptions, not URLs, and a
     * match in either onReceivedError overload shows the error page.
     */
    public final static String errorUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String fallbackErrorUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public WebViewClientImpl(Context context, WebView webView, View placeholderView, boolean openInNewActivity, PageEventListener listener) {
        this.context = context;
        this.webView = webView;
        this.placeholderView = placeholderView;
        this.openInNewActivity = openInNewActivity;
        this.listener = listener;
    }

    /**
     * Needs listener, webView and placeholderView to be non-null, unlike showWebView, which checks
     * both views first.
     */
    public final void showErrorPage() {
        // Notify the listener, hide the webView and show the placeholder view.
        listener.showErrorPage(true);
        webView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
    }

    /**
     * Makes webView visible and placeholderView hidden.
     */
    public void showWebView() {
        if (webView != null && placeholderView != null) {
            webView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        listener.onFinishUrl();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Clears the error state on each new page start, so an earlier failure is not still
        // flagged while the next page loads.
        listener.showErrorPage(false);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + description;

        // The static strings are the receivers, so a null description gives false instead of
        // throwing.
        if (errorUrl.equals(description) || fallbackErrorUrl.equals(description))
            showErrorPage();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any exception, such as a null url or no app able to handle the Intent, is swallowed, and
        // the URL is reported as handled, so the WebView does not load it.
        try {
            if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                // The Intent's action is a fixed string, and its data is the clicked URL; it is
                // started from the WebView's own context, not the stored one.
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Uri.parse(url));

                view.getContext().startActivity(intent);
                // Returning true stops the WebView from loading the URL itself.
                return true;
            }

        } catch (Exception e) {
            return true;
        }

        // If openInNewActivity is enabled, open in new Activity and return true.
        // Otherwise, don't override the URL and let webView handle it.
        if (openInNewActivity) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
            // Started from the stored context, with the URL under one extra key and an empty
            // string under another; returning true keeps the current WebView on its page.
            Intent intent = new Intent(context, WebViewObjActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            context.startActivity(intent);
            return true;
        } else {
            // Default handling lets the WebView load the URL in place.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Newer overload, available from API 23; getDescription returns a CharSequence, so
     * contentEquals is used to compare it with the fixed strings.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getDescription();

        if (errorUrl.contentEquals(error.getDescription())
                || fallbackErrorUrl.contentEquals(error.getDescription())) {
            // Known error description: show the error page.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getDescription();
            showErrorPage();
        }
    }

}
