/*
 * Checks whether the permissions a device-specific executor lists are all in place, and stores a
 * failure in PermissionProvider. PermissionExecutorFactory builds the executor from the activity,
 * and PermissionChecker tests each listed permission against the context held by the shared
 * instance. requestPermissions first filters entries through checkPermission, which reads
 * AccessibilityStepHelper flags, while requestPermissionsSilently tests every entry. When no
 * executor is built, both methods return a stored boolean that defaults to false.
 */
package com.lorvono.permission.strategy;

import android.app.Activity;
import android.content.Context;

import com.lorvono.permission.Integrate.Permission;
import com.lorvono.permission.provider.PermissionProvider;

import java.util.Iterator;
import java.util.List;

import ad.log.core.AccessibilityStepHelper;
import ad.log.core.BaseManufacturerPermission;
import ad.log.core.ByteStringDecoder;
import ad.log.core.PermissionChecker;
import ad.log.core.PermissionExecutorFactory;

/**
 * external interface
 */
public class ExternalInterface {

    /**
     * Shared instance set by getInstance; the constructor is public, so other instances can also
     * exist.
     */
    public static ExternalInterface instance;

    public Context context;
    public ExternalInterface(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance only on the first call, so the first caller's context is the one every
     * later check uses.
     */
    public static ExternalInterface getInstance(Context context) {
        if (instance == null) {
            synchronized (BaseManufacturerPermission.class) {
                instance = new ExternalInterface(context);
            }
        }
        return instance;
    }

    /**
     * 判断该权限是否参与开启状态的检查
     */
    public final boolean checkPermission(Permission permission) {
        // Only the cases listed here can yield true; any other permission value falls through to
        // false.
        switch (permission) {
            case SELFSTARTING:
                //自启动
                return AccessibilityStepHelper.isSelfStartingGranted();
            // Background popup and lock display use the same test, so either flag being set
            // satisfies both.
            case BACKSTAGEPOPUP: //后台弹出
                //是否开启 锁屏显示权限页面
                return AccessibilityStepHelper.isBackstagePopupGranted() || AccessibilityStepHelper.isLockDisplayGranted();
            case REPLACEACLLPAGE:
                //替换系统来电页面
                return AccessibilityStepHelper.isReplaceAclPageGranted();
            case LOCKDISPALY:
                return AccessibilityStepHelper.isBackstagePopupGranted() || AccessibilityStepHelper.isLockDisplayGranted();
            case SYSTEMSETTING:
                return true;
            case SUSPENDEDTOAST:
                return true;
        }
        return false;
    }

    /**
     * 判断权限列表是否全部开启，且可执行
     */
    public boolean requestPermissions(Activity activity) {
        boolean GLOBLE;
        BaseManufacturerPermission baseManufacturerPermission = PermissionExecutorFactory.create(activity);
        if (baseManufacturerPermission != null) {
            List<Permission> permissionList = baseManufacturerPermission.getPermissions();
            if (permissionList != null && permissionList.size() > 0) {
                Iterator iterator = permissionList.iterator();
                GLOBLE = true;

                while(iterator.hasNext()) {
                    Permission permission = (Permission)iterator.next();

                    // Permissions for which checkPermission is false are skipped and cannot make
                    // the result false. For example, SELFSTARTING with its flag unset plus a
                    // granted SYSTEMSETTING gives true.
                    if(checkPermission(permission)) {
                        boolean PermissionGranted = PermissionChecker.isPermissionGranted(context, permission);;
                        // Once the result is false it stays false for the rest of the loop. For
                        // example, granted, denied, granted ends false.
                        if (!GLOBLE || !PermissionGranted) {
                            GLOBLE = false;
                            continue;
                        }
                        GLOBLE = true;
                    }
                }

                // Only a failure is written; a true result leaves the stored value unchanged.
                if (!GLOBLE) {
                    PermissionProvider.putBoolean(context, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
            } else {
                // A null or empty list returns the stored value, default false, without checking
                // anything.
                return PermissionProvider.getBoolean(context, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } else {
            return PermissionProvider.getBoolean(context, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        return GLOBLE;
    }

    /**
     * 判断权限列表是否全部开启，不执行权限
     * 如果存在一个未开启，结果为false，
     * 如果全部开启，结果为true
     */
    public boolean requestPermissionsSilently(Activity activity) {
        BaseManufacturerPermission baseManufacturerPermission = PermissionExecutorFactory.create(activity);
        boolean GLOBLE;
        if (baseManufacturerPermission != null) {
            List<Permission> permissionList = baseManufacturerPermission.getPermissions();
            if (permissionList != null && permissionList.size() > 0) {
                Iterator iterator = permissionList.iterator();
                GLOBLE = true;
                while(iterator.hasNext()) {
                    Permission permission = (Permission)iterator.next();
                    // Unlike requestPermissions, there is no checkPermission filter here.
                    boolean PermissionGranted = PermissionChecker.isPermissionGranted(context, permission);
                    if (!GLOBLE || !PermissionGranted) {
                        GLOBLE = false;
                        continue;
                    }
                    GLOBLE = true;
                }
                if (!GLOBLE) {
                    PermissionProvider.putBoolean(context, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
            } else {
                // A null or empty list gives false here, not the stored value that
                // requestPermissions returns.
                return false;
            }
        } else {
            return PermissionProvider.getBoolean(context, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        return GLOBLE;
    }

}
