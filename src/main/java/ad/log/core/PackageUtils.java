package ad.log.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

public class PackageUtils {

    /**
     * Get installed package info
     *
     * @param context The context
     * @return the package info
     */
    @SuppressLint("NewApi")
    public static synchronized List<PackageInfo> getInstalledPackages(Context context) {

        if (null == context) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        if (null == pm) {
            return null;
        }
        List<PackageInfo> localList = new LinkedList<>();
        int localSize = 0;

        try {
            List<PackageInfo> appList = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
            localList = appList;
            localSize = appList.size();
        } catch (Throwable ig) {
            ig.printStackTrace();
        }
        if (localSize > 10) {
            return localList;
        }
        List<PackageInfo> shellList = queryPackagesViaShell(pm);
        if (shellList.size() > localSize) {
            localList = shellList;
        }
        return localList;
    }

    public static List<PackageInfo> queryPackagesViaShell(PackageManager pm) {
        List<PackageInfo> list = new LinkedList<>();
        Process localProcess = null;
        BufferedReader reader = null;
        try {
            localProcess = Runtime.getRuntime().exec(ByteStringDecoder.decode(new byte[]{},
                    new byte[]{}));
            reader = new BufferedReader(new InputStreamReader(localProcess.getInputStream()));

            String line ;
            while((line = reader.readLine()) != null) {
                int pkgStart = line.indexOf(':');
                String pkgName = line.substring(pkgStart+1);
                PackageInfo pi = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
                list.add(pi);
            }
            localProcess.waitFor();
        }catch (Throwable ig) {
            ig.printStackTrace();
        }finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (localProcess != null) {
                localProcess.destroy();
            }
        }
        return list;
    }

    public static boolean isSystemApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (null != appinfo && (appinfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context,
                ByteStringDecoder.decode(new byte[]{},
                new byte[]{}))
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                        ByteStringDecoder.decode(new byte[]{},
                                new byte[]{}))
                        == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean startActivityForPackage(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(ByteStringDecoder.decode(new byte[]{},
                    new byte[]{}) + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public static Bitmap getAppIcon(Context context, String packageName) {
        Bitmap bitmap = null;
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                Drawable d = pm.getApplicationIcon(packageName);
                int width = d.getIntrinsicWidth();
                int height = d.getIntrinsicHeight();
                bitmap = Bitmap.createBitmap(width, height, d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                d.setBounds(0, 0, width, height);
                d.draw(new Canvas(bitmap));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
