package ad.log.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.telecom.TelecomManager;

import com.lorvono.permission.Integrate.Permission;
import com.lorvono.permission.provider.PermissionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The ROM's permission manager (only its query matters): one state per table for this app. */
    public static class VendorProvider extends PermissionProvider {
        final Map<String, Integer> states = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String table = uri.getLastPathSegment();
            if (!states.containsKey(table)) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"pkgname", "currentstate", "currentlmode"});
            cursor.addRow(new Object[]{selectionArgs[0], states.get(table), states.get(table)});
            return cursor;
        }
    }

    @Test
    public void vendorRomReadsItsPermissionManager() {
        ShadowBuild.setManufacturer("vivo");
        VendorProvider vendor = new VendorProvider();
        ShadowContentResolver.registerProviderInternal("com.vivo.permissionmanager.provider.permission", vendor);
        vendor.states.put("control_locked_screen_action", 0);
        vendor.states.put("start_bg_activity", 0);
        vendor.states.put("float_window_apps", 0);
        assertTrue(PermissionChecker.isPermissionGranted(context, Permission.LOCKDISPALY));
        assertTrue(PermissionChecker.isPermissionGranted(context, Permission.BACKSTAGEPOPUP));
        assertTrue(PermissionChecker.isPermissionGranted(context, Permission.SELFSTARTING));
        assertTrue(PermissionChecker.isPermissionGranted(context, Permission.SUSPENDEDTOAST));

        vendor.states.put("control_locked_screen_action", 1);
        vendor.states.put("start_bg_activity", 1);
        vendor.states.remove("float_window_apps");
        assertFalse(PermissionChecker.isPermissionGranted(context, Permission.LOCKDISPALY));
        assertFalse(PermissionChecker.isPermissionGranted(context, Permission.BACKSTAGEPOPUP));
        assertFalse(PermissionChecker.isPermissionGranted(context, Permission.SELFSTARTING));
        assertFalse(PermissionChecker.isPermissionGranted(context, Permission.SUSPENDEDTOAST));
    }

    @Test
    public void otherRomsAnswerFromStoredFlag() {
        Permission[] stored = {Permission.LOCKDISPALY, Permission.BACKSTAGEPOPUP, Permission.SELFSTARTING,
                Permission.NOTICEOFTAKEOVER};
        for (Permission p : stored) {
            assertFalse(PermissionChecker.isPermissionGranted(context, p));
        }
        // stored under a hidden key, which is "" here
        PermissionProvider.putBoolean(context, "", true);
        for (Permission p : stored) {
            assertTrue(PermissionChecker.isPermissionGranted(context, p));
        }
        assertFalse(PermissionChecker.isPermissionGranted(context, null));
    }

    @Test
    public void callPageNeedsDefaultDialer() {
        assertFalse(PermissionChecker.isPermissionGranted(context, Permission.REPLACEACLLPAGE));
        shadowOf(context.getSystemService(TelecomManager.class)).setDefaultDialerPackage(context.getPackageName());
        assertTrue(PermissionChecker.isPermissionGranted(context, Permission.REPLACEACLLPAGE));
    }
}
