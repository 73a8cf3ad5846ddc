// Stand-in for the plugin SDK's HookUtils: on Android 8.0 a translucent activity may not fix its orientation, so the
// orientation of the activity about to be created is cleared there.
package org.problem.plugin.fluttersdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

import java.lang.reflect.Field;

public class HookUtils {

    public static void hookOrientation(Activity activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) return;
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
