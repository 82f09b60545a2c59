// Stand-in for com.hjq.permissions.Permission (XXPermissions library): the permission names the app uses.
package com.hjq.permissions;

public final class Permission {

    /** All-files access; granted through system settings on API 30+, READ/WRITE_EXTERNAL_STORAGE below. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
