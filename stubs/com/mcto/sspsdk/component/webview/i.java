// Stand-in for an iQIYI SSP SDK internal: the web view of its landing page.
package com.mcto.sspsdk.component.webview;

import android.content.Context;
import android.webkit.WebView;

public class i extends WebView {
    public i(Context context) {
        super(context);
    }
}
