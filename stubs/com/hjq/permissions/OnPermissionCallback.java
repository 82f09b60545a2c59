// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions library): the request result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called once the request is over, with the granted permissions; allGranted when none was denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called when at least one requested permission is denied. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
