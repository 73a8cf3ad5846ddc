package ad.log.core;

import com.lorvono.permission.Integrate.Permission;

import java.util.List;

/**
 * The permission fix for one ROM: the permissions it covers.
 */
public class BaseManufacturerPermission {

    private final List<Permission> permissions;

    public BaseManufacturerPermission(List<Permission> permissions) {
        this.permissions = permissions;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }
}
