/*
 * Replaces certain layout tag names with AutoLayout frame, linear or relative containers built
 * from the same attributes. It returns null when the AutoSize classes are unavailable, when the
 * manifest metadata check fails, or when the name matches none of the three. The check runs only
 * on the first call, and its result is kept in the static initState, so later calls skip the
 * PackageManager lookup.
 */
package ad.log.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AutoLayoutInflater {
    /**
     * AutoLayoutInflater init state
     * -1 :uninitialized
     * 0  :failed
     * 1  :succeeded
     */
    public static int initState = -1;

    @Nullable
    public static View createView(String name, Context context, AttributeSet attrs) {
        if (!ClassAvailability.isAutoSizeAvailable) {
            return null;
        }
        if (initState == -1) {
            // Success is assumed first; a null info, an absent metadata bundle, either missing key
            // or an unknown package then drops it to 0.
            initState = 1;
            PackageManager packageManager = context.getPackageManager();
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo == null || applicationInfo.metaData == null
                        || !applicationInfo.metaData.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || !applicationInfo.metaData.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    initState = 0;
                }
            } catch (PackageManager.NameNotFoundException e) {
                initState = 0;
            }
        }
        // This class never resets a 0, so substitution stays off for every later call.
        if (initState == 0) {
            return null;
        }

        ViewGroup view = null;
        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            view = new AutoFrameLayout(context, attrs);
        } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            view = new AutoLinearLayout(context, attrs);
        } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            view = new AutoRelativeLayout(context, attrs);
        }

        return view;
    }
}
