package com.lorvono.permission.bean;

import com.lorvono.permission.Integrate.Permission;

/**
 * The state of one permission in an auto-fix run: whether it is on and how often its step ran.
 */
public class ASBase {
    public Permission permission;
    public boolean isAllow;
    public int executeNumber;
}
