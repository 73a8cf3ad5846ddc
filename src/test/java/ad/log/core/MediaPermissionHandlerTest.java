package ad.log.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaPermissionHandlerTest {

    private static final String PARTIAL = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
    private static final String IMAGES = "android.permission.READ_MEDIA_IMAGES";
    private static final String VIDEO = "android.permission.READ_MEDIA_VIDEO";

    @Test
    public void partialMediaGrantCountsForImagesAndVideo() {
        Application app = RuntimeEnvironment.getApplication();
        MediaPermissionHandler handler = new MediaPermissionHandler();
        assertFalse(handler.hasPermission(app, IMAGES));
        assertFalse(handler.hasPermission(app, PARTIAL));

        shadowOf(app).grantPermissions(PARTIAL);
        assertTrue(handler.hasPermission(app, PARTIAL));
        assertTrue(handler.hasPermission(app, IMAGES));
        assertTrue(handler.hasPermission(app, VIDEO));
        assertFalse(handler.hasPermission(app, "android.permission.READ_MEDIA_AUDIO"));

        shadowOf(app).denyPermissions(PARTIAL);
        shadowOf(app).grantPermissions(VIDEO);
        assertFalse(handler.hasPermission(app, IMAGES));
        assertTrue(handler.hasPermission(app, VIDEO));
    }
}
