package ad.log.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;

import com.lorvono.permission.Integrate.Permission;
import com.lorvono.permission.activity.PhonePremisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionHelperTest {

    @Test
    public void opensListenerSettingsOnlyWhileOff() {
        Activity activity = Robolectric.buildActivity(PhonePremisActivity.class).setup().get();
        assertFalse(NotificationPermissionHelper.isNotificationListenerEnabled(activity));
        assertTrue(NotificationPermissionHelper.openNotificationSettings(activity));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Permission.NOTIFICATIONREAD.getRequestCode(), started.requestCode);

        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/x.Listener");
        assertTrue(NotificationPermissionHelper.isNotificationListenerEnabled(activity));
        assertFalse(NotificationPermissionHelper.openNotificationSettings(activity));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(NotificationPermissionHelper.openNotificationSettings(null));
    }
}
