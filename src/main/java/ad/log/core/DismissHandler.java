/*
 * Cleans up when a popup closes: destroys the held view, then passes the stored delay and context
 * to ImageCleaner.
 */
package ad.log.core;

import android.content.Context;
import android.widget.PopupWindow;

import com.mcto.sspsdk.component.webview.i;

public final class DismissHandler implements PopupWindow.OnDismissListener {

    public final float delay;
    public final i view;
    public final Context context;

    public DismissHandler(i webView, float f, Context ctx) {
        this.view = webView;
        this.delay = f;
        this.context = ctx;
    }

    @Override
    public void onDismiss() {
        i v = this.view;
        // A null view throws here, so the cleaner call is skipped.
        v.destroy();

        ImageCleaner.delay(this.delay, this.context);
    }
}
