/*
 * Carries the BleDeviceRegistry that PermissionRequestFunction reads to reach the permission
 * fragment.
 */
package app.permission;

import app.handler.BleDeviceRegistry;

public final class PermissionHolder {

    public PermissionHolder() {
    }

    public static final Object LOCK = new Object();

    /**
     * 권한 프래그먼트를 제공하는 참조
     */
    public BleDeviceRegistry fragment;
}
