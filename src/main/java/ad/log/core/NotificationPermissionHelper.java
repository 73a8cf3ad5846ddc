package ad.log.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.lorvono.permission.Integrate.Permission;

import java.util.Set;

public class NotificationPermissionHelper {

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static boolean openNotificationSettings(Context context) {
		if (context == null) {
			return false;
		}

		boolean result = false;
		try {
			boolean isSuccess = isNotificationListenerEnabled(context);
			if (!isSuccess) {
				Intent intent = new Intent(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
				((Activity) context).startActivityForResult(intent, Permission.NOTIFICATIONREAD.getRequestCode());
				result = true;
			}
		} catch (Throwable ignored) {
			ignored.printStackTrace();
			try {
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(new ComponentName(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
				intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
				((Activity) context).startActivityForResult(intent, Permission.NOTIFICATIONREAD.getRequestCode());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return result;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static boolean isNotificationListenerEnabled(Context context) {
		try {
			Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
			return packageNames.contains(context.getPackageName());
		} catch (Throwable ignored) {
		}
		return false;
	}
}
