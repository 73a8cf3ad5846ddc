/*
 * Permission checks for partial media access on Android 14 (API 34). There the user can grant
 * access to only the photos and videos they select. Images or video without full access count as
 * held when READ_MEDIA_VISUAL_USER_SELECTED is granted. Every other permission goes to the base
 * handler.
 */
package ad.log.core;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * 特殊处理：部分图片和部分视频权限
 */
@RequiresApi(api = 34)
public class MediaPermissionHandler extends BasePermissionHandler {

    @Override
    public boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils.isSame(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            return PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        } else if (PermissionUtils.isSame(permission,
                "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.isGranted(context,
                "android.permission.READ_MEDIA_IMAGES")) {
            // Full image access is missing, for example when the user picked a few photos, so the
            // result is the selected-media grant.
            return PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        } else if (PermissionUtils.isSame(permission,
                "android.permission.READ_MEDIA_VIDEO") && !PermissionUtils.isGranted(context,
                "android.permission.READ_MEDIA_VIDEO")) {
            return PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        }
        return super.hasPermission(context, permission);
    }

    @Override
    public boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
        // For the selected-media permission, true means it is not granted and Android shows no
        // rationale.
        if (PermissionUtils.isSame(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {

            // 未授予且不需要显示说明时返回 true
            return !PermissionUtils.isGranted(activity, permission) && !PermissionUtils.shouldShowRationale(activity, permission);
        }
        return super.shouldShowRationale(activity, permission);
    }
}
