package ad.log.core;

import static org.junit.Assert.assertEquals;

import com.innobi.cleanpro.R;
import com.lorvono.permission.Integrate.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionDisplayHelperTest {

    @Test
    public void eachKindHasItsTextAndIcon() {
        assertEquals(Permission.SUSPENDEDTOAST.getPermissionDesc(), PermissionDisplayHelper.describePermission(Permission.SUSPENDEDTOAST));
        assertEquals(Permission.SELFSTARTING.getPermissionDesc(), PermissionDisplayHelper.describePermission(Permission.SELFSTARTING));
        assertEquals(Permission.NOTIFICATIONBAR.getPermissionDesc(), PermissionDisplayHelper.describePermission(Permission.NOTIFICATIONBAR));
        assertEquals(Permission.NOTIFICATIONREAD.getPermissionDesc(), PermissionDisplayHelper.describePermission(Permission.NOTIFICATIONREAD));
        assertEquals(Permission.PACKAGEUSAGESTATS.getPermissionDesc(), PermissionDisplayHelper.describePermission(Permission.PACKAGEUSAGESTATS));
        // these fall back to hidden texts, which are "" here
        assertEquals("", PermissionDisplayHelper.describePermission(Permission.LOCKDISPALY));
        assertEquals("", PermissionDisplayHelper.describePermission(Permission.REPLACEACLLPAGE));

        assertEquals(R.mipmap.icon_notification, PermissionDisplayHelper.iconForPermission(Permission.PACKAGEUSAGESTATS));
        assertEquals(R.mipmap.wk_icon_fix_supendedtoast, PermissionDisplayHelper.iconForPermission(Permission.SUSPENDEDTOAST));
        assertEquals(R.mipmap.icon_fix_lock, PermissionDisplayHelper.iconForPermission(Permission.LOCKDISPALY));
        assertEquals(R.mipmap.icon_fix_systemsetting, PermissionDisplayHelper.iconForPermission(Permission.SYSTEMSETTING));
        assertEquals(R.mipmap.wk_self_starting_icon, PermissionDisplayHelper.iconForPermission(Permission.SELFSTARTING));
        assertEquals(R.mipmap.icon_notification, PermissionDisplayHelper.iconForPermission(Permission.NOTIFICATIONBAR));
        assertEquals(R.mipmap.icon_fix_backstagepopup, PermissionDisplayHelper.iconForPermission(Permission.BACKSTAGEPOPUP));
        assertEquals(R.mipmap.icon_fix_replaceacllpage, PermissionDisplayHelper.iconForPermission(Permission.REPLACEACLLPAGE));
        assertEquals(R.mipmap.wk_icon_fix_noticeoftakeover, PermissionDisplayHelper.iconForPermission(Permission.NOTICEOFTAKEOVER));
        assertEquals(R.mipmap.wk_icon_fix_noticeoftakeover, PermissionDisplayHelper.iconForPermission(Permission.NOTIFICATIONREAD));
    }
}
