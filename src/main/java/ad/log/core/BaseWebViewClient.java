package ad.log.core;

import android.webkit.WebViewClient;

/** The app's web view clients start from here. */
public class BaseWebViewClient extends WebViewClient {
}
