package ad.log.core;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lorvono.permission.activity.PhonePremisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushPermissionHelperTest {

    @Test
    public void asksForNotificationPermission() {
        Activity activity = Robolectric.buildActivity(PhonePremisActivity.class).setup().get();
        PushPermissionHelper.requestPushPermission(activity);
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
