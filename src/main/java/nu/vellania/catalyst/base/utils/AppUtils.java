/*
 * Static helpers that ask PackageManager and ActivityManager about installed packages, the current
 * process and running tasks, start activities, and post a notification that removes itself after a
 * short delay. The methods share no state and need no call order. Many catch exceptions and return
 * a fallback value (null, -1, 0, "" or false) instead of throwing. installApk goes through
 * startActivitySafely. getCurProcessName tries several lookups in turn and can end in
 * getCurrentProcessNameByActivityThread.
 */
package nu.vellania.catalyst.base.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ad.log.core.StringDecoder;

import nu.vellania.catalyst.R;

public class AppUtils {

    /**
     * Set once when the class loads from StringDecoder output. It is public and non-final, so any
     * caller can reassign it.
     */
    public static String mSecret = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Collects the package name of each activity that resolves for the built intent. A package
     * with several matching activities is added once per activity, so the list can hold
     * duplicates. Nothing is caught, so a PackageManager failure reaches the caller.
     */
    public static List<String> getAllInstallPackage(Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ResolveInfo> resolveInfoList;
        List<String> packageList = new ArrayList<>();
        // From API 23, MATCH_ALL turns off any filtering the platform would apply to the results.
        // Older releases pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        } else {
            resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        }

