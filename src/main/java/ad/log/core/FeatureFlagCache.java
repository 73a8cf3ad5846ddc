package ad.log.core;

import android.text.TextUtils;

public class FeatureFlagCache {
	public static String value;
	public static boolean isEnabled(){
		if (TextUtils.isEmpty(value)) {
			value = StringProvider.create(ForegroundTracker.getAppContext()).getString("");
		}
		return "1".equals(value);
	}
}