        for (ResolveInfo info : resolveInfoList) {
            packageList.add(info.activityInfo.applicationInfo.packageName);
        }
        return packageList;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        // A null context or an empty name returns null before the PackageManager is touched. An
        // unknown package or a failed icon load also returns null, because the exception is
        // swallowed.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        Drawable drawable = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            drawable = applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            // ignore
        }
        return drawable;
    }

    /**
     * Returns -1 for bad arguments or an unknown package, otherwise firstInstallTime in
     * milliseconds since the epoch.
     */
    public static long getAppInstallTime(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return -1;
        }
        long installTime = -1;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            if (info != null) {
                installTime = info.firstInstallTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installTime;
    }

    public static String getAppName(Context context, String packageName) {
        // There is no argument check here. A null context throws inside the try and ends as null,
        // the same as an unknown package.
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.loadLabel(pm).toString();
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public static int getAppVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            // The deprecated int versionCode is returned directly. The initial 0 is only returned
            // when the lookup throws.
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getAppVersionName(Context context, String packageName) {
        // The empty string is only the fallback when the lookup throws. On success, whatever
        // versionName the package reports is passed through unchanged.
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns the first non-empty name from up to four sources in a fixed order: the platform API
     * on API 28+, a file read by pid, the running-process list, and reflection. Reflection is used
     * only when the process list is null. A non-null list with no matching pid returns null.
     */
    public static String getCurProcessName(Context context) {
        // 1)通过Application的API获取当前进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        // 2)通过读取以pid拼出的文件获取当前进程名
        try {
            String pathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            int pid = android.os.Process.myPid();
            // The path is prefix + pid + suffix. For example, pid 4321 gives prefix + "4321" +
            // suffix.
            BufferedReader reader = new BufferedReader(new FileReader(new File(pathPrefix + pid + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // An empty file makes readLine return null, so trim throws. The catch below then falls
            // through to the ActivityManager lookup.
            String processName = reader.readLine().trim();
            reader.close();

            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 3)通过ActivityManager获取当前进程名
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (null != infos) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        } else {
            // 4)通过反射ActivityThread获取当前进程名
            return getCurrentProcessNameByActivityThread();
        }

        return null;
    }

    /**
     * Loads a class by name with Application's class loader and without running its static
     * initializer (the false argument). It then calls a no-argument declared method on no
     * instance, so the method must be static. The result is kept only if it is a String, and any
     * Throwable yields null.
     */
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            @SuppressLint("PrivateApi")
            final Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Needed so that invoke succeeds even when the method is not public.
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            // ignore
        }
        return processName;
    }

    /**
     * Looks up this app's own package, then queries activities that match the built action and
     * category inside that package. It returns activityInfo.name, the class name of the first
     * match. It returns null if the package lookup fails or nothing matches.
     */
    public static String getLauncherPackageName(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return null;
        }

        final Intent launchIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        launchIntent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        launchIntent.setPackage(packageInfo.packageName);

        ResolveInfo resolveInfo = null;
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(launchIntent, 0);
        Iterator<ResolveInfo> iterator = resolveInfos.iterator();
        // Only the first result in PackageManager's order is used, and the rest are ignored.
        resolveInfo = iterator.hasNext() ? iterator.next() : null;

        if (resolveInfo != null) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            String pkgName = activityInfo.packageName;
            String className = activityInfo.name;
            return className;
        }
        return null;
    }

    //获取最前面的activity类名。
    public static String getTopActivityClassName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Asks for at most 10 tasks and picks the first one whose top or base activity belongs to
        // this app. For example, with tasks [other, ours, ...], i ends at 1.
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(10);
        int i = 0;
        String mPackageName = context.getPackageName();
        // An empty or null list returns here, so the rti.get below always has at least one
        // element.
        if (null == rti || rti.isEmpty()) {
            return null;
        }
        boolean found = false;
        for (ActivityManager.RunningTaskInfo task : rti) {
            if (task.topActivity.getPackageName().equals(mPackageName)
                    || task.baseActivity.getPackageName().equals(mPackageName)) {
                found = true;
                break;
            }
            i++;
        }
        // Without a match, i equals the list size after the loop (3 for three tasks), which would
        // be out of range. Falling back to 0 returns the first task's top activity instead.
        if (!found) {
            i = 0;
        }
        ActivityManager.RunningTaskInfo task = rti.get(i);
        return task.topActivity.getClassName();
    }

    public static void installApk(String path, Context activity) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data Uri is a decoded prefix followed by the raw path, and the MIME type comes from
        // StringDecoder.
        Uri data = Uri.parse((StringDecoder.decode(new byte[]{}, new byte[]{})) + path);
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        intent.setDataAndType(data, type);
        // FLAG_ACTIVITY_NEW_TASK is required because the passed Context need not be an Activity.
        // Launch failures are swallowed by startActivitySafely.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(activity, intent);
    }

    public static boolean isAppForeground(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (am == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            // Only the process whose name equals the package name decides the result, so processes
            // with other names are skipped. The first such process returns true only at
            // IMPORTANCE_FOREGROUND. A missing ActivityManager, a null list, no match or any
            // exception all give false.
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                String packageName = context.getPackageName();
                if (process.processName.equals(packageName)) {
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAppInstall(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo info = null;
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws for an unknown package, leaving info null, so the result is
            // false.
            info = pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info != null;
    }

    public static boolean launchApp(Context context, String packageName) {
        boolean ret = false;
        try {
            // ret becomes true only if startActivity returns without throwing. Any exception,
            // including one from a package with no launch intent, leaves it false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static void showAppNotify(@DrawableRes int icon, Context context, String contentTitle, String contentText) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The notification has HIGH priority and auto-cancel, and it is posted under a fixed
            // tag and id. A second call therefore replaces the first notification.
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // The tag is the app_name string resource, used with id 65670. With calls at 0 s and
            // 1.5 s, the first thread cancels at 2 s and removes the second notification after
            // only 0.5 s.
            String packageName = context.getString(R.string.app_name);
            int id = 65670;
            notificationManager.notify(packageName, id, notification);
            // A plain thread waits 2000 ms and then cancels. If the sleep is interrupted, it
            // prints the exception and cancels at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(packageName, id);
                }
            }).start();
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Returns true if startActivity returned normally and false if it threw. The exception is
     * printed, not rethrown.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Reads the label of the caller's own application through its ApplicationInfo. Any
            // Throwable gives null.
            CharSequence applicationLabel = packageManager.getApplicationLabel(context.getApplicationInfo());
            return String.valueOf(applicationLabel);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    public static long getAppInstallTime(Context context) {
        // Written fully qualified because the library class has the same simple name as this one.
        // The package name comes from that library and not from the context.
        String packageName = com.blankj.utilcode.util.AppUtils.getAppPackageName();
        if (context == null || TextUtils.isEmpty(packageName)) {
            return -1;
        }
        long installTime = -1;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            if (info != null) {
                installTime = info.firstInstallTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installTime;
    }
}
